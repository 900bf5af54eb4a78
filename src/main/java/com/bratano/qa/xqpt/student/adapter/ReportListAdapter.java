/*
 * Turns ReportListBean rows into item_report_list views showing label and status, and passes taps
 * to one optional listener. The listener is stored after construction and read only when a tap
 * happens, so it can be set or replaced at any time before a tap. With no listener set, taps do
 * nothing.
 */
package com.bratano.qa.xqpt.student.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.student.bean.data.ReportListBean;

import java.util.List;

/**
 * Rows of a report list: the report's day, week or month and its review status. A tap on a row
 * goes to the OnItemClickListener with the row's position.
 */
public class ReportListAdapter extends RecyclerView.Adapter<ReportListAdapter.MyViewHolder> {
    private List<ReportListBean> dataList;
    private Context context;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public ReportListAdapter(Context context, List<ReportListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_report_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        ReportListBean bean = dataList.get(position);
        holder.tv_label.setText(bean.getLabel());
        holder.tv_status.setText(bean.getStatus());
        // Each bind sets a new click listener on the row, replacing the one from the row's
        // previous data, so a recycled view never reports its old row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read from the holder at tap time rather than captured at
                    // bind, so a row that shifted after binding reports where it is now. While the
                    // adapter is updating, this can be RecyclerView.NO_POSITION (-1), and it is
                    // passed on unchanged.
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_label;
        TextView tv_status;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_label = (TextView) itemView.findViewById(R.id.tv_label);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
        }
    }
}
