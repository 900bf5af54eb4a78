/*
 * Lists a teacher's student job applications, either first applications or change requests
 * depending on the application_type extra, and lets the teacher pass or reject one that is not yet
 * reviewed. initView wires the list and loads rows filtered by the current status text, and the
 * status picker reloads the list with the chosen status. Tapping an unreviewed row opens a confirm
 * dialog whose buttons call createApproval, and a successful approval reloads the list. dataList
 * is shared with the adapter and is only cleared and refilled in place, so the adapter always sees
 * the same list object.
 */
package com.bratano.qa.xqpt.teacher.application;

import android.app.Dialog;
import android.content.Intent;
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
import com.bratano.qa.xqpt.student.application.JobListActivity;
import com.bratano.qa.xqpt.student.bean.reponse.JobApprovalListBean;
import com.bratano.qa.xqpt.teacher.adapter.JobApprovalAdapter;
import com.bratano.qa.xqpt.utils.Constants;
import com.bratano.qa.xqpt.utils.ToastUtil;
import com.bratano.qa.xqpt.utils.UserInfoUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobApprovalActivity extends Base2Activity {

    private static final String TAG = "JobApprovalActivity";
    private String apply_type;

    /**
     * One handler serves all three ids; each bound view routes its clicks here, and the view's id
     * picks the action.
     */
    @OnClick({R.id.tv_right, R.id.tv_back, R.id.ll_status})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                //点击跳转至查看
                Intent intent = new Intent(this, JobListActivity.class);
                intent.putExtra("application_type", "view");
                startActivity(intent);
                break;
            case R.id.ll_status:
                showStatusChoose();
                break;
        }
    }


    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_empty_view)
    View rl_empty_view;

    @BindView(R.id.rv_job_approval_list)
    SwipeMenuRecyclerView rv_job_approval_list;
    private JobApprovalAdapter jobApprovalAdapter;

    private List<JobApprovalListBean.DataBean> dataList = new ArrayList<>();
    @BindView(R.id.tv_status)
    TextView tvStatus;
    /**
     * Index of the picked item in showStatusChoose's array, starting at 0 for "未审核"; it preselects
     * that item when the picker opens again.
     */
    private int statusType =0;
    /**
     * Filter used by initView and by the reload after each approval; nothing reassigns it, so
     * those loads always filter by "未审核".
     */
    private String statusText ="未审核";
    @BindView(R.id.ll_status)
    LinearLayout llStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_approval;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The extra must be "approval" or "change": switching on a null string throws, and any
        // other value leaves the title unset and loads nothing.
        apply_type = getIntent().getStringExtra("application_type");

        rv_job_approval_list.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。
        rv_job_approval_list.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Only rows whose approve_status equals "未审核" open the dialog, and taps on other
                // rows do nothing. position indexes dataList directly, which matches the adapter
                // because both use the same list.
                if(dataList.get(position).getApprove_status().equals("未审核")) {
                    //点击审核
                    showCustomDialog("实习申请","是否同意此学生的实习申请" ,dataList.get(position).getId());
                }


            }


        });
        jobApprovalAdapter = new JobApprovalAdapter(this, dataList);
        rv_job_approval_list.setAdapter(jobApprovalAdapter);

        switch (apply_type) {
            case "approval"://实习申请审批
                tvTitle.setText("实习申请审批");
                getJobApprovalList(statusText);
                break;
            case "change"://变更申请审批
                tvTitle.setText("变更申请审批");
                getJobApprovalList(statusText);
                break;

        }

    }

    /**
     * 显示自定义Dialog提示
     */
    private void showCustomDialog(String title,String content,int stu_apply_id) {
        LayoutInflater inflater = LayoutInflater.from(JobApprovalActivity.this);
        final View view = inflater.inflate(R.layout.layout_alert_dialog, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView ok = (TextView) view.findViewById(R.id.ok);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        tv_title.setText(title);

        tv_content.setText(content);
        // showCustomAlert builds the dialog around the inflated view and the trailing show()
        // displays it; ok and cancel get their listeners right after, before any tap can reach
        // them.
        final Dialog alertDialog = DialogUIUtils.showCustomAlert(JobApprovalActivity.this, view, Gravity.CENTER, true, true).show();
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //同意

                createApproval("通过",stu_apply_id);
                // The dialog closes as soon as the request is sent, without waiting for the
                // result.
                alertDialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拒绝
                createApproval("拒绝",stu_apply_id);
                alertDialog.dismiss();
            }
        });

        alertDialog.show();

    }

    /**
     * 显示状态选择的
     */
    private void showStatusChoose() {
        // Item order fixes the mapping: position 0 is "未审核", 1 is "通过" and 2 is "拒绝". The picked
        // text itself, not the index, is sent as approve_status.
        String[] stringsItem = {"未审核","通过","拒绝"};
        final Dialog alertdiaog = DialogUIUtils.showSingleChoose(this, "选择类型", statusType, stringsItem, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                //选择
                tvStatus.setText("选择状态：" + text);
                //记录选中的状态
                statusType =position;
                // text+"" turns the CharSequence into the String the request needs; for example,
                // picking "拒绝" reloads the list with approve_status=拒绝.
                getJobApprovalList(text+"");
            }
        });
        alertdiaog.show();
    }

    //提交审批
    private void createApproval(String status,int stuApplyId){
        // The teacher id comes from the stored teacher info; the call chain expects data and user
        // to be present.
        int id = UserInfoUtil.getTeacherInfo(JobApprovalActivity.this).getData().getUser().getId();

        Map<String,String> params = new HashMap<>();
        // The status goes in the query string and the request body is null. For example, teacher 7
        // passing application 42 builds URL_TEACHER + "7/jdApprove/42?approve_status=通过".
        String URL = Constants.URL_TEACHER+id+"/jdApprove/"+stuApplyId+"?approve_status="+status;

        OkHttps.getInstance().put(URL, null, new OkHttpCallBack(this) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                super.onRequestBefore(url, isShowWait);
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                // The reload uses statusText, so a row that was just approved drops out of the
                // "未审核" list.
                ToastUtil.showToast(JobApprovalActivity.this,"已审核");
                //请求数据
                getJobApprovalList(statusText);
            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);
            }
        }, true);
    }

    private void getJobApprovalList(String status) {

        // The school id here comes from the teacher's role data, not from the user record.
        int school_id = UserInfoUtil.getTeacherInfo(JobApprovalActivity.this).getData().getRole_date().getSchool_id();
        int id = UserInfoUtil.getTeacherInfo(JobApprovalActivity.this).getData().getUser().getId();
        String URL = Constants.URL_SCHOOL + school_id + "/stuApplyJobs";
        Map<String, String> params = new HashMap<>();
        params.put("teacher_id",id+"");
        params.put("approve_status",status);
        //字段为is_changed，若为true为变更申请，false为实习申请。
        switch (apply_type){
            case "approval"://实习申请审批
                params.put("is_changed","false");
                break;
            case "change"://变更申请审批
                params.put("is_changed","true");
                break;

        }

        OkHttps.getInstance().get(URL, params, new OkHttpCallBack(this) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                super.onRequestBefore(url, isShowWait);
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);

                JobApprovalListBean bean = new Gson().fromJson(response, JobApprovalListBean.class);
                // Old rows are cleared before the null check, so a response without data empties
                // the list and also shows the empty view.
                dataList.clear();
                if (bean.getData() ==null || bean.getData().size() ==0) {
                    rl_empty_view.setVisibility(View.VISIBLE);

                } else {
                    rl_empty_view.setVisibility(View.GONE);

                }
                if (bean.getData() != null) {
                    dataList.addAll(bean.getData());
                }
                jobApprovalAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);
            }
        }, true);
    }

}
