/*
 * Binds training-room rows from TrainRoomBean.DataBean. The bean's description goes into the
 * tv_traing_room_name view, its name into tv_tr_type, and its address into tv_tr_adress.
 */
package com.bratano.qa.xqpt.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.common.bean.reponseBean.TrainRoomBean;

import java.util.List;

/**
 * Description : 训练房预定界面
 *
 */
public class TrainRoomListAdapter extends RecyclerView.Adapter<TrainRoomListAdapter.MyViewHolder> {
    /**
     * Held by reference with no copy or null check, so the caller's later changes show up after a
     * notify, and the list must not be null.
     */
    private List<TrainRoomBean.DataBean> dataList;
    private Context context;

    public TrainRoomListAdapter(Context context, List<TrainRoomBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_traing_room, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        TrainRoomBean.DataBean dataBean = dataList.get(position);
        // Description, not name, fills the view with the room-name id. The name goes to the type
        // view on the next line.
        holder.tv_traing_room_name.setText(dataBean.getDescription());
        holder.tv_tr_type.setText(dataBean.getName());
        holder.tv_tr_adress.setText(dataBean.getAddress());
    }

    @Override
    public int getItemCount() {
        // The row count follows the caller's list, so removing items without notifying the adapter
        // can leave stale positions.
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_traing_room_name;
        TextView tv_tr_type;
        TextView tv_tr_adress;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_traing_room_name = (TextView) itemView.findViewById(R.id.tv_traing_room_name);
            tv_tr_type = (TextView) itemView.findViewById(R.id.tv_tr_type);
            tv_tr_adress = (TextView) itemView.findViewById(R.id.tv_tr_adress);
        }
    }

}
