/*
 * Collects a student's leave request (type, start and end day each with a morning or afternoon
 * half, and a reason) and posts it to the server. Every bound click goes through OnClick, which
 * opens a choice dialog or a date picker. Each date pick is followed by a half-day sheet in
 * showMoringOrAfternoon, which stores the text sent later and recomputes the length in half-days.
 * The start must be picked before the end. createLeava sends only once both halves, a reason and a
 * nonzero half-day count are set, and closes the screen on success.
 */
package com.bratano.qa.xqpt.student.application;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.BaseActivity;
import com.bratano.qa.xqpt.http.OkHttpCallBack;
import com.bratano.qa.xqpt.http.OkHttps;
import com.bratano.qa.xqpt.utils.Constants;
import com.bratano.qa.xqpt.utils.ToastUtil;
import com.bratano.qa.xqpt.utils.UserInfoUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学生请假申请
 */
public class LeaveApplicationActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.ll_leave_type)
    LinearLayout llLeavaType;
    @BindView(R.id.ll_leave_start_time)
    LinearLayout llLeavaStartTime;
    @BindView(R.id.ll_leave_end_time)
    LinearLayout llLeavaEndTime;
    @BindView(R.id.tv_leave_type)
    TextView tvLeaveType;
    @BindView(R.id.tv_leave_start_time)
    TextView tvLeaveStartTime;
    @BindView(R.id.tv_leave_end_time)
    TextView tvLeaveEndTime;
    @BindView(R.id.tv_leave_duration)
    TextView tvLeaveDuration;
    @BindView(R.id.et_leave_content)
    EditText etLeaveContent;
    @BindView(R.id.tv_push)
    TextView tv_push;

    /**
     * Leave type choices, filled in initView. typeRem indexes them and starts at 0, so the first
     * entry is sent if the user never opens the type dialog.
     */
    private CharSequence[] typeList;
    private int typeRem = 0;
    /**
     * Millisecond times of the picked start and end dates. 0 means not yet picked, which the end
     * picker and the half-day sheet both test.
     */
    private long startTime = 0;
    private long endTime = 0;
    /**
     * Half chosen in the sheet for start and end: 0 for the first item (morning), 1 for the second
     * (afternoon).
     */
    private int startPositon = 0;
    private int endPositon = 0;
    /**
     * Values sent to the server, written as yyyy-MM-dd, a colon, then the sheet item text. They
     * stay null until a half is picked, which createLeava checks.
     */
    private String begin_time_str;
    private String end_time_str;
    /**
     * Leave length in half-days, sent as half_day_num. 0 marks an unset or rejected range and
     * blocks submission.
     */
    private int daySummy = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_application;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("请假申请");
        tvRight.setText("请假历史");
        typeList = new CharSequence[]{"事假", "病假"};
    }

    @OnClick({R.id.tv_right, R.id.tv_back, R.id.ll_leave_type, R.id.ll_leave_start_time, R.id.ll_leave_end_time, R.id.tv_push})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_push:
                createLeava();
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, StudentLeaveHistoryActivity.class));
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_leave_type:
                // Opens with typeRem preselected, so reopening shows the last choice. The label
                // and the index are updated together.
                DialogUIUtils.showSingleChoose(this, "请假类型", typeRem, typeList, false, false, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        tvLeaveType.setText(text);
                        typeRem = position;
                    }
                }).show();
                break;

            case R.id.ll_leave_start_time:
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // startTime is stored before the half is chosen, so begin_time_str stays
                        // unchanged until a sheet item is clicked.
                        startTime = date.getTime();
                        showMoringOrAfternoon(date,0);
                    }
                }).build().show();
                break;
            case R.id.ll_leave_end_time:
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Rejects an end earlier than the start, and any end while no start is
                        // picked. An end equal to the start is allowed.
                        if (date.getTime() < startTime || startTime == 0) {
                            ToastUtil.showToast(LeaveApplicationActivity.this, "请选择正确的开始和结束时间");
                            return;
                        }
                        endTime = date.getTime();
                        showMoringOrAfternoon(date,1);
                    }
                }).build().show();
                break;
        }
    }

    /**
     * Checks the fields in order and reports only the first one missing. It then builds the form
     * from the stored student info and the chosen values, and posts it to the student's applyLeave
     * path.
     */
    private void createLeava() {
        if (TextUtils.isEmpty(begin_time_str)) {
            ToastUtil.showToast(this, "请选择开始时间");
            return;
        }
        if (TextUtils.isEmpty(end_time_str)) {
            ToastUtil.showToast(this, "请选择结束时间");
            return;
        }
        if (TextUtils.isEmpty(etLeaveContent.getText().toString().trim())) {
            ToastUtil.showToast(this, "请输入理由");
            return;
        }
        // Catches a range that showMoringOrAfternoon rejected, even when both time strings are
        // set.
        if (daySummy == 0) {
            ToastUtil.showToast(this, "请选择正确的开始和结束时间");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("student_name", UserInfoUtil.getStudentInfo(this).getData().getUser().getName());
        params.put("class_id", UserInfoUtil.getStudentInfo(this).getData().getRole_date().getClass_id() + "");
        params.put("class_name", UserInfoUtil.getStudentInfo(this).getData().getRole_date().getClass_name() + "");
        params.put("school_id", UserInfoUtil.getStudentInfo(this).getData().getRole_date().getSchool_id() + "");
        params.put("reason", etLeaveContent.getText().toString().trim());
        params.put("begin_time_str", begin_time_str);
        params.put("end_time_str", end_time_str);
        params.put("half_day_num", String.valueOf(daySummy));
        // Sends the label text of the chosen type, not its index.
        params.put("type", String.valueOf(typeList[typeRem]));
        int studentId = UserInfoUtil.getStudentInfo(this).getData().getUser().getId();
        // For example, student id 42 gives URL_STUDENT followed by "42/applyLeave".
        String url = Constants.URL_STUDENT + studentId + "/applyLeave";
        OkHttps.getInstance().post(url, params, new OkHttpCallBack(this) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                super.onRequestBefore(url, isShowWait);
            }

            @Override
            public void onResponse(String response) {
                // The screen closes only on a successful response. onError just passes to the base
                // callback, so the form stays open for another try.
                super.onResponse(response);
                ToastUtil.showToast(LeaveApplicationActivity.this, "申请成功");
                finish();
            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);
            }
        }, true);

    }

    /**
     * Asks for the half of the day after a date is picked. type 0 updates the start and 1 the end,
     * and each path recomputes daySummy from both stored halves.
     */
    private void showMoringOrAfternoon(final Date date, final int type) {
        List<TieBean> tieBeanList = new ArrayList<>();
        tieBeanList.add(new TieBean("上午"));
        tieBeanList.add(new TieBean("下午"));
        DialogUIUtils.showMdBottomSheet(LeaveApplicationActivity.this, true, "时间", tieBeanList, 1, false, false, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                // Only the calendar date of the picked time is shown and sent; the clock time is
                // dropped.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String leavaTime = formatter.format(date);
                switch (type) {
                    case 0:
                        tvLeaveStartTime.setText(leavaTime + " " + text);
                        begin_time_str = leavaTime + ":" + text;
                        startPositon = position;
                        // Recomputes only when an end already exists, so changing the start after
                        // the end keeps the duration in step.
                        if (endTime != 0) {

                            long dur = endTime - startTime;//时间差, 毫秒数
                            if (dur > 0) {
                                // day counts whole 24-hour spans, truncated. Example: morning of
                                // day 1 to afternoon of day 3 at the same clock time gives day =
                                // 2, days = 0 + 1 + 2 = 3.0, daySummy = 6.
                                long day = dur / (24 * 60 * 60 * 1000);
                                double days = (startPositon) * -0.5 + (endPositon + 1) * 0.5 + day;
                                daySummy = (int) (days / 0.5);
                                tvLeaveDuration.setText(days + "");
                            } else {
                                // Same day: count the half-days within one day. Morning to
                                // afternoon gives 1 − 0 + 1 = 2 half-days, shown as 1.0. A start
                                // after the end (a later day, or afternoon to morning) is rejected
                                // and clears daySummy, so it cannot be submitted.
                                int  dayHour = endPositon - startPositon;
                                if (dayHour >= 0 && dur == 0) {
                                    int halfDays = dayHour + 1;
                                    daySummy = halfDays;
                                    tvLeaveDuration.setText(halfDays * 0.5 + "");
                                } else {
                                    daySummy = 0;
                                    ToastUtil.showToast(LeaveApplicationActivity.this, "请选择正确的开始和结束时间");
                                }


                            }
                        }

                        break;
                    case 1:
                        // Stored before computing, so a later change of the start uses this end
                        // half.
                        endPositon = position;
                        tvLeaveEndTime.setText(leavaTime + " " + text);
                        end_time_str = leavaTime + ":" + text;
                        long dur = endTime - startTime;//时间差, 毫秒数
                        if (dur > 0) {
                            long day = dur / (24 * 60 * 60 * 1000);
                            // Same formula as for the start. Afternoon of day 1 to morning of day
                            // 2 gives -0.5 + 0.5 + 1 = 1.0, so daySummy = 2.
                            double days = (startPositon) * -0.5 + (position + 1) * 0.5 + day;
                            daySummy = (int) (days / 0.5);
                            tvLeaveDuration.setText(days + "");
                        } else {
                            // The end picker refused earlier dates, so here dur is 0. An afternoon
                            // start with a morning end gives -1 and is rejected.
                            int dayHour = position - startPositon;
                            if (dayHour >= 0) {
                                int halfDays = dayHour + 1;
                                daySummy = halfDays;
                                tvLeaveDuration.setText(halfDays * 0.5 + "");
                            } else {
                                daySummy = 0;
                                ToastUtil.showToast(LeaveApplicationActivity.this, "请选择正确的开始和结束时间");
                            }


                        }
                        break;

                }

            }
        }).show();
    }
}
