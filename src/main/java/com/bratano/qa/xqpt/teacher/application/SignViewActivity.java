/*
 * Shows pie-chart statistics for one class under the application type named by the launching
 * intent's "application_type" extra. initView stamps today's date, requests the teacher's classes,
 * styles the chart and sets row visibility for the type. When the classes arrive, the first class
 * is selected, and for the sign-in or report type the matching summary request runs and setData
 * turns its counts into pie slices. The fields classId, savedTime and reportType hold the current
 * selection. The time picker and type dialog update them and refetch, the class sheet only updates
 * them, and the view-all button forwards them to a list screen.
 */
package com.bratano.qa.xqpt.teacher.application;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.BaseActivity;
import com.bratano.qa.xqpt.http.OkHttpCallBack;
import com.bratano.qa.xqpt.http.OkHttps;
import com.bratano.qa.xqpt.teacher.bean.ReponseBean.ClassListBean;
import com.bratano.qa.xqpt.teacher.bean.ReponseBean.ReportSummyBean;
import com.bratano.qa.xqpt.teacher.bean.ReponseBean.SignSummyBean;
import com.bratano.qa.xqpt.utils.Constants;
import com.bratano.qa.xqpt.utils.DateUtils;
import com.bratano.qa.xqpt.utils.UserInfoUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 签到、实习汇报等统计查看，
 * 班级选择面板
 */
