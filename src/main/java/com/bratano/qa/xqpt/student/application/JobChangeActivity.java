/*
 * Lets a student ask to change or to end the internship now in progress; the "application_type"
 * intent extra ("change" or "stop") picks the mode. initView sets the title and calls getNowJob.
 * getNowJob fetches approved applications, keeps the most recently updated one as nowJob, and
 * loads its job details through getJobInfomation. The bottom button then either opens
 * JobListActivity in "change" mode, or for "stop" runs finishJob. finishJob needs nowJob and posts
 * a finish request with a typed reason. getJobInfomation's type argument chooses which views a
 * response fills.
 */
package com.bratano.qa.xqpt.student.application;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.Base2Activity;
import com.bratano.qa.xqpt.http.OkHttpCallBack;
import com.bratano.qa.xqpt.http.OkHttps;
import com.bratano.qa.xqpt.student.bean.reponse.JobApprovalListBean;
import com.bratano.qa.xqpt.student.bean.reponse.JobInfomationBean;
import com.bratano.qa.xqpt.utils.Constants;
import com.bratano.qa.xqpt.utils.ToastUtil;
import com.bratano.qa.xqpt.utils.UserInfoUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobChangeActivity extends Base2Activity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_back)
    TextView tvBack;
    /**
     * Set once in initView from the intent extra. Switching on a null String throws
     * NullPointerException, so the extra is required.
     */
    private String type;
    private static final String TAG = "JobChangeActivity";
    @BindView(R.id.tv_job_name)
    TextView tv_job_name;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_internship_address)
    TextView tv_internship_address;
    @BindView(R.id.tv_out_teacher_name)
    TextView tv_out_teacher_name;
    @BindView(R.id.tv_out_teacher_phone)
    TextView tv_out_teacher_phone;
    @BindView(R.id.tv_change_or_stop)
    TextView tv_change_or_stop;
    @BindView(R.id.tv_from_cname)
    TextView tv_from_cname;
    @BindView(R.id.tv_from_name)
    TextView tv_from_name;
    @BindView(R.id.tv_to_name)
    TextView tv_to_name;
    @BindView(R.id.tv_to_cname)
    TextView tv_to_cname;
    @BindView(R.id.ll_change_info)
    RelativeLayout ll_change_info;
    /**
     * Stays null until getNowJob's response arrives. finishJob checks it and refuses to go on
     * before then.
     */
    private JobApprovalListBean.DataBean nowJob;

    @OnClick({R.id.tv_back, R.id.tv_right, R.id.tv_change_or_stop})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:

                break;
            case R.id.tv_change_or_stop:
                // Any type other than "change" or "stop" matches no case, so the button then does
                // nothing.
                switch (type) {
                    case "change":
                        Intent intent = new Intent(this, JobListActivity.class);
                        intent.putExtra("application_type", "change");
                        // Started without a request code, so this screen does not reload when
                        // JobListActivity returns.
                        startActivity(intent);
                        break;
                    case "stop":
                        finishJob();
                        break;
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_change;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("application_type");
        // Both modes use the same button text and the same fetch; only the title differs.
        switch (type) {
            case "change":
                tv_change_or_stop.setText("申请");
                mTvTitle.setText("变更申请");
                getNowJob();
                break;
            case "stop":
                tv_change_or_stop.setText("申请");
                mTvTitle.setText("结束申请");
                getNowJob();
                break;
        }
    }

    /**
     * Asks for this student's applications flagged is_changed=true. If any exist, it shows the
     * change panel and loads the last row's jobs: change_from_id goes into the "from" views, and
     * change_to_id goes through the "now" path into the main detail block. With no rows it falls
     * back to getNowJob.
     */
    private void getChangJob() {
        int school_id = UserInfoUtil.getStudentInfo(this).getData().getRole_date().getSchool_id();
        int student_id = UserInfoUtil.getStudentInfo(this).getData().getUser().getId();
        String url = Constants.URL_SCHOOL + school_id + "/stuApplyJobs";
        Map<String, String> params = new HashMap<>();
        params.put("is_changed", "true");
        params.put("student_id", student_id + "");
        OkHttps.getInstance().get(url, params, new OkHttpCallBack(JobChangeActivity.this) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                super.onRequestBefore(url, isShowWait);
            }

            @Override
            public void onResponse(String json) {
                super.onResponse(json);
                JobApprovalListBean jobApprovalListBean = new Gson().fromJson(json, JobApprovalListBean.class);
                List<JobApprovalListBean.DataBean> data = jobApprovalListBean.getData();
                // The last element is taken unsorted, so the server's row order decides which
                // change is shown.
                if (data.size() != 0) {
                    ll_change_info.setVisibility(View.VISIBLE);
                    getJobInfomation(jobApprovalListBean.getData().get(data.size() - 1).getChange_from_id(), "from");
                    getJobInfomation(jobApprovalListBean.getData().get(data.size() - 1).getChange_to_id(), "now");
                    if (jobApprovalListBean.getData().get(data.size() - 1).getApprove_status().equals("未审核")) {
                        tv_change_or_stop.setText("变更申请审核中");
                        // With clickable false, the view no longer performs the bound click. No
                        // second change request can start while one is pending.
                        tv_change_or_stop.setClickable(false);
                    }
                } else {
                    getNowJob();
                }
            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);
            }
        }, true);
    }

    private void getNowJob() {
        int school_id = UserInfoUtil.getStudentInfo(this).getData().getRole_date().getSchool_id();
        int student_id = UserInfoUtil.getStudentInfo(this).getData().getUser().getId();
        String url = Constants.URL_SCHOOL + school_id + "/stuApplyJobs";
        Map<String, String> params = new HashMap<>();
        params.put("student_id", student_id + "");
        // The approve_status filter asks the server only for rows with that approval status.
        params.put("approve_status", "通过");
        OkHttps.getInstance().get(url, params, new OkHttpCallBack(JobChangeActivity.this) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                super.onRequestBefore(url, isShowWait);
            }

            @Override
            public void onResponse(String json) {
                super.onResponse(json);
                JobApprovalListBean jobApprovalListBean = new Gson().fromJson(json, JobApprovalListBean.class);
                List<JobApprovalListBean.DataBean> dataList = jobApprovalListBean.getData();
                // With no matching rows, a toast tells the user there is no internship in progress
                // and the screen closes.
                if (dataList.size() == 0) {
                    ToastUtil.showToast(JobChangeActivity.this, "当前没有正在进行的实习");
                    finish();
                } else {
                    // Sorts ascending by update_time, so the last element is the most recent one.
                    // For times 100, 300 and 200, the order becomes 100, 200, 300 and the row with
                    // 300 becomes nowJob. Long.compare avoids the overflow that subtracting two
                    // longs into an int could cause.
                    Collections.sort(dataList, new Comparator<JobApprovalListBean.DataBean>() {
                        @Override
                        public int compare(JobApprovalListBean.DataBean o1, JobApprovalListBean.DataBean o2) {
                            //正序
                            return Long.compare(o1.getUpdate_time(), o2.getUpdate_time());

                        }
                    });
                    nowJob = dataList.get(dataList.size() - 1);
                    // The details are looked up by the job info id, not by the application id that
                    // finishJob later puts in its URL.
                    getJobInfomation(nowJob.getJd_info_id(), "now");
                    Log.i(TAG, "onResponse: " + nowJob.getChange_from_id());
                }
            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);
            }
        }, true);

    }

    /**
     * Requests one application at URL_STUDENT plus the student id, "/stuApplyJob/" and jobId. The
     * response reaches only the base callback, and nothing on screen changes.
     */
    private void getJobApprovalInfo(int jobId) {
        int student_id = UserInfoUtil.getStudentInfo(this).getData().getUser().getId();
        String url = Constants.URL_STUDENT + student_id + "/stuApplyJob/" + jobId;
        OkHttps.getInstance().get(url, null, new OkHttpCallBack(JobChangeActivity.this) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                super.onRequestBefore(url, isShowWait);
            }

            @Override
            public void onResponse(String json) {
                super.onResponse(json);


            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);
            }
        }, true);
    }

    /**
     * Loads one job's details from URL_JOB_INFO + "/" + jobId and routes them by type. "from"
     * fills the previous-job pair, "to" fills the target-job pair, and "now" fills the main block
     * through setView; any other type leaves the views alone. Several calls may be in flight at
     * once and may finish in any order, each writing only its own views.
     */
    private void getJobInfomation(int jobId, String type) {
        // The slash is added here, so URL_JOB_INFO is expected to have no trailing one.
        String url = Constants.URL_JOB_INFO + "/" + jobId;
        OkHttps.getInstance().get(url, null, new OkHttpCallBack(JobChangeActivity.this) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                // The base hook always receives false here, whatever isShowWait value arrives.
                super.onRequestBefore(url, false);
            }

            @Override
            public void onResponse(String json) {
                super.onResponse(json);
                JobInfomationBean jobInfomationBean = new Gson().fromJson(json, JobInfomationBean.class);
                switch (type) {
                    case "from":
                        tv_from_cname.setText(jobInfomationBean.getData().getCompany_name());
                        tv_from_name.setText(jobInfomationBean.getData().getPost());
                        break;
                    case "to":
                        tv_to_cname.setText(jobInfomationBean.getData().getCompany_name());
                        tv_to_name.setText(jobInfomationBean.getData().getPost());
                        break;
                    case "now":
                        setView(jobInfomationBean);
                        break;
                }
            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);
            }
        }, true);


    }

    /**
     * Shows a dialog asking for the reason to end the current job, once getNowJob has found it. The
     * request is sent only when a non-blank reason is given.
     */
    private void finishJob() {
        // nowJob is still null if getNowJob has not answered yet or found nothing; then only a
        // toast is shown.
        if (nowJob == null) {
            ToastUtil.showToast(this, "当前没有正在进行的实习");
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dia_input_finashjob_description, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        EditText et_content = (EditText) view.findViewById(R.id.et_content);
        TextView ok = (TextView) view.findViewById(R.id.ok);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        // showCustomAlert builds the dialog around the inflated view, and show() displays it. The
        // two true flags are passed straight to the library.
        Dialog alertDialog = DialogUIUtils.showCustomAlert(JobChangeActivity.this, view, Gravity.CENTER, true, true).show();
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so input made only of whitespace counts as empty and gets the
                // prompt toast instead of a request.
                String description = et_content.getText().toString().trim();
                if (description.length() != 0) {
                    int student_id = UserInfoUtil.getStudentInfo(JobChangeActivity.this).getData().getUser().getId();
                    // The reason travels as a query parameter and the post body is null.
                    // Uri.encode escapes spaces, non-ASCII characters and reserved signs; for
                    // example "a b&c" becomes "a%20b%26c".
                    String url = Constants.URL_STUDENT + student_id + "/stuApplyJob/" + nowJob.getId() + "/finish" + "?description=" + Uri.encode(description);
                    OkHttps.getInstance().post(url, null, new OkHttpCallBack(JobChangeActivity.this) {
                        @Override
                        public void onRequestBefore(String url, boolean isShowWait) {
                            super.onRequestBefore(url, isShowWait);
                        }

                        @Override
                        public void onResponse(String json) {
                            super.onResponse(json);

                            ToastUtil.showToast(JobChangeActivity.this, "提交成功");
                            // The dialog closes only on success. On error it stays open with the
                            // typed text, so the user can send again.
                            alertDialog.dismiss();
                        }

                        @Override
                        public void onError(boolean isServerError, String msg) {
                            super.onError(isServerError, msg);
                        }
                    }, true);
                } else {
                    ToastUtil.showToast(JobChangeActivity.this, "请输入原因");
                }


            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; nowJob and the screen are left as they were.
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }


    /**
     * Writes a label before each field of the loaded job. String concatenation writes "null" when
     * a field is missing.
     */
    private void setView(JobInfomationBean jobInfomationBean) {
        tv_job_name.setText("岗位名称：" + jobInfomationBean.getData().getPost());
        tv_company_name.setText("公司名称：" + jobInfomationBean.getData().getCompany_name());
        tv_out_teacher_name.setText("校外老师姓名：" + jobInfomationBean.getData().getCompany_connector_name());
        tv_out_teacher_phone.setText("校外老师电话：" + jobInfomationBean.getData().getCompany_connector_phone());
        tv_internship_address.setText("实习地址：" + jobInfomationBean.getData().getWork_address());
    }
}
