/*
 * Lets a teacher give a score and a written comment on one report. initView reads the report type
 * and id from the launching intent. The submit button checks that both inputs are filled, then
 * putApproval sends a PUT with the teacher id, score and comment. On success the screen shows a
 * toast, returns RESULT_OK to its caller and closes. Failures are left to the base callback's
 * onError.
 */
package com.bratano.qa.xqpt.teacher.application;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.Base2Activity;
import com.bratano.qa.xqpt.http.OkHttpCallBack;
import com.bratano.qa.xqpt.http.OkHttps;
import com.bratano.qa.xqpt.utils.Constants;
import com.bratano.qa.xqpt.utils.ToastUtil;
import com.bratano.qa.xqpt.utils.UserInfoUtil;

import java.util.HashMap;
import java.util.Map;

public class ApprovalActivity extends Base2Activity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_back)
    TextView tvBack;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.et_approval_mark)
    EditText etApprovalMark;

    @BindView(R.id.et_approval_content)
    EditText etApprovalContent;

    @BindView(R.id.tv_put)
    TextView tv_put;

    /**
     * Read from the "reportId" extra in initView, and 0 when the extra is absent. Together with
     * type it forms the comment URL, so both must be set before putApproval runs.
     */
    private int reportId;
    private String type;

    @OnClick({R.id.tv_back,R.id.tv_put})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_put:
                // Only the score is trimmed, so a score of only spaces counts as empty. The
                // comment is checked as typed, so only a field with no characters at all is
                // rejected.
                String score = etApprovalMark.getText().toString().trim();
                String content = etApprovalContent.getText().toString();
                if(TextUtils.isEmpty(score)){
                    ToastUtil.showShortToast(this,"请输入分数");
                    return;
                }
                if(TextUtils.isEmpty(content)){
                    ToastUtil.showShortToast(this,"请输入评价内容");
                    return;
                }
                // Reached only when both fields pass, so the request never carries an empty score.
                putApproval(score,content);
                break;
        }
    }

    private void putApproval(String score, String content) {
        Map<String,String> map = new HashMap<>();
        map.put("teacher_id",UserInfoUtil.getTeacherInfo(this).getData().getUser().getId()+"");
        map.put("comment_score",score);
        map.put("comment_content",content);
        // The path is type, then id, then "comment". For example, type "report" and reportId 12
        // give URL_API + "report/12/comment".
        String url = Constants.URL_API + type + "/" + reportId + "/comment";
        OkHttps.getInstance().put(url, map, new OkHttpCallBack(this) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                super.onRequestBefore(url, isShowWait);

            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                ToastUtil.showShortToast(ApprovalActivity.this,"批阅成功");
                // RESULT_OK tells the caller, if it started this screen for a result, that the
                // comment was saved. Backing out through tv_back sets no result.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);

            }
        }, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("日志批阅");
        type = getIntent().getStringExtra("type");
        reportId = getIntent().getIntExtra("reportId",0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approval;
    }

}
