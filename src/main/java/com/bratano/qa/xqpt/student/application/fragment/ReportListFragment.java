/*
 * Lists one kind of report, chosen by the fragment arguments "URL", "TYPE" and "userType". Per the
 * switch, type 0 is daily, 1 is weekly and 2 is monthly. getReportData fetches the URL, parses the
 * reply with the type's own Gson class, and maps each item into a common ReportListBean. Each row
 * gets a label (a formatted date for daily, report_week for weekly, report_month for monthly) plus
 * the report text fields. Tapping a row opens ReportInfoActivity for result 300. A RESULT_OK
 * result fetches the list again with the same URL and type.
 */
package com.bratano.qa.xqpt.student.application.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.google.gson.Gson;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.BaseFragment;
import com.bratano.qa.xqpt.common.activity.ReportInfoActivity;
import com.bratano.qa.xqpt.http.OkHttpCallBack;
import com.bratano.qa.xqpt.http.OkHttps;
import com.bratano.qa.xqpt.student.adapter.ReportListAdapter;
import com.bratano.qa.xqpt.student.bean.data.ReportListBean;
import com.bratano.qa.xqpt.student.bean.reponse.DailyListBean;
import com.bratano.qa.xqpt.student.bean.reponse.MonthlyBean;
import com.bratano.qa.xqpt.student.bean.reponse.WeeklyListBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReportListFragment extends BaseFragment {
    public static String        TAG = "ReportListFragment";
    @BindView(R.id.rv_report)
    RecyclerView                rvReport;
    @BindView(R.id.rl_empty_view)
    View                        rl_empty_view;
    ReportListAdapter           adapter;
    /**
     * Created in initView and shared with the adapter and the tap handler, so it must be filled
     * before the adapter is notified.
     */
    List<ReportListBean>        dataList;
    //类型（日报，周保，月保）
    private int mType;
    //资源链接地址
    private String mUrl;
    //用户类别
    private String userType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_list;
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // getArguments() must be non-null. TYPE defaults to 0 (daily). URL and userType are null
        // if the caller did not supply them.
        mUrl = getArguments().getString("URL");
        mType = getArguments().getInt("TYPE",0);
        userType = getArguments().getString("userType");
        rvReport.setLayoutManager(new LinearLayoutManager(getActivity()));
        dataList = new ArrayList<>();
        adapter = new ReportListAdapter(getContext(),dataList);
        adapter.setOnItemClickListener(new ReportListAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Passes the report id, its type, the user type and isSelf=true. It also passes a
                // "reportInfo" bundle holding the tapped row's comment, content, feedback,
                // harvest, student name and class name, so the detail screen starts out with the
                // text already present.
                Intent intent = new Intent();
                intent.setClass(getContext(), ReportInfoActivity.class);
                intent.putExtra("reportId",dataList.get(position).getId());
                intent.putExtra("reportType",mType);
                intent.putExtra("userType",userType);
                intent.putExtra("isSelf",true);
                Bundle bundle = new Bundle();
                bundle.putString("comment_content",dataList.get(position).getComment_content());
                bundle.putString("comment_status",dataList.get(position).getComment_status());
                bundle.putString("content",dataList.get(position).getContent());
                bundle.putString("feedback",dataList.get(position).getFeedback());
                bundle.putString("harvest",dataList.get(position).getHarvest());
                bundle.putString("student_name",dataList.get(position).getStudent_name());
                bundle.putString("class_name",dataList.get(position).getClass_name());
                intent.putExtra("reportInfo",bundle);
                // Request code 300 is the one onActivityResult checks before it reloads the list.
                startActivityForResult(intent,300);
            }
        });
        rvReport.setAdapter(adapter);
        getReportData(mUrl, mType);
    }

    private void getReportData(String url, int type) {
        OkHttps.getInstance().get(url, null, new OkHttpCallBack(getContext()) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                super.onRequestBefore(url, isShowWait);
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                // The list is cleared on every response, so a reload after returning from the
                // detail screen replaces the rows instead of appending them.
                dataList.clear();
                switch (type) {
                    case 0:
                        // A new formatter and a single Date are created per response. The Date is
                        // reused for every item through setTime, so report_date is read as epoch
                        // milliseconds. For example, 86400000 formats as 1970-01-02 when the
                        // device time zone is UTC.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date date = new Date();
                        DailyListBean dailyBean = new Gson().fromJson(response, DailyListBean.class);
                        if (dailyBean.getData().size() != 0) {
                            for (DailyListBean.DataBean bean : dailyBean.getData()) {
                                date.setTime(bean.getReport_date());
                                // The first constructor argument is the row's display label, and
                                // comment_status is passed both second and fifth. The remaining
                                // arguments copy the report's id and text fields.
                                dataList.add(new ReportListBean(sdf.format(date),bean.getComment_status(),bean.getId(),bean.getComment_content(),bean.getComment_status(),bean.getContent(),bean.getFeedback(),
                                        bean.getHarvest(),bean.getStudent_name(), bean.getClass_name()));
                            }
                            rl_empty_view.setVisibility(View.GONE);
                        } else {
                            rl_empty_view.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 1:
                        WeeklyListBean weeklyBean = new Gson().fromJson(response, WeeklyListBean.class);
                        if (weeklyBean.getData().size() != 0) {
                            for (WeeklyListBean.DataBean bean : weeklyBean.getData()) {
                                // For weekly reports the label is report_week as the server sent
                                // it, with no formatting.
                                dataList.add(new ReportListBean(bean.getReport_week(),bean.getComment_status(),bean.getId(),bean.getComment_content(),bean.getComment_status(),bean.getContent(),bean.getFeedback(),
                                        bean.getHarvest(),bean.getStudent_name(), bean.getClass_name()));
                            }
                            rl_empty_view.setVisibility(View.GONE);
                        } else {
                            rl_empty_view.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2:
                        MonthlyBean monthlyBean=new Gson().fromJson(response, MonthlyBean.class);
                        if (monthlyBean.getData().size() != 0) {
                            for (MonthlyBean.DataBean bean : monthlyBean.getData()) {
                                // For monthly reports the label is report_month, used as is.
                                dataList.add(new ReportListBean(bean.getReport_month(),bean.getComment_status(),bean.getId(),bean.getComment_content(),bean.getComment_status(),bean.getContent(),bean.getFeedback(),
                                        bean.getHarvest(),bean.getStudent_name(), bean.getClass_name()));
                            }
                            rl_empty_view.setVisibility(View.GONE);
                        } else {
                            rl_empty_view.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        // An unknown type leaves the list cleared and does not change the empty
                        // view.
                        break;
                }
                // The adapter is notified after every branch, including the empty ones, so rows
                // removed by the clear disappear from the screen.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);
            }
        }, false);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 300 with RESULT_OK triggers a reload, using the URL and type read in
        // initView. A cancelled result keeps the current list.
        switch (requestCode) {
            case 300:
                if (resultCode==Activity.RESULT_OK) {
                    getReportData(mUrl, mType);
                }
                break;
            default:
                break;
        }
    }
}
