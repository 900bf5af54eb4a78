/*
 * Lets a student or teacher create a daily, weekly or monthly work report and submit it to the
 * server. The chosen report kind (type), the chosen date (savedTime) and whether that date is
 * today (isToday) are kept in fields. The type dialog and the date picker update these fields, and
 * the create button reads them. On create, the role from the launching intent selects the student
 * or teacher branch, which builds a URL from the user id and report kind, adds the date or period
 * keys, and hands the map to a send method. Each send method checks that the summary and plan are
 * filled, adds the text fields, and sends the map by POST or PUT, closing the screen on success.
 */
package com.bratano.qa.xqpt.student.application;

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
import com.bigkoo.pickerview.view.TimePickerView;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.BaseActivity;
import com.bratano.qa.xqpt.common.bean.dataBean.MonthBean;
import com.bratano.qa.xqpt.common.bean.dataBean.WeekBean;
import com.bratano.qa.xqpt.http.OkHttpCallBack;
import com.bratano.qa.xqpt.http.OkHttps;
import com.bratano.qa.xqpt.utils.Constants;
import com.bratano.qa.xqpt.utils.DateUtils;
import com.bratano.qa.xqpt.utils.ToastUtil;
import com.bratano.qa.xqpt.utils.UserInfoUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CreateReportActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_report_time)
    TextView tvReportTime;
    @BindView(R.id.tv_report_type)
    TextView tvReportType;
    @BindView(R.id.et_work_summary)
    EditText etWorkSummary;
    @BindView(R.id.et_work_plan)
    EditText etWorkPlan;
    @BindView(R.id.et_feedback)
    EditText etFeedback;
    @BindView(R.id.ll_report_type)
    LinearLayout llReportType;
    @BindView(R.id.ll_report_time)
    LinearLayout llReportTime;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Index of the chosen report kind: 0 daily, 1 weekly, 2 monthly. It matches both the items
     * array of the type dialog and the switch cases of the create methods. It starts at 0, so a
     * daily report is created if the dialog is never opened.
     */
    private int type = 0;
    /**
     * Role read from the launching intent. Only "student" and "teacher" lead to a submission; any
     * other value makes the create button do nothing.
     */
    private String userType = "";
    /**
     * Chosen report date as yyyy-MM-dd text. initView sets it to today, and afterwards only a date
     * the picker accepts replaces it.
     */
    private String savedTime;
    /**
     * True while savedTime equals today's date. For daily reports it selects POST when true and
     * PUT when false. It starts true because savedTime starts as today.
     */
    private boolean isToday = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_report;
    }

    /**
     * Single handler for the four clickable views that CreateReportActivity_ViewBinding wires up,
     * dispatched by view id.
     */
    @OnClick({R.id.tv_back, R.id.tv_right, R.id.ll_report_type, R.id.ll_report_time})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                // Branches on the role string from the intent; an unmatched role falls through
                // without sending any request.
                switch (userType) {
                    case "student":
                        createStudentReport();
                        break;
                    case "teacher":
                        createTeacherReport();
                        break;

                }
                break;
            case R.id.ll_report_type:
                final String[] items = {"日报", "周报", "月报"};
                // The current type is passed as the preselected index, so reopening the dialog
                // shows the last choice. Picking position 1, for example, labels the screen as
                // weekly and sets type to 1, which the create methods map to the weeklyReports
                // path.
                DialogUIUtils.showSingleChoose(this, "选择类型", type, items, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        tvReportType.setText("汇报类型：" + text);
                        tvTitle.setText("创建" + text);
                        CreateReportActivity.this.type = position;
                    }
                }).show();
                break;
            case R.id.ll_report_time:
                // Closes the keyboard that the text fields may have opened before the picker
                // appears.
                hideSoftKeyboard();
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Only instants earlier than now are accepted. A later date leaves
                        // savedTime and isToday unchanged and only shows a toast.
                        if (date.getTime() < System.currentTimeMillis()) {
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            String time = format.format(date);
                            tvReportTime.setText("选择时间：" + time);
                            savedTime = time;
                            // Compares formatted dates, so any accepted time on today's date sets
                            // isToday. A day before today formats to different text, which clears
                            // the flag, and a daily report is then sent by PUT.
                            if (time.equals(getToday(false))) {
                                isToday = true;
                            } else {
                                isToday = false;
                            }
                        } else {
                            ToastUtil.showToast(CreateReportActivity.this, "请选择正确的时间");
                        }
                    }
                })
                        .build();
                pvTime.show();
                break;
            default:
                break;
        }

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Seeds savedTime with today and writes it to the time label, so a report can be created
        // without opening the picker. This runs after the views are bound, because getToday(true)
        // writes to tvReportTime.
        savedTime = getToday(true);
        init();
    }

    private void init() {
        DialogUIUtils.init(this);
        // The intent must carry an application_type extra, because switching on a null String
        // throws NullPointerException.
        userType = getIntent().getStringExtra("application_type");
        switch (userType) {
            case "student":
                break;
            case "teacher":
                break;
        }
        // The title starts on the daily kind to agree with the initial type of 0.
        tvTitle.setText("创建日报");
        tvRight.setText("创建");
        tvBack.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the path from the student's user id and the report kind. For example, id 12 with a
     * daily report gives URL_STUDENT + "12/dailyReports". Weekly and monthly reports always go by
     * POST.
     */
    private void createStudentReport() {
        // Reads the stored student login data; the user id becomes a segment of the request path.
        int id = UserInfoUtil.getStudentInfo(this).getData().getUser().getId();
        Map<String, String> map = new HashMap<>();
        switch (type) {
            case 0://日报

                String pathDaily = Constants.URL_STUDENT + id + "/dailyReports";
                // The date goes into the map before the send method validates the form. If
                // validation fails the map is dropped, and the next click builds a new one.
                map.put("report_date", savedTime);
                if (isToday) {
                    pushStudentReport(pathDaily, map);
                } else {
                    putStudentReport(pathDaily, map);
                }
                break;
            case 1://周报
                // DateUtils derives the week that contains savedTime; its week number and its
                // begin and end dates are sent instead of a single date.
                WeekBean bean = DateUtils.getTheWeek(savedTime);
                String pathWeekly = Constants.URL_STUDENT + id + "/weeklyReports";
                map.put("report_week", bean.getWeek_um());
                map.put("begin_date", bean.getBegin_data());
                map.put("end_date", bean.getEnd_data());
                pushStudentReport(pathWeekly, map);
                break;
            case 2://月报
                // Same as the weekly case, but for the month that contains savedTime.
                MonthBean monthBean = DateUtils.getTheMonth(savedTime);
                String pathMonthly = Constants.URL_STUDENT + id + "/monthlyReports";
                map.put("report_month", monthBean.getMonth());
                map.put("begin_date", monthBean.getBegin_data());
                map.put("end_date", monthBean.getEnd_data());
                pushStudentReport(pathMonthly, map);
                break;
        }
    }

    /**
     * Sends a student daily report for a past date by PUT. The summary and plan must be non-empty
     * after trimming, but the feedback may be empty. Besides the text fields, it adds the
     * student's name and class and school identity from stored login data; the "" + prefix turns
     * those values into strings for the map.
     */
    private void putStudentReport(String pathDaily, Map<String, String> map) {
        String content = etWorkSummary.getText().toString().trim();
        String plan = etWorkPlan.getText().toString().trim();
        String feedback = etFeedback.getText().toString().trim();
        // A failed check shows a toast and returns before any request, leaving the screen open
        // with the typed text intact.
        if (TextUtils.isEmpty(content)) {
            DialogUIUtils.showToast("请输入工作总结");
            return;
        }
        if (TextUtils.isEmpty(plan)) {
            DialogUIUtils.showToast("请输入工作计划");
            return;
        }
        map.put("student_name", UserInfoUtil.getStudentInfo(this).getData().getUser().getName());
        map.put("class_id", "" + UserInfoUtil.getStudentInfo(this).getData().getRole_date().getClass_id());
        map.put("class_name", "" + UserInfoUtil.getStudentInfo(this).getData().getRole_date().getClass_name());
        map.put("school_id", "" + UserInfoUtil.getStudentInfo(this).getData().getRole_date().getSchool_id());
        map.put("content", content);
        // The plan text is sent under the key harvest.
        map.put("harvest", plan);
        map.put("feedback", feedback);
        map.put("report_date", savedTime);
        // On success the screen returns RESULT_OK to the activity that started it and then closes.
        // The error path only runs the base callback's handling.
        OkHttps.getInstance().put(pathDaily, map, new OkHttpCallBack(this) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                super.onRequestBefore(url, isShowWait);
            }

            @Override
            public void onResponse(String result) {
                super.onResponse(result);
                DialogUIUtils.showToast("提交成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);
            }
        }, true);
    }

    /**
     * Mirrors createStudentReport, using the teacher's user id and URL_TEACHER. A daily report
     * dated today is sent by POST, an earlier one by PUT.
     */
    private void createTeacherReport() {
        int id = UserInfoUtil.getTeacherInfo(this).getData().getUser().getId();
        Map<String, String> map = new HashMap<>();
        switch (type) {
            case 0://日报

                String pathDaily = Constants.URL_TEACHER + id + "/dailyReports";
                map.put("report_date", savedTime);
                if (isToday) {
                    pushTeacherReport(pathDaily, map);
                } else {
                    putTeacherReport(pathDaily, map);
                }
                break;
            case 1://周报
                WeekBean bean = DateUtils.getTheWeek(savedTime);
                String pathWeekly = Constants.URL_TEACHER + id + "/weeklyReports";
                map.put("report_week", bean.getWeek_um());
                map.put("begin_date", bean.getBegin_data());
                map.put("end_date", bean.getEnd_data());
                pushTeacherReport(pathWeekly, map);
                break;
            case 2://月报
                MonthBean monthBean = DateUtils.getTheMonth(savedTime);
                String pathMonthly = Constants.URL_TEACHER + id + "/monthlyReports";
                map.put("report_month", monthBean.getMonth());
                map.put("begin_date", monthBean.getBegin_data());
                map.put("end_date", monthBean.getEnd_data());
                pushTeacherReport(pathMonthly, map);
                break;
        }
    }

    /**
     * Sends a teacher report by POST, both for a daily report dated today and for every weekly and
     * monthly report. It adds no name, class or school keys, only the three text fields on top of
     * the date keys the caller already put.
     */
    private void pushTeacherReport(String path, Map<String, String> map) {
        String content = etWorkSummary.getText().toString().trim();
        String plan = etWorkPlan.getText().toString().trim();
        String feedback = etFeedback.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            DialogUIUtils.showToast("请输入工作总结");
            return;
        }
        if (TextUtils.isEmpty(plan)) {
            DialogUIUtils.showToast("请输入工作计划");
            return;
        }
        map.put("content", content);
        map.put("harvest", plan);
        map.put("feedback", feedback);

        // On success the screen closes without setting a result code.
        OkHttps.getInstance().post(path, map, new OkHttpCallBack(this) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                super.onRequestBefore(url, isShowWait);
            }

            @Override
            public void onResponse(String result) {
                super.onResponse(result);
                DialogUIUtils.showToast("提交成功");
                finish();
            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);
            }
        }, true);
    }

    /**
     * Teacher counterpart of putStudentReport, used for a daily report dated before today. It
     * sends the same keys as pushTeacherReport, but by PUT.
     */
    private void putTeacherReport(String path, Map<String, String> map) {
        String content = etWorkSummary.getText().toString().trim();
        String plan = etWorkPlan.getText().toString().trim();
        String feedback = etFeedback.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            DialogUIUtils.showToast("请输入工作总结");
            return;
        }
        if (TextUtils.isEmpty(plan)) {
            DialogUIUtils.showToast("请输入工作计划");
            return;
        }
        map.put("content", content);
        map.put("harvest", plan);
        map.put("feedback", feedback);

        OkHttps.getInstance().put(path, map, new OkHttpCallBack(this) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                super.onRequestBefore(url, isShowWait);
            }

            @Override
            public void onResponse(String result) {
                super.onResponse(result);
                DialogUIUtils.showToast("提交成功");
                finish();
            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);
            }
        }, true);
    }

    /**
     * Sends a student report by POST, both for a daily report dated today and for every weekly and
     * monthly report. It adds the same identity and text keys as putStudentReport.
     */
    private void pushStudentReport(String path, Map<String, String> map) {
        String content = etWorkSummary.getText().toString().trim();
        String plan = etWorkPlan.getText().toString().trim();
        String feedback = etFeedback.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            DialogUIUtils.showToast("请输入工作总结");
            return;
        }
        if (TextUtils.isEmpty(plan)) {
            DialogUIUtils.showToast("请输入工作计划");
            return;
        }
        map.put("student_name", UserInfoUtil.getStudentInfo(this).getData().getUser().getName());
        map.put("class_id", "" + UserInfoUtil.getStudentInfo(this).getData().getRole_date().getClass_id());
        map.put("class_name", "" + UserInfoUtil.getStudentInfo(this).getData().getRole_date().getClass_name());
        map.put("school_id", "" + UserInfoUtil.getStudentInfo(this).getData().getRole_date().getSchool_id());
        map.put("content", content);
        map.put("harvest", plan);
        map.put("feedback", feedback);


        OkHttps.getInstance().post(path, map, new OkHttpCallBack(this) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                super.onRequestBefore(url, isShowWait);
            }

            @Override
            public void onResponse(String result) {
                super.onResponse(result);
                DialogUIUtils.showToast("提交成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);
            }
        }, true);
    }

    /**
     * Returns the current date as yyyy-MM-dd in the device's default time zone. With isUiRefresh
     * set to true it also writes that date into the time label. initView passes true to show the
     * starting date, while the picker passes false so the call only compares.
     */
    private String getToday(boolean isUiRefresh) {
        long time = System.currentTimeMillis();
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        if (isUiRefresh) {
            tvReportTime.setText("选择时间：" + format.format(date));
        }
        return format.format(date);
    }

}
