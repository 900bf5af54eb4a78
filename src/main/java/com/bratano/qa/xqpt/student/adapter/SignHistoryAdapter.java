/*
 * Fills item_sign_history rows from sign-in records: the sign-in date, the address and a status
 * text. Each holder looks up its three views once, and each bind reads the record at its position
 * again.
 */
package com.bratano.qa.xqpt.student.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.student.bean.reponse.SignHistoryBean;
import com.bratano.qa.xqpt.utils.StringUtil;

import java.util.List;

/**
 * One row per sign-in: its date, place and status, a make-up sign-in marked 补签; the list is
 * held by reference.
 */
public class SignHistoryAdapter extends RecyclerView.Adapter<SignHistoryAdapter.MyViewHolder> {
    private Context context;
    private List<SignHistoryBean.DataBean> dataList;

    public SignHistoryAdapter(Context context, List<SignHistoryBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sign_history, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        SignHistoryBean.DataBean dataBean = dataList.get(position);
        // The pattern yyyy-MM-dd keeps only the day, so any time of day within signin_date is not
        // shown.
        holder.tv_sign_date.setText(StringUtil.transferLongToDate("yyyy-MM-dd", dataBean.getSignin_date()));
        holder.tv_sign_place.setText(dataBean.getLocation_address());
        // A make-up sign-in always shows 补签 in place of the status text sent for that row. Any
        // other row shows its status string as it came.
        holder.tv_sign_status.setText(dataBean.isIs_supplement() ? "补签" : dataBean.getStatus());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_sign_date, tv_sign_place, tv_sign_status;

        MyViewHolder(View itemView) {
            super(itemView);
            tv_sign_date = itemView.findViewById(R.id.tv_sign_date);
            tv_sign_place = itemView.findViewById(R.id.tv_sign_place);
            tv_sign_status = itemView.findViewById(R.id.tv_sign_status);
        }
    }
}
