/*
 * Lists the current student's leave requests. initView sets up the list with LeaveApprovalAdapter
 * over dataList and calls getLeaveApprovalList. That method requests the school's leaves filtered
 * by student id, parses the response with Gson, appends it to dataList and refreshes the adapter.
 * An empty-state view is shown when no records come back and hidden otherwise.
 */
package com.bratano.qa.xqpt.student.application;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.Base2Activity;
import com.bratano.qa.xqpt.http.OkHttpCallBack;
import com.bratano.qa.xqpt.http.OkHttps;
import com.bratano.qa.xqpt.teacher.adapter.LeaveApprovalAdapter;
import com.bratano.qa.xqpt.teacher.bean.ReponseBean.LeaveApprovalBean;
import com.bratano.qa.xqpt.utils.Constants;
import com.bratano.qa.xqpt.utils.UserInfoUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学生请假历史
 */
public class StudentLeaveHistoryActivity extends Base2Activity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_leave)
    SwipeMenuRecyclerView rv_leave;

    /**
     * Empty-state placeholder whose visibility follows the size of each response.
     */
    @BindView(R.id.rl_empty_view)
    View rl_empty_view;

    private LeaveApprovalAdapter adapter;
    /**
     * Owned by this activity and shared with the adapter, which reflects changes only after
     * notifyDataSetChanged.
     */
    private List<LeaveApprovalBean.DataBean> dataList = new ArrayList<>();

    @OnClick({R.id.tv_back})
    public void OnClick(View view) {
        // Only tv_back is bound here, and it finishes the activity.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_leave_history;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("请假历史");
        rv_leave.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LeaveApprovalAdapter(this, dataList);
        rv_leave.setAdapter(adapter);

        getLeaveApprovalList();
    }

    private void getLeaveApprovalList() {
        // The list is cleared before the request is sent, so entries from an earlier call are
        // dropped even if this request fails.
        dataList.clear();
        // The school id comes from the logged-in user record and the student id from the stored
        // student info, both read at call time.
        int schoolId = UserInfoUtil.getUser(this).getData().getUser().getSchool_id();
        int studentId = UserInfoUtil.getStudentInfo(this).getData().getUser().getId();
        // For example, school id 12 gives Constants.URL_SCHOOL + "12/leaves", with the student id
        // sent as the student_id parameter.
        String url = Constants.URL_SCHOOL + schoolId + "/leaves";
        Map<String, String> params = new HashMap<>();
        params.put("student_id", studentId + "");

        OkHttps.getInstance().get(url, params, new OkHttpCallBack(this) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                super.onRequestBefore(url, isShowWait);
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);

                LeaveApprovalBean leaveApprovalBean = new Gson().fromJson(response, LeaveApprovalBean.class);
                // A count of zero shows the empty view and any other count hides it; the records
                // are appended in both cases.
                if (leaveApprovalBean.getData().size() != 0) {
                    rl_empty_view.setVisibility(View.GONE);
                } else {
                    rl_empty_view.setVisibility(View.VISIBLE);
                }
                dataList.addAll(leaveApprovalBean.getData());

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);
            }
        }, true);
    }

}
