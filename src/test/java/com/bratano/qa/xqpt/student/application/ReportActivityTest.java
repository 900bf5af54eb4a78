package com.bratano.qa.xqpt.student.application;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.bratano.qa.xqpt.AppCase;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.common.activity.ReportInfoActivity;
import com.bratano.qa.xqpt.utils.DateUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReportActivityTest extends AppCase {
    private static final String TODAY = day(0);
    private static final String YESTERDAY = day(-1);

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** Clicks and runs the main looper (ButterKnife enables clicks again by a posted task). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ReportActivity open(String phone, String type) {
        login(phone);
        return start(ReportActivity.class, new Intent().putExtra("application_type", type));
    }

    /** Opens the create screen from the report screen, with the kind (0, 1, 2) picked. */
    private static CreateReportActivity create(ReportActivity reports, int kind) {
        reports.findViewById(R.id.tv_right).performClick();
        CreateReportActivity create = start(CreateReportActivity.class, next(reports));
        if (kind != 0) {
            click(create.findViewById(R.id.ll_report_type));
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(kind);
        }
        return create;
    }

    private static void pickDay(CreateReportActivity create, int offset) {
        click(create.findViewById(R.id.ll_report_time));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        ((DatePicker) shadowOf(picker).getView()).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Writes a report of this kind and day and returns to the report screen. */
    private static void write(ReportActivity reports, int kind, int dayOffset, String summary) {
        CreateReportActivity create = create(reports, kind);
        Intent request = shadowOf(reports).getNextStartedActivityForResult().intent;
        if (dayOffset != 0) {
            pickDay(create, dayOffset);
        }
        ((EditText) create.findViewById(R.id.et_work_summary)).setText(summary);
        ((EditText) create.findViewById(R.id.et_work_plan)).setText("计划");
        create.findViewById(R.id.tv_right).performClick();
        awaitHttp();
        assertEquals("提交成功", toast());
        assertTrue(create.isFinishing());
        shadowOf(reports).receiveResult(request, shadowOf(create).getResultCode(), null);
        awaitHttp();
    }

    private static RecyclerView list(ReportActivity reports, int tab) {
        ((TabLayout) reports.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        awaitHttp();
        RecyclerView rv = (RecyclerView) reports.findViewById(R.id.rv_report);
        rv.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 800, 1600);
        return rv;
    }

    private static List<String> labels(RecyclerView rv) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            labels.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_label)).getText().toString());
        }
        return labels;
    }

    /** Taps a row and opens the report it leads to. */
    private static ReportInfoActivity openRow(ReportActivity reports, RecyclerView rv, int row) {
        rv.getChildAt(row).performClick();
        return start(ReportInfoActivity.class, next(reports));
    }

    private static String text(ReportInfoActivity info, int id) {
        return ((TextView) info.findViewById(id)).getText().toString();
    }

    @Test
    public void aStudentsDailyReportsOfTodayAndYesterdayShowAndOpen() {
        ReportActivity reports = open(STUDENT, "student");
        write(reports, 0, 0, "今天的总结");
        write(reports, 0, -1, "昨天的总结");
        RecyclerView rv = list(reports, 0);
        assertEquals(Arrays.asList(TODAY, YESTERDAY), labels(rv));
        ReportInfoActivity info = openRow(reports, rv, 1);
        assertEquals("日报详情", text(info, R.id.tv_title));
        assertEquals("昨天的总结", text(info, R.id.tv_work_summary));
        assertEquals("计划", text(info, R.id.tv_work_plan));
        assertEquals("还未批阅", text(info, R.id.tv_comment_content));
    }

    @Test
    public void aStudentsWeeklyAndMonthlyReportsShowInTheirTabsAndOpen() {
        ReportActivity reports = open(STUDENT, "student");
        write(reports, 1, 0, "本周总结");
        write(reports, 2, 0, "本月总结");
        RecyclerView rv = list(reports, 1);
        assertEquals(Collections.singletonList(DateUtils.getTheWeek(TODAY).getWeek_um()), labels(rv));
        assertEquals("本周总结", text(openRow(reports, rv, 0), R.id.tv_work_summary));
        rv = list(reports, 2);
        assertEquals(Collections.singletonList(DateUtils.getTheMonth(TODAY).getMonth()), labels(rv));
        ReportInfoActivity info = openRow(reports, rv, 0);
        assertEquals("月报详情", text(info, R.id.tv_title));
        assertEquals("本月总结", text(info, R.id.tv_work_summary));
    }

    @Test
    public void aTeachersDailyReportShowsInTheTeachersList() {
        ReportActivity reports = open(TEACHER, "teacher");
        write(reports, 0, 0, "教师的总结");
        RecyclerView rv = list(reports, 0);
        assertEquals(Collections.singletonList(TODAY), labels(rv));
        assertEquals("教师的总结", text(openRow(reports, rv, 0), R.id.tv_work_summary));
    }

    @Test
    public void anEmptySummaryAndAFutureDayAreRefused() {
        CreateReportActivity create = create(open(STUDENT, "student"), 0);
        pickDay(create, 1);
        assertEquals("请选择正确的时间", toast());
        assertEquals("选择时间：" + TODAY, ((TextView) create.findViewById(R.id.tv_report_time)).getText().toString());
        ((EditText) create.findViewById(R.id.et_work_plan)).setText("计划");
        create.findViewById(R.id.tv_right).performClick();
        awaitHttp();
        assertEquals("请输入工作总结", toast());
        assertFalse(create.isFinishing());
        assertTrue(server.db.table("dailyReports").isEmpty());
    }
}
