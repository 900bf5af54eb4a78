package com.bratano.qa.xqpt.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.teacher.bean.dataBean.SignSummyCustomBean;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Shows a teacher's sign-in summary as RecyclerView rows, one per student record. The name is
 * always shown. Records of type 3 hide the status, address and time views. Any other type shows
 * its sign-in status, location address, and sign-in moment split into a date part and a clock
 * part. The list is held by reference, so its current size sets the row count.
 */
public class SignSummyAdapter extends RecyclerView.Adapter<SignSummyAdapter.MyViewHolder> {
    private Context context;
    private List<SignSummyCustomBean> dataList;

    public SignSummyAdapter(Context context, List<SignSummyCustomBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sign_summy_list, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        SignSummyCustomBean dataBean = dataList.get(position);
        // The name is set before the type check, so rows of every type show it.
        holder.tv_name.setText(dataBean.getStudent_name());
        // Views hidden in the type 3 branch are shown again for a normal record, so a recycled
        // row does not stay hidden.
        if (dataBean.getType() != 3) {
            holder.tv_sign_time.setVisibility(View.VISIBLE);
            holder.tv_sign_status.setVisibility(View.VISIBLE);
            holder.tv_sign_adress.setVisibility(View.VISIBLE);
            holder.tv_sign_status.setText(dataBean.getStatus());
            holder.tv_sign_adress.setText(dataBean.getLocation_address());

            // Both formatters use the device's default locale and time zone and are rebuilt on
            // each bind; the first keeps only the date, the second only the 24-hour clock time
            // with seconds.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

            // The same sign-in value is formatted twice, so the date and the time always describe
            // one moment.
            String time = dateFormat.format(dataBean.getSignin_date());
            String time1 = dateFormat1.format(dataBean.getSignin_date());
            // The wide gap of spaces separates the sign-in date label and value from the sign-in
            // time label and value on one line.
            holder.tv_sign_time.setText("签到日期:" + time + "      签到时间:" + time1);
        } else {
            // Only visibility changes here; the hidden views keep stale text, which the other
            // branch overwrites before showing them again.
            holder.tv_sign_time.setVisibility(View.GONE);
            holder.tv_sign_status.setVisibility(View.GONE);
            holder.tv_sign_adress.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list; callers must notify the adapter after changing
        // it.
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_sign_status, tv_sign_time, tv_sign_adress;

        public MyViewHolder(View itemView) {
            super(itemView);

            tv_name = itemView.findViewById(R.id.tv_name);
            tv_sign_status = itemView.findViewById(R.id.tv_sign_status);
            tv_sign_time = itemView.findViewById(R.id.tv_sign_time);
            tv_sign_adress = itemView.findViewById(R.id.tv_sign_adress);
        }
    }
}
