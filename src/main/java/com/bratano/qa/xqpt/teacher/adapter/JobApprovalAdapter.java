/*
 * Shows job approval requests to a teacher as RecyclerView rows. Each row gives the company, the
 * student, the approval status text, and a label saying whether the request changes an existing
 * placement or applies for an internship. Holders cache their views once, and binding copies the
 * fields of the item at that position. The list is held by reference, so its current size sets the
 * row count.
 */
package com.bratano.qa.xqpt.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.student.bean.reponse.JobApprovalListBean;

import java.util.List;

public class JobApprovalAdapter extends RecyclerView.Adapter<JobApprovalAdapter.MyViewHolder>{
    private Context context;
    private List<JobApprovalListBean.DataBean> dataList;
    public JobApprovalAdapter(Context context,List<JobApprovalListBean.DataBean> dataList){
        this.context=context;
        this.dataList=dataList;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_job_approval_teacher,parent,false);
        MyViewHolder holder=new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Every field shown by the row is rewritten here, so a recycled holder carries nothing
        // over from its previous item.
        JobApprovalListBean.DataBean bean=dataList.get(position);
        holder.tv_company_name.setText(bean.getCompany_name());
        holder.tv_job_status.setText(bean.getApprove_status());
        holder.tv_student_name.setText(bean.getStudent_name());
        // The is_changed flag chooses between the change-request label and the
        // internship-application label; with both branches setting text, a reused row never keeps
        // the old label.
        if(bean.isIs_changed())
            holder.tv_approval_type.setText("变更申请");
        else
            holder.tv_approval_type.setText("实习申请");

    }

    @Override
    public int getItemCount() {
        // Reflects the shared list as it stands now; callers must notify the adapter after editing
        // it.
        return dataList.size();
    }


    /**
     * Finds the four text views once per inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tv_company_name,tv_student_name,tv_job_status,tv_approval_type;
        public MyViewHolder(View view) {
            super(view);
            tv_company_name=view.findViewById(R.id.tv_company_name);
            tv_student_name=view.findViewById(R.id.tv_student_name);
            tv_job_status=view.findViewById(R.id.tv_job_status);
            tv_approval_type=view.findViewById(R.id.tv_approval_type);
        }
    }

}
