/*
 * Builds the teacher's application menu as four groups of entries and marks the entries that have
 * pending items. initView and onResume each attach a fresh ApplicationGroupAdapter over the same
 * dataList and request the current teacher's red-point flags. The response is parsed, and initData
 * rebuilds every group from scratch, passing each relevant flag into its entry. Each entry carries
 * an icon, a label, an extra string, the activity class it relates to and a flag.
 */
package com.bratano.qa.xqpt.teacher.application;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;

import com.google.gson.Gson;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.BaseFragment;
import com.bratano.qa.xqpt.common.activity.NearbyActivity;
import com.bratano.qa.xqpt.common.activity.QuestionnaireListActivity;
import com.bratano.qa.xqpt.common.activity.TraingRoomReservationActivity;
import com.bratano.qa.xqpt.common.adapter.ApplicationGroupAdapter;
import com.bratano.qa.xqpt.common.bean.dataBean.ApplicationBean;
import com.bratano.qa.xqpt.http.OkHttpCallBack;
import com.bratano.qa.xqpt.http.OkHttps;
import com.bratano.qa.xqpt.student.application.ReportActivity;
import com.bratano.qa.xqpt.teacher.announcement.ReleaseAnnouncementActivity;
import com.bratano.qa.xqpt.teacher.bean.ReponseBean.TodoRedPointBean;
import com.bratano.qa.xqpt.utils.Constants;
import com.bratano.qa.xqpt.utils.UserInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class TeaApplicationFragment extends BaseFragment {
    @BindView(R.id.rv_application)
    RecyclerView rvApplication;
    /**
     * Group list shared with the adapter. It is rebuilt in place and never reassigned.
     */
    private List<ApplicationBean> dataList = new ArrayList<>();
    private ApplicationGroupAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_application_tea;
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets up the list and starts loading the flags; onResume repeats the same steps.
        adapter = new ApplicationGroupAdapter(this.getContext(), dataList);
        rvApplication.setAdapter(adapter);
        rvApplication.setLayoutManager(new LinearLayoutManager(this.getContext()));
        getTodoRedPoint();
    }

    private void getTodoRedPoint() {
        int user_id = UserInfoUtil.getTeacherInfo(this.getContext()).getData().getUser().getId();
        String url = Constants.URL_TEACHER + user_id + "/todoRedPoint";
        OkHttps.getInstance().get(url, null, new OkHttpCallBack(this.getContext()) {
                    @Override
                    public void onRequestBefore(String url, boolean isShowWait) {
                        super.onRequestBefore(url, isShowWait);
                    }

                    @Override
                    public void onResponse(String result) {
                        super.onResponse(result);
                        TodoRedPointBean bean = new Gson().fromJson(result, TodoRedPointBean.class);
                        // initData reads bean.getData() without a null check, so the response must
                        // carry a data object.
                        initData(bean);
                    }

                    @Override
                    public void onError(boolean isServerError, String msg) {
                        super.onError(isServerError, msg);
                    }
                }, true
        );
    }

    private void initData(TodoRedPointBean bean) {
        // Clearing first means every load ends with exactly four groups. Two loads in a row, from
        // initView and then onResume, still leave four groups, not eight.
        dataList.clear();
        // The role string labels each group, and this one variable is reassigned before each group
        // is built.
        String role = "sign";
        List<ApplicationBean.DataBean> signList = new ArrayList<>();
        // The last constructor argument is the pending-item flag. The fourth is an extra string
        // that differs between entries sharing a class, such as "approval" and "change" for
        // JobApprovalActivity.
        signList.add(new ApplicationBean.DataBean(R.mipmap.icon_application_daily,
                "学生实习汇报", "", "学生实习汇报", SignViewActivity.class, bean.getData().isStudent_report()));
        signList.add(new ApplicationBean.DataBean(R.mipmap.he_examines,
                "实习总结批阅", "", "实习总结批阅", IntershipApprovalActivity.class, bean.getData().isStudent_summary_apply()));
        dataList.add(new ApplicationBean(role, signList));

        role = "approval";
        List<ApplicationBean.DataBean> approvalList = new ArrayList<>();
        approvalList.add(new ApplicationBean.DataBean(R.mipmap.icon_application_approval_intern,
                "实习申请审批", "", "approval", JobApprovalActivity.class, bean.getData().isStudent_job_apply_apply()));
        approvalList.add(new ApplicationBean.DataBean(R.mipmap.icon_application_approval_change,
                "变更申请审批", "", "change", JobApprovalActivity.class, bean.getData().isStudent_change_job_apply_apply()));
        approvalList.add(new ApplicationBean.DataBean(R.mipmap.icon_application_approval_stop,
                "结束申请审批", "", "stop", StopJobApprovalActivity.class, bean.getData().isStudent_finish_job_apply_apply()));
        // Entries built with a literal false never get the mark, whatever the response says.
        approvalList.add(new ApplicationBean.DataBean(R.mipmap.sign_in,
                "学生签到查看", "", "学生签到查看", SignViewActivity.class, false));
        approvalList.add(new ApplicationBean.DataBean(R.mipmap.leave,
                "学生请假审批", "", "", LeaveApprovalActivity.class, bean.getData().isStudent_leave_apply()));
        approvalList.add(new ApplicationBean.DataBean(R.mipmap.view,
                "查看附近实习生", "", "teacher", NearbyActivity.class, false));
        dataList.add(new ApplicationBean(role, approvalList));

        role = "tapp";
        List<ApplicationBean.DataBean> tappList = new ArrayList<>();
        tappList.add(new ApplicationBean.DataBean(R.mipmap.appointment,
                "实训室预约", "", "", TraingRoomReservationActivity.class, false));
        tappList.add(new ApplicationBean.DataBean(R.mipmap.notice,
                "发布通知", "", "", ReleaseAnnouncementActivity.class, false));
        tappList.add(new ApplicationBean.DataBean(R.mipmap.questionnaire,
                "问卷调查", "", "", QuestionnaireListActivity.class, false));
        dataList.add(new ApplicationBean(role, tappList));

        role = "teacher";
        List<ApplicationBean.DataBean> fappList = new ArrayList<>();
        fappList.add(new ApplicationBean.DataBean(R.mipmap.teachers,
                "教师工作汇报", "", "teacher", ReportActivity.class, false));
        dataList.add(new ApplicationBean(role, fappList));
        // One notify runs after all four groups are in place, so the adapter never sees a partly
        // built list.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume installs a new adapter and layout manager over the same dataList and then
        // fetches the flags again.
        adapter = new ApplicationGroupAdapter(this.getContext(), dataList);
        rvApplication.setAdapter(adapter);
        rvApplication.setLayoutManager(new LinearLayoutManager(this.getContext()));
        getTodoRedPoint();
    }
}
