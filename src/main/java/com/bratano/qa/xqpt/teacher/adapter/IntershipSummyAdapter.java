/*
 * Turns a list of internship summary records into RecyclerView rows, each showing a student name
 * and the record's update time reduced to a date. Rows are inflated once per holder and refilled
 * by position on every bind. The list is kept by reference, so the row count always reflects the
 * caller's current list, and the caller must notify the adapter after changing it.
 */
package com.bratano.qa.xqpt.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.teacher.bean.ReponseBean.InternshipsSummaryBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class IntershipSummyAdapter extends RecyclerView.Adapter<IntershipSummyAdapter.MyViewHolder> {
    private Context context;
    private List<InternshipsSummaryBean.DataBean> dataList;
    public IntershipSummyAdapter (Context context, List<InternshipsSummaryBean.DataBean> dataList){
        this.context = context;
        this.dataList = dataList;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params while leaving attachment to the RecyclerView.
        final View view  = LayoutInflater.from(context).inflate(R.layout.item_intership_summary,parent,false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        InternshipsSummaryBean.DataBean dataBean = dataList.get(position);
        holder.tv_student_name.setText(dataBean.getStudent_name());
        // The pattern keeps year, zero-padded month and day and drops the time of day; a new
        // formatter is built on each bind.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        holder.tv_time.setText(dateFormat.format(dataBean.getUpdate_time()));
    }

    @Override
    public int getItemCount() {
        // Reads the shared list's current size, so an empty list shows no rows.
        return dataList.size();
    }

     /**
      * Looks up the two text views once per inflated row, so each bind only sets text.
      */
     class MyViewHolder extends RecyclerView.ViewHolder{
         TextView tv_student_name,tv_time;
        public MyViewHolder(View itemView) {
            super(itemView);

            tv_student_name=itemView.findViewById(R.id.tv_student_name);
            tv_time=itemView.findViewById(R.id.tv_time);

        }
    }
}
