/*
 * Binds a list of application records to rows of item_job_approval_list, each showing the company
 * name and the approval status. RecyclerView calls onCreateViewHolder to inflate a row and look up
 * its two text views once, then onBindViewHolder to fill them from the record at that position.
 * The list is kept by reference, so a caller that changes it must notify the adapter before the
 * rows show the change.
 */
package com.bratano.qa.xqpt.student.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.student.bean.reponse.JobApprovalListBean;

import java.util.List;

/**
 * The student's internship applications: company and approval status.
 */
public class JobApprovalListAdapter extends RecyclerView.Adapter<JobApprovalListAdapter.MyViewHolder> {
    private Context context;
    /**
     * Must not be null, since getItemCount calls size on it and each bind calls get.
     */
    private List<JobApprovalListBean.DataBean> dataList;

    public JobApprovalListAdapter(Context context, List<JobApprovalListBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
        // parent's layout params still apply.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_job_approval_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        JobApprovalListBean.DataBean bean = dataList.get(position);
        holder.tv_company_name.setText(bean.getCompany_name());
        holder.tv_job_status.setText(bean.getApprove_status());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_company_name, tv_job_status;

        public MyViewHolder(View view) {
            super(view);
            tv_company_name = (TextView) view.findViewById(R.id.tv_company_name);
            tv_job_status = (TextView) view.findViewById(R.id.tv_job_status);
        }
    }
}
