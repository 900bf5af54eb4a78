/*
 * Shows application groups as rows, each holding its own nested RecyclerView laid out as a
 * 4-column grid. On bind, a row gets a fresh ApplicationIconAdapter fed with that group's DataBean
 * items, so icon rendering and click handling happen in the inner adapter. The outer adapter only
 * decides the visibility of the v_application view and builds the grid.
 */
package com.bratano.qa.xqpt.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.common.bean.dataBean.ApplicationBean;
import com.bratano.qa.xqpt.view.CustomGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ApplicationGroupAdapter extends RecyclerView.Adapter<ApplicationGroupAdapter.MyViewHolder> {
    /**
     * The constructor replaces this list with the caller's list by reference, so later changes the
     * caller makes show up after a notify.
     */
    private List<ApplicationBean> dataList = new ArrayList<>();
    private Context context;

    public ApplicationGroupAdapter(Context context, List<ApplicationBean> dataList) {
        this.context = context;
        this.dataList = dataList;

    }

    @Override
    public ApplicationGroupAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_application_group, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ApplicationGroupAdapter.MyViewHolder holder, final int position) {
        // Only the last group hides v_application. With 3 groups, positions 0 and 1 show it and
        // position 2 hides it. INVISIBLE keeps its space in the layout.
        if (position == dataList.size() - 1) {
            holder.v_application.setVisibility(View.INVISIBLE);
        } else {
            holder.v_application.setVisibility(View.VISIBLE);
        }
        // each group gets its own icon list so bound groups don't share data
        List<ApplicationBean.DataBean> iconList = new ArrayList<>();
        // A new inner adapter and layout manager are built on every bind, including rebinds of
        // recycled rows, so no grid state carries over from the previous group.
        ApplicationIconAdapter applicationAdapter = new ApplicationIconAdapter(context, iconList);
        CustomGridLayoutManager customGridLayoutManager = new CustomGridLayoutManager(context, 4);
        holder.rvGroup.setLayoutManager(customGridLayoutManager);
        holder.rvGroup.setAdapter(applicationAdapter);
        iconList.clear();
        iconList.addAll(dataList.get(position).getData());
        // The inner adapter was attached while its list was still empty, so it must be told the
        // list was filled.
        applicationAdapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rvGroup;
        View v_application;


        public MyViewHolder(View itemView) {
            super(itemView);
            rvGroup = (RecyclerView) itemView.findViewById(R.id.rv_group);
            v_application = itemView.findViewById(R.id.v_application);

        }
    }

}
