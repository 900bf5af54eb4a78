package com.bratano.qa.xqpt.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.teacher.bean.dataBean.ReportApprovalBean;

import java.util.List;

/**
 * Shows each student's report submission state to a teacher as RecyclerView rows. A row always
 * gives the name, the class, the latest submission and the count of submitted reports. The done
 * flag then picks one of two layouts. A submitted row shows its latest time and an approved icon
 * when approved. An unsubmitted row hides the time and shows a remind button, which reads as
 * already reminded or not yet.
 */
public class ReportApprovalAdapter extends RecyclerView.Adapter<ReportApprovalAdapter.MyViewHolder> {
    private Context context;
    private List<ReportApprovalBean> dataList;

    public ReportApprovalAdapter(Context context, List<ReportApprovalBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_report_approval_list,parent,false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Items are built ahead of time, so this method only copies fields into views.
        ReportApprovalBean bean = dataList.get(position);
        holder.tv_name.setText(bean.getName());
        holder.tv_class_name.setText(bean.getClassName());
        // The prefixes label the latest-submission time and the count of submitted reports; both
        // texts are set even when the time view is hidden later.
        holder.tv_last_time.setText("最近提交："+bean.getLastTime());
        holder.tv_put_num.setText("提交篇数："+bean.getPutNum());
        // Each branch sets the visibility of every view the other one changes, so a recycled row
        // keeps no state from a previous item.
        if(bean.isDone()){//是否提交
            holder.tv_last_time.setVisibility(View.VISIBLE);
            holder.tv_remind.setVisibility(View.GONE);
            // The approval icon appears only for a submitted and approved report; every other path
            // hides it.
            if (bean.isApproval()){//是否已审批
                holder.iv_status.setVisibility(View.VISIBLE);
            }else {
                holder.iv_status.setVisibility(View.GONE);
            }
        }else {
            holder.iv_status.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the time view's space, so unsubmitted rows keep the
            // same layout as submitted ones.
            holder.tv_last_time.setVisibility(View.INVISIBLE);
            holder.tv_remind.setVisibility(View.VISIBLE);
            // The ok flag marks a student already reminded; it switches both the text and the
            // background, so the button shows either the reminded label on bg_unwaring or the
            // remind-him label on bg_waring.
            if (bean.isOk()){
                holder.tv_remind.setText("已提醒");
                holder.tv_remind.setBackgroundResource(R.drawable.bg_unwaring);
            }else {
                holder.tv_remind.setText("提醒他");
                holder.tv_remind.setBackgroundResource(R.drawable.bg_waring);
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks up every row view once per inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tv_name,tv_act,tv_class_name,tv_last_time,tv_put_num,tv_remind;
        ImageView iv_status;
        public MyViewHolder(View view) {
            super(view);
            tv_name=view.findViewById(R.id.tv_name);
            tv_act=view.findViewById(R.id.tv_act);
            tv_class_name=view.findViewById(R.id.tv_class_name);
            tv_last_time=view.findViewById(R.id.tv_last_time);
            tv_put_num=view.findViewById(R.id.tv_put_num);
            tv_remind=view.findViewById(R.id.tv_remind);
            iv_status=view.findViewById(R.id.iv_status);
        }
    }
}
