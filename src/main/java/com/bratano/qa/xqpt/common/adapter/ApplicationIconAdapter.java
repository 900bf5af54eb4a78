package com.bratano.qa.xqpt.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.common.bean.dataBean.ApplicationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders one application entry per DataBean: its icon resource, name, hint, and a tv_undo marker
 * shown when getHavaPoint is true. Tapping the entry starts the activity class the bean names and
 * may add the bean's type as the "application_type" extra. ApplicationGroupAdapter creates one
 * instance per group and fills the shared list after construction.
 */
public class ApplicationIconAdapter extends RecyclerView.Adapter<ApplicationIconAdapter.MyViewHolder> {
    /**
     * The initial empty list is discarded by the constructor, which stores the caller's list
     * itself. Items added to that list later appear only after notifyDataSetChanged.
     */
    private List<ApplicationBean.DataBean> dataList = new ArrayList<>();
    private Context context;

    public ApplicationIconAdapter(Context context, List<ApplicationBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;

    }

    @Override
    public ApplicationIconAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_application_icon, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ApplicationIconAdapter.MyViewHolder holder, final int position) {
        // Final so the click listener below can capture the bean bound at this position.
        final ApplicationBean.DataBean dataBean = dataList.get(position);
        holder.ivIcon.setImageResource(dataBean.getIcon());
        holder.tvName.setText(dataBean.getName());
        holder.tvHint.setText(dataBean.getHint());
        // The listener is set again on every bind, so a recycled row starts the class of its
        // current item rather than the one it showed before.
        holder.llApplication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Entries with no target class are shown but do nothing when tapped.
                if(dataBean.getaClass()!=null){
                    Intent intent = new Intent(context, dataBean.getaClass());
                    // The extra is put only when the type is neither null nor empty, so the
                    // started activity must allow "application_type" to be absent.
                    if (!TextUtils.isEmpty(dataBean.getType())) {
                        intent.putExtra("application_type", dataBean.getType());
                    }
                    context.startActivity(intent);
                }

            }
        });
        if (dataBean.getHavaPoint()) {
            holder.tvUndo.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so rows with and without it
            // keep the same layout.
            holder.tvUndo.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName;
        TextView tvHint;
        TextView tvUndo;
        LinearLayout llApplication;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvHint = (TextView) itemView.findViewById(R.id.tv_hint);
            tvUndo = (TextView) itemView.findViewById(R.id.tv_undo);
            llApplication = (LinearLayout) itemView.findViewById(R.id.ll_application);
        }
    }

}
