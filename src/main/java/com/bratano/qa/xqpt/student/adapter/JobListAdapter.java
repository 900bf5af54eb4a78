/*
 * Binds internship post records to rows of item_job_list, each showing the post and the company
 * name. Each MyViewHolder looks up its two views once, and each bind refills them from the record
 * at its position. The list is shared by reference, so changes to it appear only after the adapter
 * is notified.
 */
package com.bratano.qa.xqpt.student.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.student.bean.reponse.JobListBean;

import java.util.List;

/**
 * The internship posts: post and company.
 */
public class JobListAdapter extends RecyclerView.Adapter<JobListAdapter.MyViewHolder> {
    private Context context;
    private List<JobListBean.DataBean> dataList;

    public JobListAdapter(Context context, List<JobListBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_job_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        JobListBean.DataBean bean = dataList.get(position);
        holder.tv_job_name.setText(bean.getPost());
        holder.tv_company_name.setText(bean.getCompany_name());
    }

    @Override
    public int getItemCount() {
        // The row count is read from the shared list at each call, so the list must not be null.
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_job_name, tv_company_name;

        public MyViewHolder(View view) {
            super(view);
            tv_job_name = (TextView) view.findViewById(R.id.tv_job_name);
            tv_company_name = (TextView) view.findViewById(R.id.tv_company_name);
        }
    }
}
