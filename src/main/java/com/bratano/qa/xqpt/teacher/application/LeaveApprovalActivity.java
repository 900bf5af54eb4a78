/*
 * Shows the leave requests assigned to the signed-in teacher and lets the teacher pass or reject
 * those still awaiting approval. initView loads the list, and tapping a row with status "未审批"
 * opens an input dialog. Its buttons send the decision and a comment to createApproval, and a
 * successful submit reloads the list. Rows in any other status only show a toast. dataList is
 * shared with the adapter and refilled in place after each load.
 */
package com.bratano.qa.xqpt.teacher.application;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.Base2Activity;
import com.bratano.qa.xqpt.http.OkHttpCallBack;
import com.bratano.qa.xqpt.http.OkHttps;
import com.bratano.qa.xqpt.teacher.adapter.LeaveApprovalAdapter;
import com.bratano.qa.xqpt.teacher.bean.ReponseBean.LeaveApprovalBean;
import com.bratano.qa.xqpt.utils.Constants;
import com.bratano.qa.xqpt.utils.ToastUtil;
import com.bratano.qa.xqpt.utils.UserInfoUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 请假审批的页面
 */
public class LeaveApprovalActivity extends Base2Activity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Only tv_back is bound to this handler, so tv_right receives no click handling in this
     * activity.
     */
    @OnClick(R.id.tv_back)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_leave)
    SwipeMenuRecyclerView rv_leave;

    @BindView(R.id.rl_empty_view)
    View rl_empty_view;

    private LeaveApprovalAdapter adapter;
    private List<LeaveApprovalBean.DataBean> dataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_approval;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        tvTitle.setText("请假审批");
        rv_leave.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。
        rv_leave.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The status must equal "未审批" exactly, which is a different string from the "未审核"
                // used for job applications.
                if (dataList.get(position).getStatus().equals("未审批")) {
                    approval(dataList.get(position).getId());
                } else {
                    ToastUtil.showToast(LeaveApprovalActivity.this, "请勿重复审批");

                }

            }

        });
        adapter = new LeaveApprovalAdapter(this, dataList);
        rv_leave.setAdapter(adapter);
        getLeaveApprovalList();
    }

    private void getLeaveApprovalList() {
        // The school id comes from the user record through getUser, while the teacher id comes
        // from getTeacherInfo, so both must be stored.
        int school_id = UserInfoUtil.getUser(LeaveApprovalActivity.this).getData().getUser().getSchool_id();
        int id = UserInfoUtil.getTeacherInfo(LeaveApprovalActivity.this).getData().getUser().getId();
        String URL = Constants.URL_SCHOOL + school_id + "/leaves";
        Map<String, String> params = new HashMap<>();
        params.put("teacher_id", "" + id);
        OkHttps.getInstance().get(URL, params, new OkHttpCallBack(this) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                super.onRequestBefore(url, isShowWait);
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);

                LeaveApprovalBean bean = new Gson().fromJson(response, LeaveApprovalBean.class);
                // Empty data shows the empty view. Either way, the answer's rows replace the old
                // ones, which stay shown until it comes.
                if (bean.getData().size() == 0) {
                    rl_empty_view.setVisibility(View.VISIBLE);

                } else {
                    rl_empty_view.setVisibility(View.GONE);

                }
                dataList.clear();
                dataList.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);
            }
        }, true);
    }

    private void approval(int leave_id) {

        View v = LayoutInflater.from(LeaveApprovalActivity.this).inflate(R.layout.layout_dia_input_finashjob_description, null);
        final TextView tv_title = v.findViewById(R.id.tv_title);
        // This EditText holds the approval comment; the title view is fetched but keeps whatever
        // text the layout gives it.
        final EditText content = v.findViewById(R.id.et_content);
        final TextView ok = (TextView) v.findViewById(R.id.ok);
        ok.setText("通过");
        final TextView cancel = (TextView) v.findViewById(R.id.cancel);
        cancel.setText("拒绝");
        //加载自定义的布局v
        final Dialog alertDialog = DialogUIUtils.showCustomAlert(LeaveApprovalActivity.this, v, Gravity.CENTER, true, true).show();

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击通过
                String descriptionContent = content.getText().toString().trim();
                // Passing sends the trimmed comment even when nothing was typed.
                createApproval(leave_id, "通过", descriptionContent);
                alertDialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击拒绝，需填写原因
                String descriptionContent = content.getText().toString().trim();
                // Rejecting needs a reason: whitespace alone trims to length 0, so the toast shows
                // and the dialog stays open for another try.
                if (descriptionContent.length() == 0) {
                    ToastUtil.showToast(LeaveApprovalActivity.this, "请输入拒绝原因");
                } else {

                    createApproval(leave_id, "拒绝", descriptionContent);
                    alertDialog.dismiss();
                }
            }
        });
        alertDialog.show();
    }

    //提交审批
    private void createApproval(int leaveId, String status, String approveContent) {

        // All fields travel as the param map of the PUT. For example, teacher 7 rejecting leave 15
        // sends status=拒绝, the comment, approve_teacher_id=7 and the teacher's name to URL_LEAVE +
        // "15/approve".
        Map<String, String> params = new HashMap<>();
        params.put("status", status);
        params.put("approve_content", approveContent);
        // Both the id and the name are read from the same stored teacher info.
        int id = UserInfoUtil.getTeacherInfo(LeaveApprovalActivity.this).getData().getUser().getId();

        String name = UserInfoUtil.getTeacherInfo(LeaveApprovalActivity.this).getData().getUser().getName();

        params.put("approve_teacher_id", id + "");
        params.put("approve_teacher_name", name);

        String url = Constants.URL_LEAVE + leaveId + "/approve";

        OkHttps.getInstance().put(url, params, new OkHttpCallBack(this) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                super.onRequestBefore(url, isShowWait);
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                // The whole list reloads, so the row shows its new status and no longer opens the
                // dialog when tapped.
                ToastUtil.showToast(LeaveApprovalActivity.this, "提交成功");
                //请求数据
                getLeaveApprovalList();

            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);
            }
        }, true);
    }
}
