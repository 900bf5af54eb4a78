/*
 * Lets a student submit a two-part summary for the internship in progress. initView sets the title
 * from the "application_type" extra and calls getNowJob. getNowJob fetches the student's approved,
 * unchanged job applications and keeps the first as nowJob, or closes the screen if there are
 * none. Submitting needs both fields filled; createSummary then posts them as experiences and
 * problems under the student and job ids and closes the screen on success.
 */
package com.bratano.qa.xqpt.student.application;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.BaseActivity;
import com.bratano.qa.xqpt.http.OkHttpCallBack;
import com.bratano.qa.xqpt.http.OkHttps;
import com.bratano.qa.xqpt.student.bean.reponse.JobApprovalListBean;
import com.bratano.qa.xqpt.utils.Constants;
import com.bratano.qa.xqpt.utils.ToastUtil;
import com.bratano.qa.xqpt.utils.UserInfoUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 实习总结
 * 学期总结
 */

public class SummaryActivity extends BaseActivity {



    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    //实习总结
    @BindView(R.id.et_summary_content0)
    EditText etSummyContent0;
    @BindView(R.id.et_summary_content1)
    EditText etSummyContent1;

    @BindView(R.id.tv_push)
    TextView tvPush;

    /**
     * Holds the "application_type" extra; only "intern" and "semester" set a title, and any other
     * value leaves the title unchanged.
     */
    String type;


    /**
     * The switch handles tv_back and tv_push, and any other id falls through with no action.
     */
    @OnClick({2131231417, R.id.tv_back, 2131231407})
    public void OnClick(View view) {//监听控件点击事件
        switch (view.getId()) {//控件ID
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_push:
                String summary0 = etSummyContent0.getText().toString();
                String summary1 = etSummyContent1.getText().toString();
                // TextUtils.isEmpty is true for an empty string, so a blank field stops submission
                // with a toast, while whitespace-only text passes.
                if (TextUtils.isEmpty(summary0) || TextUtils.isEmpty(summary1)) {
                    ToastUtil.showToast(this,"请输入总结后提交");
                    return;
                }
                createSummary(summary0, summary1);

                break;
        }
    }

    //  当前进行中的实习岗位
    private JobApprovalListBean.DataBean nowJob;


    private void getNowJob() {

        // The school id here comes from the student info's role data, not from the user record.
        int schoolId = UserInfoUtil.getStudentInfo(this).getData().getRole_date().getSchool_id();
        int studentId = UserInfoUtil.getStudentInfo(this).getData().getUser().getId();

        String url = Constants.URL_SCHOOL + schoolId + "/stuApplyJobs";
        Map<String, String> params = new HashMap<>();
        // The filters are not changed, this student, and approval status 通过, and the first match
        // becomes nowJob.
        params.put("is_changed", "false");
        params.put("student_id", studentId + "");
        params.put("approve_status", "通过");

        OkHttps.getInstance().get(url, params, new OkHttpCallBack(this) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                super.onRequestBefore(url, isShowWait);
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);

                JobApprovalListBean last = new Gson().fromJson(response, JobApprovalListBean.class);
                // With no matching job the screen shows a toast and finishes, so no summary can be
                // written without a current internship.
                if (last.getData().size() == 0) {
                    ToastUtil.showToast(SummaryActivity.this, "当前没有正在进行的实习");
                    SummaryActivity.this.finish();
                    return;
                }
                // Only the first returned item is used, so the server's ordering decides which job
                // is chosen.
                nowJob = last.getData().get(0);
            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);
            }
        }, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_summary;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("application_type");

        switch (type) {
            case "intern":
                tvTitle.setText("实习总结");
                break;
            case "semester":
                tvTitle.setText("学期总结");
                break;
        }


        getNowJob();

    }



    /**
     * 实习总结新建
     */
    private void createSummary(String experiences,String problems) {
        // Blocks a submission made before getNowJob has answered or after it failed, when no job
        // id is known yet.
        if (nowJob == null) {
            ToastUtil.showToast(this, "当前没有正在进行的实习");
            return;
        }

        int studentId = UserInfoUtil.getStudentInfo(this).getData().getUser().getId();


        int jobId = nowJob.getId();


        // For example, student 7 and job 3 give Constants.URL_STUDENT + "7/stuApplyJob/3/summary".
        String url = Constants.URL_STUDENT + studentId + "/stuApplyJob/" + jobId + "/summary";
        Map<String, String> params = new HashMap<>();
        // The first text box goes under experiences and the second under problems, matching the
        // order OnClick passes them.
        params.put("experiences", experiences);
        params.put("problems", problems);

        OkHttps.getInstance().post(url, params, new OkHttpCallBack(this) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                super.onRequestBefore(url, isShowWait);
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);

                ToastUtil.showToast(SummaryActivity.this, "提交成功");
                // Finishing here, after the success toast, is the only way a successful post
                // closes the screen.
                SummaryActivity.this.finish();
            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);
            }
        }, true);
    }

}
