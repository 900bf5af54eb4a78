/*
 * Shows a single daily, weekly or monthly report passed in through intent extras, and lets a
 * reviewer open approval for it. initView reads the extras, adjusts which views are visible from
 * userType, then setUI fills the text from the reportInfo bundle. The right-hand button opens
 * ApprovalActivity only in review mode and only while the report is unreviewed. An OK result from
 * approval is passed back to the caller and this screen closes.
 */
package com.bratano.qa.xqpt.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.BaseActivity;
import com.bratano.qa.xqpt.teacher.application.ApprovalActivity;

public class ReportInfoActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_act)
    TextView tv_act;
    @BindView(R.id.tv_class_name)
    TextView tv_class_name;
    @BindView(R.id.tv_work_summary)
    TextView tv_work_summary;
    @BindView(R.id.tv_work_plan)
    TextView tv_work_plan;
    @BindView(R.id.tv_work_feedback)
    TextView tv_work_feedback;
    @BindView(R.id.tv_comment_content)
    TextView tv_comment_content;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.iv_status)
    ImageView iv_status;

    /**
     * 0, 1 and 2 pick the day, week and month titles and approval type names. Any other value
     * leaves the title unchanged and sends an empty type name.
     */
    private int reportType;
    private String userType;
    private Bundle reportInfo;
    /**
     * Ends up false only when both the "isSelf" and "isApproval" extras are false. False turns on
     * review mode.
     */
    private boolean isSelf;
    private int reportId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rpeort_info;
    }

    @OnClick({R.id.tv_right, R.id.tv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                if (!isSelf) {//审阅
                    // reportInfo must carry comment_status. Only the exact value 未批阅 opens
                    // approval, so a report that is already reviewed ignores the tap.
                    String commentStatus = reportInfo.getString("comment_status");
                    String reportTypeName = "";
                    if (commentStatus.equals("未批阅")) {
                        switch (reportType) {
                            case 0://日报
                                reportTypeName = "dailyReport";
                                break;
                            case 1://周报
                                reportTypeName = "weeklyReport";
                                break;
                            case 2://月报
                                reportTypeName = "monthlyReport";
                                break;
                        }
                        Intent intent = new Intent();
                        intent.putExtra("type", reportTypeName);
                        intent.putExtra("reportId", reportId);
                        intent.setClass(this, ApprovalActivity.class);
                        // Request code 400 is matched in onActivityResult.
                        startActivityForResult(intent, 400);
                    }
                }
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        reportType = getIntent().getIntExtra("reportType", 0);
        userType = getIntent().getStringExtra("userType");
        reportId = getIntent().getIntExtra("reportId", 0);
        reportInfo = getIntent().getBundleExtra("reportInfo");
        isSelf = getIntent().getBooleanExtra("isSelf", true);//默认本人角色
        // Example: isSelf=false with no isApproval extra gives true, so no review. isSelf=false
        // with isApproval=false gives false, and the button reads 批阅.
        if (!isSelf) {//是否为审批角色
            isSelf = getIntent().getBooleanExtra("isApproval", true);//默认审批的身份
            if(!isSelf) {
                //审阅
                tvRight.setText("批阅");
            }
        }

        // userType must be non-null, since a switch on a null String throws. Values other than
        // teacher and student leave the views as the layout defines them.
        switch (userType) {
            case "teacher":
                tv_act.setVisibility(View.GONE);
                tv_class_name.setVisibility(View.GONE);
                tv_name.setVisibility(View.GONE);
                break;
            case "student":
                tv_act.setText("（学生）");
                ll_comment.setVisibility(View.VISIBLE);
                tv_comment_content.setText("还未批阅");
                break;
        }
        // setUI runs after the visibility changes and fills every field, including ones hidden for
        // teachers.
        setUI(reportInfo);
    }

    private void setUI(Bundle reportInfo) {
        tv_work_summary.setText(reportInfo.getString("content"));
        tv_work_plan.setText(reportInfo.getString("harvest"));
        tv_work_feedback.setText(reportInfo.getString("feedback"));

        tv_name.setText(reportInfo.getString("student_name"));
        tv_class_name.setText(reportInfo.getString("class_name"));

        // comment_status must be present, because equals is called on it below.
        String commentStatus = reportInfo.getString("comment_status");
        switch (reportType) {
            case 0://日报
                tvTitle.setText("日报详情");
                break;
            case 1://周报
                tvTitle.setText("周报详情");
                break;
            case 2://月报
                tvTitle.setText("月报详情");
                break;
            default:
                break;
        }
        // Only 已批阅 shows the status icon and replaces the text with the comment. For students,
        // every other status keeps the 还未批阅 placeholder.
        if (commentStatus.equals("已批阅")) {//已批阅
            iv_status.setVisibility(View.VISIBLE);
            String commentContent = reportInfo.getString("comment_content");
            tv_comment_content.setText("批阅内容：" + commentContent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning RESULT_OK and finishing hands the approval outcome back to whichever screen
        // opened this one.
        if (requestCode == 400 && resultCode == RESULT_OK) {//返回列表重新加载
            this.setResult(RESULT_OK);
            finish();
        }
    }
}