public class SignViewActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_class)
    LinearLayout llClass;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_sign_time)
    TextView tvSignTime;
    @BindView(R.id.ll_sign_time)
    LinearLayout llSignTime;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.pie_sign)
    PieChart mPieChart;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.v_v1)
    View v1;
    @BindView(R.id.v_v2)
    View v2;
    private List<PieData> mDatas = new ArrayList<>();
    /**
     * Set once from the intent extra in initView and switched on everywhere. Switching on a null
     * String throws NullPointerException, so the extra must be present. A value that matches no
     * case makes each of those steps do nothing.
     */
    private String type;
    /**
     * Always in yyyy-MM-dd form, because both getToday and the time picker format it that way;
     * DateUtils derives the week and month keys from it.
     */
    private String savedTime;//保存一下时间，用于查看全部的时候传
    /**
     * Index into the type dialog's choices: 0, 1 and 2 select the daily, weekly and monthly report
     * paths and time keys. It is also passed to the dialog as the preselected item.
     */
    private int reportType;//表明type类型，用于查看全部
    /**
     * Stays 0 until the class list loads; every summary request and the view-all intent use its
     * current value.
     */
    private int classId;//班级id
    /**
     * Filled by getClasses in the order the server returns. showClassList builds the sheet in the
     * same order, so a sheet position indexes straight back into this list.
     */
    private List<ClassListBean.DataBean> classList = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_view;
    }

    @OnClick({R.id.ll_class, R.id.ll_sign_time, R.id.ll_type, R.id.tv_all, R.id.tv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_class://班级选择面板
                showClassList();
                break;
            case R.id.ll_sign_time:
                // The callback reformats the chosen date, stores it in savedTime, and refetches
                // only for the two types that have a summary request; for the other types only the
                // label changes.
                TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        String time = format.format(date);
                        tvSignTime.setText("选择时间：" + time);
                        savedTime = time;
                        switch (type) {
                            case "学生签到查看":
                                getSignContent(classId);
                                break;
                            case "实习总结批阅":

                                break;
                            case "学期总结批阅":

                                break;
                            case "学生实习汇报":
                                getReportSourse(classId);
                                break;
                            case "实习计划审批":

                                break;
                        }
                    }
                });
                builder.build().show();

                break;
            case R.id.ll_type:
                // For types other than the plan and report types, this array stays empty.
                String[] list = new String[0];
                switch (type) {
                    case "实习计划审批":
                        list = new String[]{"实习申请", "更改申请", "结束申请"};
                        break;
                    case "学生实习汇报":
                        list = new String[]{"日报", "周报", "月报"};
                        break;
                }
                // reportType is the preselected index, so the dialog opens on the current choice.
                // The chosen position replaces reportType for every type, but only the report type
                // refetches.
                DialogUIUtils.showSingleChoose(this, "选择类型", reportType, list, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                       tvType.setText("选择类型："+text);
                        reportType=position;
                        switch (type) {
                            case "实习计划审批":

                                break;
                            case "学生实习汇报":
                                getReportSourse(classId);
                                break;
                        }
                    }
                }).show();
                break;
            case R.id.tv_all:
                // setClass runs only in the sign and report branches, and the component check
                // below depends on that.
                Intent intent = new Intent();
                switch (type) {
                    case "学生签到查看":
                        intent.setClass(this, SignSummyActivity.class);
                        intent.putExtra("time", savedTime);
                        intent.putExtra("classId", classId);
                        break;
                    case "实习总结批阅":

                        break;
                    case "学期总结批阅":

                        break;
                    case "实习计划审批":

                        break;
                    case "学生实习汇报":
                        intent.setClass(this, ReportSummyActivity.class);
                        intent.putExtra("type", reportType);
                        // The time extra mirrors the report_time that getReportSourse sends for
                        // the same reportType, so the list screen opens on the period the chart
                        // shows. With reportType 1, for example, it carries the week key that
                        // DateUtils derives from savedTime.
                        switch (reportType) {
                            case 0:
                                intent.putExtra("time", savedTime);
                                break;
                            case 1:
                                intent.putExtra("time", DateUtils.getTheWeek(savedTime).getWeek_um());
                                break;
                            case 2:
                                intent.putExtra("time", DateUtils.getTheMonth(savedTime).getMonth());
                                break;
                        }
                        intent.putExtra("classId", classId);
                        break;
                }
                // The review and plan types have no list screen, so nothing is started for them.
                if (intent.getComponent() != null) {
                    this.startActivity(intent);
                }
                break;
            case R.id.tv_back:
                this.finish();
                break;
        }
    }

    private void initData() {
        // Only adjusts visible rows and the initial type label; it sends no request. The plan and
        // report types start on the dialog's first choice, which matches reportType's default of
        // 0.
        switch (type) {
            case "学生签到查看":

                break;
            case "实习总结批阅":
                llSignTime.setVisibility(View.GONE);
                v1.setVisibility(View.GONE);
                break;
            case "学期总结批阅":

                break;
            case "实习计划审批":
                llSignTime.setVisibility(View.GONE);
                llType.setVisibility(View.VISIBLE);
                tvType.setText("选择类型：实习申请");
                break;
            case "学生实习汇报":
                llType.setVisibility(View.VISIBLE);
                v2.setVisibility(View.VISIBLE);
                tvType.setText("选择类型：日报");
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getToday(true) writes the date label and gives savedTime its first value before any
        // request reads it. type must be read before getClasses, whose response switches on it.
        // initChart styles the chart that setData fills later.
        savedTime = getToday(true);
        type = getIntent().getStringExtra("application_type");
        tvTitle.setText(type);
        getClasses();
        initChart();
        initData();
    }

    /**
     * 获取班级列表
     */
    private void getClasses() {
        // The teacher id from stored user info is the only query parameter, so the list is scoped
        // to that teacher.
        int id = UserInfoUtil.getTeacherInfo(this).getData().getUser().getId();
        Map<String, String> map = new HashMap<>();
        map.put("teacher_id", "" + id);
        OkHttps.getInstance().get(Constants.URL_CLASSES, map, new OkHttpCallBack(SignViewActivity.this) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                super.onRequestBefore(url, isShowWait);
            }

            @Override
            public void onResponse(String result) {
                super.onResponse(result);
                ClassListBean bean = new Gson().fromJson(result, ClassListBean.class);
                // Classes are appended, not replaced. An empty result leaves classId unchanged,
                // sends no summary request and leaves the class label unset.
                classList.addAll(bean.getData());
                if (classList.size() != 0) {
                    // The first class becomes the default, and the type decides whether its sign
                    // summary, its report summary or nothing is fetched.
                    classId = classList.get(0).getId();
                    switch (type) {
                        case "学生签到查看":
                            getSignContent(classId);
                            break;
                        case "实习总结批阅":

                            break;
                        case "学期总结批阅":

                            break;
                        case "实习计划审批":

                            break;
                        case "学生实习汇报":
                            getReportSourse(classId);
                            break;
                    }
                    tvClass.setText("组织结构：" + classList.get(0).getName());
                }

            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);
            }
        }, true);
    }

    private void getSignContent(int classId) {
        Map<String, String> map = new HashMap<>();
        map.put("signin_date", savedTime);
        // The path is URL_CLASS, then the class id, then "/signinSummary", with savedTime sent as
        // signin_date. For example, class 12 requests URL_CLASS + "12/signinSummary".
        OkHttps.getInstance().get(Constants.URL_CLASS + classId + "/signinSummary", map, new OkHttpCallBack(SignViewActivity.this) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                super.onRequestBefore(url, isShowWait);
            }

            @Override
            public void onResponse(String result) {
                super.onResponse(result);
                SignSummyBean bean = new Gson().fromJson(result, SignSummyBean.class);
                setSignData(bean.getData());

            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);
            }
        }, true);
    }

    private void setSignData(SignSummyBean.DataBean data) {
        // Always four slices in a fixed order: normal, supplementary success, rejected and not
        // submitted. Because the order is fixed, each category keeps the same color from setData's
        // list across refreshes.
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(data.getNormal(), "正常签到"));
        entries.add(new PieEntry(data.getSupplement(), "补签成功"));
        entries.add(new PieEntry(data.getUnapprove(), "审核失败"));
        entries.add(new PieEntry(data.getUndo(), "未提交"));
        setData(entries);


    }
    private void getReportSourse(int classId) {
        String urlEnd="";
        Map<String, String> map = new HashMap<>();
        // reportType picks both the path segment and the report_time value: 0 sends savedTime, 1
        // the week key and 2 the month key from DateUtils. For example, reportType 2 with class 7
        // requests URL_CLASS + "7/monthlyReport/reportSummary". Any other value leaves both the
        // segment and the query empty.
        switch (reportType){
            case 0:
                urlEnd="/dailyReport";
                map.put("report_time",savedTime );
                break;
            case 1:
                urlEnd="/weeklyReport";
                map.put("report_time", DateUtils.getTheWeek(savedTime).getWeek_um());
                break;
            case 2:
                urlEnd="/monthlyReport";
                map.put("report_time", DateUtils.getTheMonth(savedTime).getMonth());
                break;
        }
        OkHttps.getInstance().get(Constants.URL_CLASS + classId+urlEnd + "/reportSummary", map, new OkHttpCallBack(SignViewActivity.this) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                super.onRequestBefore(url, isShowWait);
            }

            @Override
            public void onResponse(String result) {
                super.onResponse(result);
                ReportSummyBean bean = new Gson().fromJson(result, ReportSummyBean.class);
                setReportSourseData(bean.getData());
            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);
            }
        }, true);
    }

    private void setReportSourseData(ReportSummyBean.DataBean data) {
        // Only three slices, so the not-submitted slice gets the third color here instead of the
        // fourth it has in the sign chart.
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(data.getNormal(), "正常提交"));
        entries.add(new PieEntry(data.getSupplement(), "补交"));
        entries.add(new PieEntry(data.getUndo(), "未提交"));
        setData(entries);
    }

    /**
     * 返回本周星期一零点的时间
     *
     * @return 本周星期一零点的毫秒值
     */
    public static long getThisWeekMonday() {

        long start = System.currentTimeMillis();
        Date praseDate = new Date(start);

        Calendar cal = Calendar.getInstance();
        cal.setTime(praseDate);
         /*
          * 周日算作上一周
          */
        int dayWeek = cal.get(Calendar.DAY_OF_WEEK);
        // After the week start is set to Monday, Sunday still reads as DAY_OF_WEEK 1. Without this
        // step, Monday (2) minus 1 would move a Sunday forward to the next day. Stepping back to
        // Saturday (7) gives 2 - 7 = -5 instead, which lands on the Monday six days before that
        // Sunday.
        if (Calendar.SUNDAY == dayWeek) {
            cal.add(Calendar.DAY_OF_MONTH, -1);
        }
        cal.setFirstDayOfWeek(Calendar.MONDAY);//设置星期一为一周开始的第一天
        int day_1 = cal.get(Calendar.DAY_OF_WEEK);// 获得星期几
        // DAY_OF_WEEK keeps Sunday as 1 through Saturday as 7 whatever the first day is, so Monday
        // minus today gives the offset. Wednesday (4), for example, moves back 2 days.
        cal.add(Calendar.DATE, cal.getFirstDayOfWeek() - day_1);//根据日历的规则，给当前日期减去星期几与一周开始之间相差的天数


        // Formatting to a date-only string and parsing it back drops the time of day, giving local
        // midnight. If the parse fails, praseDate_2 still holds the original current time and that
        // value is returned.
        SimpleDateFormat formatY = new SimpleDateFormat("yyyy年MM月dd日");
        String monday = formatY.format(cal.getTime());
        Date praseDate_2 = praseDate;
        try {
            praseDate_2 = formatY.parse(monday);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return praseDate_2.getTime();
    }

    /**
     * 班级下拉框显示
     */
    private void showClassList() {
        List<TieBean> tieBeanList = new ArrayList<>();
        // The sheet entries are built in classList order, so a chosen position maps straight back
        // to classList; each TieBean carries the class name and id.
        for (ClassListBean.DataBean dataBean : classList) {
            tieBeanList.add(new TieBean(dataBean.getName(), dataBean.getId()));
        }
        DialogUIUtils.showMdBottomSheet(this, true, "班级", tieBeanList, 0, true,
                true, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        // Only the selection and its label change here; the chart updates on the
                        // next time or type choice, which reads the new classId.
                        classId = classList.get(position).getId();
                        tvClass.setText("组织结构：" + text);
                    }
                }).show();
    }

    private void initChart() {
        // In percent mode each slice shows its share of the total, and the PercentFormatter set in
        // setData labels those values.
        mPieChart.setUsePercentValues(true);
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setExtraOffsets(5, 10, 5, 5);

        mPieChart.setDragDecelerationFrictionCoef(0.95f);

        mPieChart.setCenterText("");

        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);

        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);

        // These radii are percentages of the chart's radius, leaving a small white hole ringed by
        // a slightly wider translucent circle.
        mPieChart.setHoleRadius(10f);
        mPieChart.setTransparentCircleRadius(12f);

        mPieChart.setDrawCenterText(true);

        mPieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        mPieChart.setRotationEnabled(true);
        mPieChart.setHighlightPerTapEnabled(true);

        mPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend legend = mPieChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(false);
        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(0f);
        legend.setYOffset(0f);

        // entry label styling
        mPieChart.setEntryLabelColor(Color.WHITE);
        mPieChart.setEntryLabelTextSize(12f);
    }

    private void setData(ArrayList<PieEntry> entries) {

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        // The palettes are concatenated in order, so only the leading colors are used by the three
        // or four entries charted here.
        ArrayList<Integer> colors = new ArrayList<Integer>();

        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        mPieChart.setData(data);

        // undo all highlights
        mPieChart.highlightValues(null);

        mPieChart.invalidate();
    }

    /**
     * Returns today as yyyy-MM-dd, the same form the picker writes and the requests send. When
     * isEdit is true it also writes the date label, so tvSignTime must already be bound.
     */
    private String getToday(boolean isEdit) {

        long start = System.currentTimeMillis();
        Date praseDate = new Date(start);
        SimpleDateFormat formatY = new SimpleDateFormat("yyyy-MM-dd");
        if (isEdit)
            tvSignTime.setText("选择时间：" + formatY.format(praseDate));
        return formatY.format(praseDate);
    }

}
