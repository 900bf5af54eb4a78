/*
 * Lists students' finish applications for the current teacher, filtered by approval status, and
 * lets the teacher approve or reject the ones not yet reviewed. initView sets up the list and
 * loads it with the default status label. Picking another status in a single-choice dialog reloads
 * the list with that label. Tapping a row while the first status is selected opens a dialog whose
 * buttons send a PUT with the decision and then reload the current list. statusType and
 * status_text hold the current filter and are shared by the row handler, the status chooser and
 * the reload after a decision.
 */
package com.bratano.qa.xqpt.teacher.application;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.google.gson.Gson;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.Base2Activity;
import com.bratano.qa.xqpt.http.OkHttpCallBack;
import com.bratano.qa.xqpt.http.OkHttps;
import com.bratano.qa.xqpt.teacher.adapter.StopJobApprovalAdapter;
import com.bratano.qa.xqpt.teacher.bean.ReponseBean.StopApprovalBean;
import com.bratano.qa.xqpt.utils.Constants;
import com.bratano.qa.xqpt.utils.ToastUtil;
import com.bratano.qa.xqpt.utils.UserInfoUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StopJobApprovalActivity extends Base2Activity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rv_stop_job__list)
    SwipeMenuRecyclerView rv_stop_job__list;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.rl_empty_view)
    View rl_empty_view;
    private List<StopApprovalBean.DataBean> dataList = new ArrayList<>();
    private StopJobApprovalAdapter adapter;
    /**
     * Index of the chosen status in showStatusChoose's item array. 0 is the first item, and it is
     * the one index at which rows open the decision dialog.
     */
    private int statusType = 0;
    /**
     * Label sent as approve_status. It starts equal to the chooser's first item, so the first load
     * agrees with statusType 0.
     */
    private String status_text = "未审核";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stop_job_approval;
    }

    @OnClick({R.id.tv_back, R.id.tv_right, R.id.tv_status})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            // tv_right is bound for clicks, but nothing happens here when it is tapped.
            case R.id.tv_right:
                break;
            case R.id.tv_status:
                showStatusChoose();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("结束申请审批");
        // The adapter holds this same dataList instance, so responses refill the list in place and
        // then notify; they do not replace it.
        adapter = new StopJobApprovalAdapter(this, dataList);
        rv_stop_job__list.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Rows open the decision dialog only while statusType is 0. In the other two
                // filters, taps do nothing.
                if(statusType == 0){
                    showCustomDialog("实习申请", "是否同意此学生的结束申请", dataList.get(position).getId());
                }
            }
        });
        rv_stop_job__list.setLayoutManager(new LinearLayoutManager(this));
        rv_stop_job__list.setAdapter(adapter);
        getStopJobApprovalList(status_text);
    }

    private void getStopJobApprovalList(String approve_status) {
        // The school id goes into the URL path, and the teacher id becomes a query parameter. For
        // example, school 12 gives URL_SCHOOL + "12/finishApplies".
        int school_id = UserInfoUtil.getTeacherInfo(this).getData().getRole_date().getSchool_id();
        int teacher_id = UserInfoUtil.getTeacherInfo(this).getData().getUser().getId();
        String url = Constants.URL_SCHOOL + school_id + "/finishApplies";
        Map<String, String> params = new HashMap<>();
        params.put("approve_status", approve_status);
        params.put("teacher_id", "" + teacher_id);
        OkHttps.getInstance().get(url, params, new OkHttpCallBack(this) {
                    @Override
                    public void onRequestBefore(String url, boolean isShowWait) {
                        super.onRequestBefore(url, isShowWait);
                    }

                    @Override
                    public void onResponse(String result) {
                        super.onResponse(result);
                        StopApprovalBean bean = new Gson().fromJson(result, StopApprovalBean.class);
                        // The empty view shows when data is null or empty; a response with data []
                        // shows it and leaves the list with no rows.
                        if (bean.getData() == null || bean.getData().size() == 0) {
                            rl_empty_view.setVisibility(View.VISIBLE);
                        } else {
                            rl_empty_view.setVisibility(View.GONE);
                        }
                        // Clearing before the add makes each reload replace the old rows, and a
                        // null data array leaves the list empty.
                        dataList.clear();
                        if (bean.getData() != null) {
                            dataList.addAll(bean.getData());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(boolean isServerError, String msg) {
                        super.onError(isServerError, msg);

                    }
                }, true
        );
    }
    private void showStatusChoose() {
        // The position of each label is what gets stored in statusType. The label text itself, not
        // the index, is what goes to the server as approve_status.
        String[] stringsItem = {"未审核","通过", "拒绝"};
        // Passing statusType preselects the filter that is currently active.
        DialogUIUtils.showSingleChoose(this, "选择类型", statusType, stringsItem, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                tvStatus.setText("选择状态：" + text);
                statusType = position;
                // The label is stored so that the reload after a decision in createApproval uses
                // the same filter.
                status_text = "" + text;
                getStopJobApprovalList(status_text);
            }
        }).show();
    }

    /**
     * id is the id of the tapped row's application, passed through unchanged to createApproval.
     */
    private void showCustomDialog(String title, String content, int id) {
        View customLayout = LayoutInflater.from(this).inflate(R.layout.layout_alert_dialog, null);
        TextView tv_title = (TextView) customLayout.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) customLayout.findViewById(R.id.tv_content);
        TextView ok = (TextView) customLayout.findViewById(R.id.ok);
        TextView cancel = (TextView) customLayout.findViewById(R.id.cancel);
        tv_title.setText(title);
        tv_content.setText(content);
        Dialog alertDialog = DialogUIUtils.showCustomAlert(this, customLayout, Gravity.CENTER, true, true).show();
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ok sends the approve label and cancel sends the reject label. Both close the
                // dialog right after starting the request, without waiting for the response.
                createApproval("通过", id);
                alertDialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createApproval("拒绝", id);
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Sends the decision as a PUT with a null body, and the status goes in the query string. For
     * example, user 7 and application 30 give URL_TEACHER +
     * "7/finishApplyApprove/30?approve_status=" followed by the label.
     */
    private void createApproval(String approve_status, int id) {
        int user_id = UserInfoUtil.getTeacherInfo(this).getData().getUser().getId();
        Map<String, String> params = new HashMap<>();
        String url = Constants.URL_TEACHER + user_id + "/finishApplyApprove/" + id + "?approve_status=" + approve_status;
        OkHttps.getInstance().put(url, null, new OkHttpCallBack(this) {
                    @Override
                    public void onRequestBefore(String url, boolean isShowWait) {
                        super.onRequestBefore(url, isShowWait);
                    }

                    @Override
                    public void onResponse(String result) {
                        super.onResponse(result);
                        // On success it shows a toast and reloads with the current status_text, so
                        // the list shows the server's state after the decision.
                        ToastUtil.showToast(StopJobApprovalActivity.this, "已审核");
                        getStopJobApprovalList(status_text);
                    }

                    @Override
                    public void onError(boolean isServerError, String msg) {
                        // On failure only the base callback's handling runs, and the list is not
                        // reloaded.
                        super.onError(isServerError, msg);
                    }
                }, true
        );
    }
}
