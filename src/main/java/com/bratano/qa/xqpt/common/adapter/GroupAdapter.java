package com.bratano.qa.xqpt.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMGroup;
import com.bratano.qa.xqpt.R;

import java.util.List;

/**
 * Group list adapter
 *
 */
public class GroupAdapter extends ArrayAdapter<EMGroup> {

    private LayoutInflater inflater;
    private int mResource;

    /**
     * The resource id is kept in mResource, but getView always inflates em_row_group.
     */
    public GroupAdapter(Context context, int resource, List<EMGroup> datas) {
        super(context, resource, datas);
        inflater = LayoutInflater.from(context);
        mResource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.em_row_group, parent, false);
        }

        // Rows for groups with no name are left blank, not with what a recycled view last showed.
        TextView textView = (TextView) convertView.findViewById(R.id.tv_group_name);
        if (getItem(position) != null && getItem(position).getGroupName() != null) {
            // Name and group id are shown on two lines.
            textView.setText(getItem(position).getGroupName() + "\n" + getItem(position).getGroupId());
        } else {
            textView.setText("");
        }

        return convertView;
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type, so any convertView can be reused for any row.
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }


}
