/*
 * Shows the signed-in student's job applications in a swipe-enabled list. The data comes from the
 * school's stuApplyJobs endpoint. initView attaches a layout manager and an adapter to the shared
 * dataList, then calls getJobApprovalList. That method fills the list in place, tells the adapter
 * to redraw, and shows an empty placeholder when the server returns no rows. The right-hand title
 * button opens JobListActivity in "approval" mode with request code 600. onActivityResult fetches
 * again on that code, so the list picks up whatever was done on that screen.
 */
package com.bratano.qa.xqpt.student.application;

import android.content.Intent;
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
import com.bratano.qa.xqpt.student.adapter.JobApprovalListAdapter;
import com.bratano.qa.xqpt.student.bean.reponse.JobApprovalListBean;
import com.bratano.qa.xqpt.utils.Constants;
import com.bratano.qa.xqpt.utils.UserInfoUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobApprovalListActivity extends Base2Activity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_job_approval_list)
    SwipeMenuRecyclerView rv_job_approval_list;
    /**
     * The adapter holds this same list instance, so the list is only cleared and refilled, never
     * reassigned. A new list object here would leave the adapter drawing stale rows.
     */
    private List<JobApprovalListBean.DataBean> dataList = new ArrayList<>();
    private JobApprovalListAdapter jobApprovalListAdapter;

    @OnClick({R.id.tv_back, R.id.tv_right})
    public void OnClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                intent = new Intent(this, JobListActivity.class);
                // The "approval" extra tells JobListActivity which flow opened it. The request
                // code 600 must match the check in onActivityResult, or no refresh follows.
                intent.putExtra("application_type", "approval");
                startActivityForResult(intent, 600);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_approval_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvRight.setText("申请");
        tvTitle.setText("实习申请");
        rv_job_approval_list.setLayoutManager(new LinearLayoutManager(this));
        rv_job_approval_list.setSwipeItemClickListener(new SwipeItemClickListener() {

            @Override
            public void onItemClick(View itemView, int position) {

            }
        });
        // The adapter is created before the first fetch, so the response callback always has an
        // adapter to notify.
        jobApprovalListAdapter = new JobApprovalListAdapter(this, dataList);
        rv_job_approval_list.setAdapter(jobApprovalListAdapter);
        getJobApprovalList();
    }

    private void getJobApprovalList() {
        // Both ids are read from the stored student profile. The getter chain assumes a stored
        // profile with role data and a user, so this runs only after sign-in.
        int school_id = UserInfoUtil.getStudentInfo(this).getData().getRole_date().getSchool_id();
        int student_id = UserInfoUtil.getStudentInfo(this).getData().getUser().getId();
        String url = Constants.URL_SCHOOL + school_id + "/stuApplyJobs";
        Map<String, String> params = new HashMap<>();
        // Both values travel as text query parameters. is_changed is the literal string "false",
        // and the numeric student id becomes text by string concatenation.
        params.put("is_changed","false");
        params.put("student_id", student_id + "");
        OkHttps.getInstance().get(url, params, new OkHttpCallBack(this) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                super.onRequestBefore(url, isShowWait);
            }

            @Override
            public void onResponse(String json) {
                super.onResponse(json);
                JobApprovalListBean jobApprovalListBean = new Gson().fromJson(json, JobApprovalListBean.class);
                // The placeholder is looked up on each response. With zero rows it becomes
                // VISIBLE; otherwise it is set to GONE so it takes no layout space.
                View rl_empty_view = findViewById(R.id.rl_empty_view);
                if (jobApprovalListBean.getData().size() == 0) {
                    rl_empty_view.setVisibility(View.VISIBLE);
                } else {
                    rl_empty_view.setVisibility(View.GONE);
                }
                // Clearing before adding keeps rows from doubling up when the list is fetched
                // again after returning on request 600.
                dataList.clear();
                dataList.addAll(jobApprovalListBean.getData());
                jobApprovalListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);
            }
        }, true);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 600 triggers a refetch. resultCode is not checked, so even a cancelled
        // JobListActivity refreshes the list.
        if (requestCode == 600) {
            getJobApprovalList();
        }
    }
}
