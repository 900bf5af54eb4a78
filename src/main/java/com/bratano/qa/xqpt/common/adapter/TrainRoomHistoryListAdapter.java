/*
 * Binds training-room booking history rows. Each row shows the room name, a one-hour slot built
 * from the booked hour, and the booking date formatted as month-day from begin_time.
 */
package com.bratano.qa.xqpt.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.common.bean.reponseBean.TrainRoomHistoryBean;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Description : 训练房预定界面
 *
 */
public class TrainRoomHistoryListAdapter extends RecyclerView.Adapter<TrainRoomHistoryListAdapter.MyViewHolder> {
    /**
     * Stored by reference and read without null checks, so the caller must pass a non-null list.
     */
    private List<TrainRoomHistoryBean.DataBean> dataList;
    private Context context;

    public TrainRoomHistoryListAdapter(Context context, List<TrainRoomHistoryBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;

    }

    @Override
    public TrainRoomHistoryListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_traing_room_history, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(TrainRoomHistoryListAdapter.MyViewHolder holder, int position) {
        TrainRoomHistoryBean.DataBean dataBean = dataList.get(position);
        holder.tv_traing_room_name.setText(dataBean.getTrain_room_name());
        // The slot ends one hour after it starts. For a numeric book hour of 9 it reads
        // "9:00-10:00".
        holder.tv_tr_adress.setText(dataBean.getBook_hour() + ":00-" + (dataBean.getBook_hour() + 1) + ":00");
        // SimpleDateFormat uses the default locale and time zone, so the shown date follows the
        // device setting.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        // begin_time is parsed as epoch milliseconds, and a non-numeric value throws
        // NumberFormatException. For 0 in UTC the text is "01-01" followed by two spaces.
        holder.tv_book_time.setText(format.format(Long.valueOf(dataBean.getBegin_time())) + "  ");
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_traing_room_name;
        TextView tv_tr_adress;
        TextView tv_book_time;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_traing_room_name = (TextView) itemView.findViewById(R.id.tv_traing_room_name);
            tv_tr_adress = (TextView) itemView.findViewById(R.id.tv_tr_adress);
            tv_book_time = (TextView) itemView.findViewById(R.id.tv_book_time);
        }
    }

}
