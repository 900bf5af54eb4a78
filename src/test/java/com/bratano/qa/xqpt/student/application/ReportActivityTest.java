/*
 * Tests daily, weekly and monthly work reports for a student and for a teacher. Each report is
 * written on the create screen reached from the report screen's right button. Its result is handed
 * back with receiveResult and awaited, and the report then lists under the tab for its kind,
 * labelled by day, week or month. The kind is the index picked in the type picker, and the tab
 * with the same index lists that kind: 0 for daily, 1 weekly, 2 monthly. The create screen refuses
 * a future day and an empty summary before anything is saved.
 */
package com.bratano.qa.xqpt.student.application;

import android.content.Intent;
import android.support.design.widget.TabLayout;

import com.bratano.qa.xqpt.AppCase;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.common.activity.ReportInfoActivity;
import com.bratano.qa.xqpt.utils.DateUtils;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReportActivityTest extends AppCase {
    /**
     * Computed once when the class loads, in the same form the daily tab uses for its labels.
     */
    private static final String TODAY = day(0);
    private static final String YESTERDAY = day(-1);

    /** Opens the create screen from the report screen, with the kind (0, 1, 2) picked. */
    private static CreateReportActivity create(ReportActivity reports, int kind) {
        reports.findViewById(R.id.tv_right).performClick();
        CreateReportActivity create = start(CreateReportActivity.class, next(reports));
        // Kind 0 leaves the picker alone, so these tests rely on the screen opening with the daily
        // type chosen.
        if (kind != 0) {
            click(create.findViewById(R.id.ll_report_type));
            choose(kind);
        }
        return create;
    }

    /** Writes a report of this kind and day and returns to the report screen. */
    private static void write(ReportActivity reports, int kind, int dayOffset, String summary) {
        CreateReportActivity create = create(reports, kind);
        // The for-result record is queued apart from the intent that next took inside create, and
        // it carries the request code that receiveResult needs.
        Intent request = shadowOf(reports).getNextStartedActivityForResult().intent;
        // Offset 0 keeps the date the screen opens with, which is today.
        if (dayOffset != 0) {
            click(create.findViewById(R.id.ll_report_time));
            pickDay(dayOffset);
        }
        type(create, R.id.et_work_summary, summary);
        type(create, R.id.et_work_plan, "计划");
        click(create.findViewById(R.id.tv_right));
        assertEquals("提交成功", toast());
        assertTrue(create.isFinishing());
        // Hands create's result code back so the report screen reloads; awaitHttp lets that reload
        // finish before the next write or read.
        shadowOf(reports).receiveResult(request, shadowOf(create).getResultCode(), null);
        awaitHttp();
    }

    /** Selects the tab and returns the labels of its reports. */
    private static List<String> labels(ReportActivity reports, int tab) {
        ((TabLayout) reports.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        // Selecting a tab loads its list over HTTP, so the labels are read only after it
        // completes.
        awaitHttp();
        return texts(reports.findViewById(R.id.rv_report), R.id.tv_label);
    }

    /** Taps a row of the tab shown and opens the report it leads to. */
    private static ReportInfoActivity openRow(ReportActivity reports, int row) {
        tapRow(reports, R.id.rv_report, row);
        return start(ReportInfoActivity.class, next(reports));
    }

    @Test
    public void aStudentsDailyReportsOfTodayAndYesterdayShowAndOpen() {
        ReportActivity reports = open(STUDENT, ReportActivity.class, "student");
        write(reports, 0, 0, "今天的总结");
        write(reports, 0, -1, "昨天的总结");
        // Newer reports come first, so row 1 is yesterday's report.
        assertEquals(Arrays.asList(TODAY, YESTERDAY), labels(reports, 0));
        ReportInfoActivity info = openRow(reports, 1);
        assertEquals("日报详情", text(info, R.id.tv_title));
        assertEquals("昨天的总结", text(info, R.id.tv_work_summary));
        assertEquals("计划", text(info, R.id.tv_work_plan));
        assertEquals("还未批阅", text(info, R.id.tv_comment_content));
    }

    @Test
    public void aStudentsWeeklyAndMonthlyReportsShowInTheirTabsAndOpen() {
        ReportActivity reports = open(STUDENT, ReportActivity.class, "student");
        write(reports, 1, 0, "本周总结");
        write(reports, 2, 0, "本月总结");
        // The weekly label is the week number that DateUtils gives for TODAY, and the monthly
        // label is its month.
        assertEquals(Collections.singletonList(DateUtils.getTheWeek(TODAY).getWeek_um()), labels(reports, 1));
        assertEquals("本周总结", text(openRow(reports, 0), R.id.tv_work_summary));
        assertEquals(Collections.singletonList(DateUtils.getTheMonth(TODAY).getMonth()), labels(reports, 2));
        ReportInfoActivity info = openRow(reports, 0);
        assertEquals("月报详情", text(info, R.id.tv_title));
        assertEquals("本月总结", text(info, R.id.tv_work_summary));
    }

    @Test
    public void aTeachersDailyReportShowsInTheTeachersList() {
        // The "teacher" extra shows the teacher's own reports, and they use the same daily labels.
        ReportActivity reports = open(TEACHER, ReportActivity.class, "teacher");
        write(reports, 0, 0, "教师的总结");
        assertEquals(Collections.singletonList(TODAY), labels(reports, 0));
        assertEquals("教师的总结", text(openRow(reports, 0), R.id.tv_work_summary));
    }

    @Test
    public void anEmptySummaryAndAFutureDayAreRefused() {
        CreateReportActivity create = create(open(STUDENT, ReportActivity.class, "student"), 0);
        click(create.findViewById(R.id.ll_report_time));
        // Picking tomorrow is refused, and the date label keeps today's date.
        pickDay(1);
        assertEquals("请选择正确的时间", toast());
        assertEquals("选择时间：" + TODAY, text(create, R.id.tv_report_time));
        type(create, R.id.et_work_plan, "计划");
        click(create.findViewById(R.id.tv_right));
        assertEquals("请输入工作总结", toast());
        assertFalse(create.isFinishing());
        // The summary check refuses the push before any daily report reaches the server.
        assertTrue(server.db.table("dailyReports").isEmpty());
    }
}
