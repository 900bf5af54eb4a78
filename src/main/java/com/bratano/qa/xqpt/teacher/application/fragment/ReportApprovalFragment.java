/*
 * Shows a teacher the students' reports for one period as a swipe-menu list: either the reports
 * already handed in or the ones still outstanding, chosen by the TYPE argument. initView reads the
 * arguments, attaches an adapter to dataList and calls getReportData. Each reply rebuilds dataList
 * together with a raw list (doneList or undoList) that holds the parsed records in the same order.
 * Tapping a handed-in row opens the report detail screen with request code 1, and onActivityResult
 * reloads the list when that screen returns RESULT_OK. Tapping an outstanding row posts a reminder
 * for that student instead.
 */
package com.bratano.qa.xqpt.teacher.application.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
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
import com.bratano.qa.xqpt.teacher.adapter.ReportApprovalAdapter;
import com.bratano.qa.xqpt.teacher.bean.ReponseBean.ReportApprovalDoneDailyBean;
import com.bratano.qa.xqpt.teacher.bean.ReponseBean.ReportApprovalUndoBean;
import com.bratano.qa.xqpt.teacher.bean.dataBean.ReportApprovalBean;
import com.bratano.qa.xqpt.utils.Constants;
import com.bratano.qa.xqpt.utils.ToastUtil;
import com.bratano.qa.xqpt.utils.UserInfoUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportApprovalFragment extends BaseFragment {

    public static String TAG = "ReportApprovalFragment";
    private String mUrl;
    /**
     * 0 asks the server for handed-in reports and 1 for outstanding ones; the same value also
     * picks which response bean the reply is parsed into.
     */
    private int mType;
    ReportApprovalAdapter adapter;
    /**
     * The adapter holds this list from initView on, and it is only cleared and refilled in place,
     * so notifyDataSetChanged is enough to refresh the rows.
     */
    List<ReportApprovalBean> dataList;
    @BindView(R.id.rv_report)
    SwipeMenuRecyclerView rvReport;

    private  String reportTime;
    private String r_type;
    /**
     * Passed on to the detail screen and used to pick remind_type: 0, 1 and 2 each map to a fixed
     * label, and any other value sends the reminder without remind_type.
     */
    private int reportType;
    @BindView(R.id.rl_empty_view)
    View rl_empty_view;

    /**
     * Raw records kept in step with dataList so a clicked position can be looked up here: doneList
     * backs handed-in rows and undoList backs outstanding rows.
     */
    List<ReportApprovalDoneDailyBean.DataBean> doneList = new ArrayList<>();
    List<ReportApprovalUndoBean.DataBean> undoList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_approval;
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() must be non-null, so the fragment has to be created with a Bundle that
        // carries these keys.
        mUrl = getArguments().getString("URL");
        mType = getArguments().getInt("TYPE", 0);
        reportTime = getArguments().getString("reportTime");
        r_type = getArguments().getString("r_type");
        reportType = getArguments().getInt("reportType");
        Log.i(TAG, "initView: "+reportType);

        rvReport.setLayoutManager(new LinearLayoutManager(getActivity()));

        dataList = new ArrayList<>();
        adapter = new ReportApprovalAdapter(getContext(), dataList);

        rvReport.setSwipeItemClickListener(mItemClickListener);
        rvReport.setAdapter(adapter);

        getReportData(mUrl, mType, reportTime);
    }

    /**
     * Sends report_time plus target_type (done for type 0, undo for type 1) as a GET and rebuilds
     * dataList from the reply. With any other type no target_type is sent and the reply is not
     * parsed, which leaves the list empty.
     */
    private void getReportData(String url, int type, String time) {
        Map<String, String> params = new HashMap<>();
        params.put("report_time", time);

        switch (type) {
            case 0:
                params.put("target_type", "done");
                break;
            case 1:
                params.put("target_type", "undo");
                break;
        }

        OkHttps.getInstance().get(url, params, new OkHttpCallBack(getActivity()) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                super.onRequestBefore(url, isShowWait);
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                // Clearing before parsing means an empty reply leaves no old rows behind, only the
                // empty view.
                dataList.clear();

                Gson gson = new Gson();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                switch (type) {
                    case 0:
                        ReportApprovalDoneDailyBean responseBean = gson.fromJson(response, ReportApprovalDoneDailyBean.class);
                        if (responseBean.getData().size() != 0) {
                            rl_empty_view.setVisibility(View.GONE);

                            doneList.clear();
                            dataList.clear();

                            doneList.addAll(responseBean.getData());

                            for (ReportApprovalDoneDailyBean.DataBean i : responseBean.getData()) {
                                Date date = new Date();
                                // create_time is read as epoch milliseconds and shown as
                                // yyyy-MM-dd HH:mm:ss in the device's default time zone.
                                date.setTime(i.getCreate_time());

                                // The first flag is true only when comment_status equals the fixed
                                // status string exactly, since equals is case- and
                                // whitespace-sensitive.
                                dataList.add(new ReportApprovalBean(i.getComment_status().equals("已批阅"), true,
                                        i.getId(), i.getStudent_name(), "", simpleDateFormat.format(date), "0", false));
                            }
                        } else {
                            rl_empty_view.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 1:
                        ReportApprovalUndoBean reportApprovalUndoBean = gson.fromJson(response, ReportApprovalUndoBean.class);
                        if (reportApprovalUndoBean.getData().size() != 0) {
                            rl_empty_view.setVisibility(View.GONE);
                            dataList.clear();
                            undoList.clear();

                            undoList.addAll(reportApprovalUndoBean.getData());

                            for (ReportApprovalUndoBean.DataBean i : reportApprovalUndoBean.getData()) {
                                // Outstanding rows carry no id or date. The name falls back to
                                // getName() when student_name is null or empty.
                                dataList.add(new ReportApprovalBean(false, false,
                                        0, TextUtils.isEmpty(i.getStudent_name()) ? i.getName() : i.getStudent_name(),
                                        "", "", "0", false));
                            }
                        } else {
                            rl_empty_view.setVisibility(View.VISIBLE);
                        }

                        break;
                }
                // Runs on every path, the empty one included, so the adapter always reflects
                // dataList after a reply.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);
            }
        }, false);
    }

    private SwipeItemClickListener mItemClickListener = new SwipeItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            // position indexes dataList. doneList and undoList are filled in the same order, so
            // the same index selects the matching raw record below.
            ReportApprovalBean item = dataList.get(position);
            if (item.isDone()) {
                Intent intent = new Intent();
                intent.setClass(getContext(), ReportInfoActivity.class);
                intent.putExtra("reportId", dataList.get(position).getId());
                intent.putExtra("reportType", reportType);
                intent.putExtra("userType", "");
                intent.putExtra("isSelf", false);
                intent.putExtra("isApproval", item.isApproval());

                // The raw text fields travel as a nested Bundle under reportInfo, so the detail
                // screen can show them without another request.
                Bundle bundle = new Bundle();
                ReportApprovalDoneDailyBean.DataBean bean = doneList.get(position);

                bundle.putString("comment_content", bean.getComment_content());
                bundle.putString("comment_status", bean.getComment_status());
                bundle.putString("content", bean.getContent());
                bundle.putString("feedback", bean.getFeedback());
                bundle.putString("harvest", bean.getHarvest());
                bundle.putString("student_name", bean.getStudent_name());
                bundle.putString("class_name", bean.getClass_name());
                intent.putExtra("reportInfo", bundle);
                // Request code 1 is the value onActivityResult checks before reloading.
                startActivityForResult(intent, 1);
            } else {
                // Not yet submitted: send the student a reminder
                int teacherId = UserInfoUtil.getTeacherInfo(getContext()).getData().getUser().getId();
                final int studentId = undoList.get(position).getStudent_id();

                String url = Constants.URL_TEACHER + teacherId + "/reminds";

                Map<String, String> map = new HashMap<>();
                map.put("student_id", String.valueOf(studentId));

                switch (reportType) {
                    case 0:
                        map.put("remind_type", "日报");
                        break;
                    case 1:
                        map.put("remind_type", "周报");
                        break;
                    case 2:
                        map.put("remind_type", "月报");
                        break;
                }

                // remind_args carries the same report period the list was loaded for.
                map.put("remind_args", reportTime);


                OkHttps.getInstance().post(url, map, new OkHttpCallBack(getContext()) {
                    @Override
                    public void onRequestBefore(String url, boolean isShowWait) {
                        super.onRequestBefore(url, isShowWait);
                    }

                    @Override
                    public void onResponse(String response) {
                        super.onResponse(response);
                        // The confirmation toast appears only on a successful reply, and errors
                        // are left to the base callback.
                        ToastUtil.showToast(getContext(), "提醒成功");
                    }

                    @Override
                    public void onError(boolean isServerError, String msg) {
                        super.onError(isServerError, msg);
                    }
                }, true);
            }

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads with the original URL, type and period. A cancelled return or any other request
        // code leaves the list as it is.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            getReportData(mUrl, mType, reportTime);
        }
    }

}
