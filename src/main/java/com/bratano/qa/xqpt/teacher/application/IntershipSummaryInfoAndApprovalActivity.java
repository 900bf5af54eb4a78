/*
 * Shows one internship summary and lets the teacher submit a written comment on it. initView reads
 * summary_id from the intent and fetches the detail, which fills the title, the student
 * information and the summary text. The approve button checks that the comment is not empty, then
 * PUTs it under the teacher's path. After a successful PUT the screen shows a toast, sets
 * RESULT_CANCELED (the code the list screen checks before reloading) and finishes.
 */
package com.bratano.qa.xqpt.teacher.application;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.Base2Activity;
import com.bratano.qa.xqpt.http.OkHttpCallBack;
import com.bratano.qa.xqpt.http.OkHttps;
import com.bratano.qa.xqpt.teacher.bean.ReponseBean.IntershipSummyInfomationBean;
import com.bratano.qa.xqpt.utils.Constants;
import com.bratano.qa.xqpt.utils.ToastUtil;
import com.bratano.qa.xqpt.utils.UserInfoUtil;

import java.util.HashMap;
import java.util.Map;

public class IntershipSummaryInfoAndApprovalActivity extends Base2Activity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_back)
    TextView tvBack;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.tv_student_info)
    TextView tv_student_info;

    @BindView(R.id.tv_summary_content)
    TextView tv_summary_content;

    @BindView(R.id.tv_approval)
    TextView tv_approval;

    @BindView(R.id.et_summary_approval_content)
    TextView et_summary_approval_content;

    /**
     * Taken from the "summary_id" extra, and 0 when the extra is absent. It is used by both the
     * detail GET and the comment PUT.
     */
    private int summary_id;
    private String approvalStatus = "未批阅";


    /**
     * The comment field is in the click binding, but the switch has no case for it, so clicking it
     * falls to default and does nothing here.
     */
    @OnClick({R.id.tv_back,R.id.tv_approval,R.id.et_summary_approval_content})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_approval:
                approval();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        summary_id = getIntent().getIntExtra("summary_id",0);
        getSummaryInfo();
    }

    private void approval() {
        // Trimmed, so a comment of only whitespace is rejected with a toast and no request is
        // sent.
        String content = et_summary_approval_content.getText().toString().trim();
        if(TextUtils.isEmpty(content)){
            ToastUtil.showToast(this,"请输入批阅内容");
            return;
        }
        int teacherId = UserInfoUtil.getTeacherInfo(this).getData().getUser().getId();
        // For example, teacher 7 and summary 42 give URL_TEACHER + "7/commenSummary/42".
        String url = Constants.URL_TEACHER + teacherId + "/commenSummary/" + summary_id;
        Map<String,String> map = new HashMap<>();
        map.put("comment_content",content);
        OkHttps.getInstance().put(url, map, new OkHttpCallBack(this) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                super.onRequestBefore(url, isShowWait);

            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                ToastUtil.showToast(IntershipSummaryInfoAndApprovalActivity.this,"批阅完成");
                // RESULT_CANCELED is the code IntershipApprovalActivity checks for request 1001
                // before reloading its list. Changing it here would stop that reload after a save.
                setResult(Activity.RESULT_CANCELED);
                finish();
            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);

            }
        }, true);

    }

    /**
     * 获取实习总结详情接口
     */
    private void getSummaryInfo(){
        // For example, summary 42 gives URL_API + "internshipSummary/42". No query map is passed.
        String url = Constants.URL_API + "internshipSummary" +"/" + summary_id;
        OkHttps.getInstance().get(url, null, new OkHttpCallBack(this) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                super.onRequestBefore(url, isShowWait);

            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                IntershipSummyInfomationBean bean = new Gson().fromJson(response,IntershipSummyInfomationBean.class);
                // The title is set only here, so it stays blank until the detail response arrives.
                tvTitle.setText(bean.getData().getStudent_name()+"的实习总结");
                // The fields are separated by blank lines. The company name comes from the nested
                // student_jd_apply object in the response.
                tv_student_info.setText("学生姓名："+bean.getData().getStudent_name()+"\n\n班级："+bean.getData().getClass_name()+"\n\n公司名称："+bean.getData().getStudent_jd_apply().getCompany_name());
                // Experiences and problems each follow their own heading, with a blank line
                // between the two sections.
                tv_summary_content.setText("经验交流和实习成果：\n" + bean.getData().getExperiences() + "\n\n" +
                        "问题和建议：" + "\n" + bean.getData().getProblems());
            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);

            }
        }, true);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intership_summary_info_and_approval;
    }
}
