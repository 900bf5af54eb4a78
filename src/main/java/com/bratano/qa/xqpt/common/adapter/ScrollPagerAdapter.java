package com.bratano.qa.xqpt.common.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.view.TabItemView;

import java.util.List;

/**
 * Serves one fragment page per TabItemView and a matching tab view built from the same list index.
 * The list is held by reference, and its size sets the page count.
 */
public class ScrollPagerAdapter extends FragmentPagerAdapter {
    private Context mContext;
    private List<TabItemView> mTabItems;

    public ScrollPagerAdapter(Context context, FragmentManager fm, List<TabItemView> tabItems) {
        super(fm);
        mContext = context;
        mTabItems = tabItems;
    }


    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        try {
            // A failure while getting the fragment is printed, and null is returned for that page.
            fragment = mTabItems.get(position).getFragment();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return mTabItems.size();
    }

    public View getTabView(int position) {
        TabItemView tabItem = mTabItems.get(position);
        // Inflated with a null parent, so root layout params from the XML are not applied until a
        // caller attaches the view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.tab_contact_item, null);
        TextView titleView = (TextView) view.findViewById(R.id.tab_name);
        titleView.setText(tabItem.getNameResource());
        return view;
    }
}
