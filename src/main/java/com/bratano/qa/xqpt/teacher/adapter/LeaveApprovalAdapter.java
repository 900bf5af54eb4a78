/*
 * Lists leave requests awaiting a teacher's review as RecyclerView rows. Each row shows the
 * reason, the student, the start and end texts, the length in days, and a status badge. The badge
 * colour is picked from the status text, and the same text is then shown in it. The list is held
 * by reference, so its current size sets the row count.
 */
package com.bratano.qa.xqpt.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.teacher.bean.ReponseBean.LeaveApprovalBean;

import java.util.List;

public class LeaveApprovalAdapter extends RecyclerView.Adapter<LeaveApprovalAdapter.MyViewHolder> {
    private Context context;
    private List<LeaveApprovalBean.DataBean> dataList;

    public LeaveApprovalAdapter(Context context, List<LeaveApprovalBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_leave_approval, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        LeaveApprovalBean.DataBean dataBean = dataList.get(position);
        holder.tv_reason.setText(dataBean.getReason());
        holder.tv_student_name.setText(dataBean.getStudent_name());
        // The begin and end texts come from the record already formatted, so no date parsing
        // happens here.
        holder.tv_begin_time.setText(dataBean.getBegin_time_str());
        holder.tv_stop_time.setText(dataBean.getEnd_time_str());
        // Length is stored in half days. For example, 3 half days gives 0.5 * 3 = 1.5, shown as
        // "1.5 天", and 4 gives "2.0 天", because a double concatenated to a string keeps its
        // decimal.
        holder.tv_time_all.setText(0.5 * dataBean.getHalf_day_num() + " 天");

        // The status string chooses the badge background: the not-yet-approved label gives blue,
        // the passed label green, and the rejected label red.
        switch (dataBean.getStatus()) {
            case "未审批":
                holder.tv_status.setBackgroundResource(R.color.blue_place);
                break;
            case "通过":
                holder.tv_status.setBackgroundResource(R.color.btn_green_noraml);
                break;
            case "拒绝":
                holder.tv_status.setBackgroundResource(R.color.holo_red_light);
                break;
        }
        // The status text is set after the colour, for every status, so the badge always names the
        // current item's state.
        holder.tv_status.setText(dataBean.getStatus());
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list; callers must notify the adapter after changing
        // it.
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_reason, tv_student_name, tv_time_all, tv_begin_time, tv_stop_time, tv_status;

        public MyViewHolder(View view) {
            super(view);
            tv_reason = view.findViewById(R.id.tv_reason);
            tv_student_name = view.findViewById(R.id.tv_student_name);
            tv_begin_time = view.findViewById(R.id.tv_begin_time);
            tv_stop_time = view.findViewById(R.id.tv_stop_time);
            tv_status = view.findViewById(R.id.tv_status);
            tv_time_all = view.findViewById(R.id.tv_time_all);
        }
    }
}
