/*
 * Fills item_upcoming rows from reminder records. Each row gets a sentence built from the teacher
 * name, the reminder args and the reminder type, plus the creation time formatted as yyyy-MM-dd
 * HH:mm. Views are looked up once per holder and refilled at each bind.
 */
package com.bratano.qa.xqpt.student.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.student.bean.reponse.UpcomingBean;
import com.bratano.qa.xqpt.utils.StringUtil;

import java.util.List;

/**
 * One row per reminder: what the teacher asks for and when; the list is held by reference.
 */
public class UpcomingAdapter extends RecyclerView.Adapter<UpcomingAdapter.MyViewHolder> {
    private Context context;
    private List<UpcomingBean.DataBean> dataList;

    public UpcomingAdapter(Context context, List<UpcomingBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_upcoming, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        UpcomingBean.DataBean dataBean = dataList.get(position);
        // The sentence is teacher + 提醒你提交 + args + 的 + type. For example, teacher T, args X and
        // type Y give T提醒你提交X的Y. String concatenation turns any null part into the text null.
        holder.tv_content.setText(dataBean.getTeacher_name() + "提醒你提交" + dataBean.getRemind_args() + "的" + dataBean.getRemind_type());
        holder.tv_time.setText(StringUtil.transferLongToDate("yyyy-MM-dd HH:mm", dataBean.getCreate_time()));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_content, tv_time;

        MyViewHolder(View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }
}
