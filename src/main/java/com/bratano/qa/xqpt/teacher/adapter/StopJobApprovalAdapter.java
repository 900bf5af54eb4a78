package com.bratano.qa.xqpt.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.teacher.bean.ReponseBean.StopApprovalBean;

import java.util.List;

/**
 * Shows requests to stop a job placement as RecyclerView rows for teacher review. Each row shows
 * the approval status, the student name, the student's class, and the stated reason. Binding
 * copies these four fields from the item at that position into views cached when the holder was
 * made. The list is held by reference, so the row count follows the caller's current list.
 */
public class StopJobApprovalAdapter extends RecyclerView.Adapter<StopJobApprovalAdapter.MyViewHolder> {
    private Context context;
    private List<StopApprovalBean.DataBean> dataList;
    public StopJobApprovalAdapter (Context context, List<StopApprovalBean.DataBean> dataList){
        this.context = context;
        this.dataList = dataList;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view  = LayoutInflater.from(context).inflate(R.layout.item_stop_job_approval,parent,false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        StopApprovalBean.DataBean dataBean = dataList.get(position);
        holder.tv_job_status.setText(dataBean.getApprove_status());
        holder.tv_student_name.setText(dataBean.getStudent_name());
        // The reason is prefixed with an application-reason label; the other three fields are
        // shown as given.
        holder.tv_approval_description.setText("申请理由："+dataBean.getDescription());
        holder.tv_student_class.setText(dataBean.getClass_name());

    }

    @Override
    public int getItemCount() {
        // Reads the shared list's size on every call, so an empty list shows no rows.
        return dataList.size();
    }

    /**
     * Finds the four text views once per inflated row, so binding only sets text.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tv_student_name,tv_job_status,tv_approval_description,tv_student_class;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_student_class=itemView.findViewById(R.id.tv_student_class);
            tv_student_name=itemView.findViewById(R.id.tv_student_name);
            tv_job_status=itemView.findViewById(R.id.tv_job_status);
            tv_approval_description=itemView.findViewById(R.id.tv_approval_description);
        }
    }
}
