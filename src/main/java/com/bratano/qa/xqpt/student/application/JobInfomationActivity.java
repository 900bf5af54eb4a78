/*
 * Shows one job's details and lets a student either apply for it or move an existing internship to
 * it. initView reads the job id and an application_type extra and labels the action button to
 * match. In change mode it also fetches the student's current approved internship into nowJob
 * while the job details load; the two requests run asynchronously with no ordering between them.
 * Tapping the button posts either a new application or a change request keyed on nowJob. On
 * success the screen toasts and finishes, and only the change path also sets RESULT_OK.
 */
package com.bratano.qa.xqpt.student.application;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.BaseActivity;
import com.bratano.qa.xqpt.http.OkHttpCallBack;
import com.bratano.qa.xqpt.http.OkHttps;
import com.bratano.qa.xqpt.student.bean.reponse.JobApprovalListBean;
import com.bratano.qa.xqpt.student.bean.reponse.JobInfomationBean;
import com.bratano.qa.xqpt.utils.Constants;
import com.bratano.qa.xqpt.utils.ToastUtil;
import com.bratano.qa.xqpt.utils.UserInfoUtil;

import java.util.HashMap;
import java.util.Map;

/*
 *
 *  职位详情
 *
 *
 */

public class JobInfomationActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_job_name)
    TextView tv_job_name;
    @BindView(R.id.tv_recruitment_number)
    TextView tv_recruitment_number;
    @BindView(R.id.tv_wages)
    TextView tv_wages;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_professional_requirements)
    TextView tv_professional_requirements;
    @BindView(R.id.tv_internship_address)
    TextView tv_internship_address;
    @BindView(R.id.tv_total_address)
    TextView tv_total_address;
    @BindView(R.id.tv_out_teacher_name)
    TextView tv_out_teacher_name;
    @BindView(R.id.tv_out_teacher_phone)
    TextView tv_out_teacher_phone;
    @BindView(R.id.tv_application_deadline)
    TextView tv_application_deadline;
    @BindView(R.id.tv_applicate)
    TextView tv_applicate;

    /**
     * Last parsed details response, set in getJobInfomation just before setJobData renders it.
     */
    private JobInfomationBean jobInfomationBean;

    /**
     * Job shown here, taken from the jobId extra, and 0 when that extra is absent; it feeds the
     * details URL, the apply URL and the change request's jd_id.
     */
    private int jobId;
    /**
     * Expected to be "approval" or "change"; it drives both the button label and the click action,
     * and any other value leaves the label as laid out and makes the button do nothing.
     */
    private String type;
    private JobApprovalListBean.DataBean nowJob;

    /**
     * tv_right is bound here but has no case, so its clicks do nothing; the apply button
     * dispatches on type with the same two cases as initView.
     */
    @OnClick({
            R.id.tv_back,
            R.id.tv_right,
            R.id.tv_applicate
    })
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_applicate:
                switch (type){
                    case "approval":
                        pushApproval();
                        break;
                    case "change":
                        pushChangeApproval();
                        break;
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_infomation;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        mTvTitle.setText("职位详情");
        Intent intent = getIntent();
        jobId = intent.getIntExtra("jobId", 0);
        type = getIntent().getStringExtra("application_type");
        // type must be set by the caller, because switching on a null String throws
        // NullPointerException.
        switch (type){
            case "approval":
                tv_applicate.setText("申请");
                break;
            case "change":
                tv_applicate.setText("变更申请");
                // Only change mode needs the current internship, so the lookup starts here, giving
                // nowJob a chance to be filled before the user taps the button.
                getNowJob();
                break;
        }

        getJobInfomation(jobId);
    }

    //获取职位信息
    private void getJobInfomation(int id) {
        // Example: id 42 gives URL_JOB_INFO + "/42".
        String url = Constants.URL_JOB_INFO + "/" + id;
        OkHttps.getInstance().get(url, null, new OkHttpCallBack(this) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                // Passes false for isShowWait whatever the caller asked; both post requests use
                // the same override.
                super.onRequestBefore(url, false);
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                jobInfomationBean = new Gson().fromJson(response, JobInfomationBean.class);
                setJobData(jobInfomationBean);
            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);
            }
        }, true);
    }

    //设置数据
    private void setJobData(JobInfomationBean jobInfomationBean) {
        // Each line prefixes a label to the raw field, so a null field is shown as the text "null"
        // through string concatenation.
        JobInfomationBean.DataBean data = jobInfomationBean.getData();
        tv_job_name.setText("岗位名称: " + data.getPost());
        tv_company_name.setText("公司名称：" + data.getCompany_name());
        tv_out_teacher_name.setText("校外老师姓名：" + data.getCompany_connector_name());
        tv_out_teacher_phone.setText("公司校外老师电话：" + data.getCompany_connector_phone());
        tv_wages.setText("工资待遇：" + data.getSalary());
        tv_internship_address.setText("实习地址：" + data.getWork_address());
        tv_recruitment_number.setText("招聘人数：" + data.getHire_count());
    }


    //申请变更实习
    private void pushChangeApproval() {
        // nowJob is only set once getNowJob succeeds with a non-empty list.
        if (nowJob == null) {
            ToastUtil.showToast(this, "当前没有正在进行的实习");
            return;
        }
        // The student id is read from the stored login info on every call rather than cached.
        int id = UserInfoUtil.getStudentInfo(this).getData().getUser().getId();
        // Example: student 12 with current application 5 gives URL_STUDENT +
        // "12/stuApplyJob/5/change".
        String url = Constants.URL_STUDENT + id + "/stuApplyJob/"+ nowJob.getId()+"/change";
        Map<String, String> params = new HashMap<>();
        params.put("live_school", "true");
        params.put("live_address", "");
        params.put("description", "");
        // The target job travels as jd_id, while the application being changed is named in the URL
        // path.
        params.put("jd_id", "" + jobId);
        OkHttps.getInstance().post(url, params, new OkHttpCallBack(this) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                super.onRequestBefore(url, false);
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                ToastUtil.showToast(JobInfomationActivity.this, "已申请");
                // RESULT_OK is set before finish so the caller sees a completed change.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);
            }
        }, true);
    }

    //申请实习
    private void pushApproval() {
        int id = UserInfoUtil.getStudentInfo(this).getData().getUser().getId();
        // Example: student 12 applying to job 42 gives URL_STUDENT + "12/jdInfo/42/apply".
        String url = Constants.URL_STUDENT + id + "/jdInfo/" + jobId + "/apply";
        Map<String, String> params = new HashMap<>();
        params.put("live_school", "true");
        params.put("live_address", "");
        params.put("description", "");
        OkHttps.getInstance().post(url, params, new OkHttpCallBack(this) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                super.onRequestBefore(url, false);
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                ToastUtil.showToast(JobInfomationActivity.this, "已申请");
                // No result is set here, so the caller receives RESULT_CANCELED; JobListActivity
                // still closes because it only checks the request code.
                finish();
            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);
            }
        }, true);
    }

    //获取实习记录
    private void getNowJob() {
        // The school id comes from the role data in the stored login info and scopes the query
        // URL.
        int school_id = UserInfoUtil.getStudentInfo(this).getData().getRole_date().getSchool_id();
        int id = UserInfoUtil.getStudentInfo(this).getData().getUser().getId();
        String url = Constants.URL_SCHOOL + school_id + "/stuApplyJobs";
        Map<String,String> params = new HashMap<>();
        // These filters ask for the student's unchanged applications whose approval status is
        // "通过".
        params.put("is_changed","false");
        params.put("student_id",id+"");
        params.put("approve_status","通过");
        OkHttps.getInstance().get(url, params, new OkHttpCallBack(this) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                super.onRequestBefore(url, isShowWait);
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);

                JobApprovalListBean jobApprovalList = new Gson().fromJson(response,JobApprovalListBean.class);
                // The first matching record is taken as the current internship, in whatever order
                // the server returns them.
                if (jobApprovalList.getData().size()!=0){
                    nowJob = jobApprovalList.getData().get(0);
                }else {
                    // With no matching internship there is nothing to change, so the screen closes
                    // right after the toast.
                    ToastUtil.showToast(JobInfomationActivity.this,"当前没有正在进行的实习");
                    finish();
                }

            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);
            }
        }, true);
    }
}
