/*
 * Checks the teacher's views of sign-ins and reports: a pie chart of counts per status, and a
 * summary screen whose tabs list students per status. Student data is created by calling the app's
 * HTTP client directly as a logged-in student, not through screens, and TODAY and day(-1) set the
 * dates. pie flattens the chart into one string so that a whole distribution is compared in one
 * assertion. all opens the summary behind tv_all, and tab switches the pager and returns that
 * tab's laid-out list. The counts in each pie sum to three students.
 */
package com.bratano.qa.xqpt.teacher.application;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bratano.qa.xqpt.AppCase;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.common.activity.ReportInfoActivity;
import com.bratano.qa.xqpt.common.adapter.ScrollPagerAdapter;
import com.bratano.qa.xqpt.http.OkHttpCallBack;
import com.bratano.qa.xqpt.http.OkHttps;
import com.bratano.qa.xqpt.student.application.ReportActivity;
import com.bratano.qa.xqpt.student.application.UpcomingActivity;
import com.bratano.qa.xqpt.common.bean.dataBean.WeekBean;
import com.bratano.qa.xqpt.utils.Constants;
import com.bratano.qa.xqpt.utils.DateUtils;
import com.bratano.qa.xqpt.utils.UserInfoUtil;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignViewActivityTest extends AppCase {
    /**
     * Computed once when the class loads, so every test and every request shares the same date.
     */
    private static final String TODAY = day(0);
    private static final String LISI = "13800000002";

    /** Logs in as the student with this phone and sends what the app sends to URL_STUDENT + id + path. */
    private static void asStudent(String phone, boolean put, String path, String... pairs) {
        // Logging in stores the user, which UserInfoUtil reads below to put the student's id into
        // the URL.
        Activity login = login(phone, PASSWORD);
        Map<String, String> map = new HashMap<>();
        // The pairs alternate key and value, for example ("a","1","b","2") gives {a=1, b=2}; an
        // odd count fails on the last key.
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        String url = Constants.URL_STUDENT + UserInfoUtil.getUser(login).getData().getUser().getId() + path;
        // The tests use put for make-up entries: the PUT sign-in counts as a make-up sign-in, and
        // the PUT daily report for yesterday counts as a late submission.
        if (put) {
            OkHttps.getInstance().put(url, map, new OkHttpCallBack(login), true);
        } else {
            OkHttps.getInstance().post(url, map, new OkHttpCallBack(login), true);
        }
        // Waiting here makes the data stored before the teacher's screens load.
        awaitHttp();
    }

    /** 张三 hands in today's daily report. */
    private static void dailyReport() {
        // Dated TODAY and sent by post, so it counts as the one normal submission in the daily
        // pie.
        asStudent(STUDENT, false, "/dailyReports", "report_date", TODAY, "student_name", "张三", "class_id", "1",
                "class_name", "软件技术1班", "content", "总结", "harvest", "计划", "feedback", "");
    }

    private static String pie(SignViewActivity view) {
        StringBuilder out = new StringBuilder();
        for (PieEntry e : ((PieChart) view.findViewById(R.id.pie_sign)).getData().getDataSet().getEntries()) {
            // Each entry becomes its label followed by its value truncated to an int, for example
            // a label with value 1.0 gives the label and then 1.
            out.append(e.getLabel()).append((int) e.getValue()).append(' ');
        }
        // trim removes the space left after the last entry.
        return out.toString().trim();
    }

    /** tv_all's screen, started. */
    private static <T extends Activity> T all(SignViewActivity view, Class<T> type) {
        view.findViewById(R.id.tv_all).performClick();
        return start(type, next(view));
    }

    /** The list of a tab, laid out. */
    private static RecyclerView tab(Activity summary, int tab, int listId) {
        ViewPager pager = (ViewPager) summary.findViewById(R.id.viewpager);
        // Selecting a tab makes its page load its data over HTTP, so awaitHttp must follow before
        // the list is read.
        pager.setCurrentItem(tab);
        awaitHttp();
        // The list is laid out so that texts and getChildAt see its rows.
        return laidOut((RecyclerView) ((ScrollPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(listId));
    }

    @Test
    public void aSignInAndAMakeUpShowInThePieAndTheirTabs() {
        asStudent(STUDENT, false, "/signins", "student_name", "张三", "location_address", "星河科技园", "status", "正常");
        asStudent(LISI, true, "/signins", "student_name", "李四", "location_address", "云谷大厦", "status", "正常",
                "signin_date", TODAY);
        SignViewActivity view = open(TEACHER, SignViewActivity.class, "学生签到查看");
        // One normal sign-in, one make-up sign-in, no failed reviews, and the third student has
        // not signed in.
        assertEquals("正常签到1 补签成功1 审核失败0 未提交1", pie(view));
        SignSummyActivity summary = all(view, SignSummyActivity.class);
        // The tabs are in pie order: normal, make-up, failed and not submitted, and the failed tab
        // is empty.
        String[] expected = {"[张三]", "[李四]", "[]", "[王五]"};
        for (int i = 0; i < 4; i++) {
            assertEquals(expected[i], texts(tab(summary, i, R.id.rv_sign_summary), R.id.tv_name).toString());
        }
        assertEquals(Arrays.asList("云谷大厦"), texts(tab(summary, 1, R.id.rv_sign_summary), R.id.tv_sign_adress));
    }

    @Test
    public void aDailyReportHandedInShowsInThePieAndTheTabs() {
        dailyReport();
        SignViewActivity view = open(TEACHER, SignViewActivity.class, "学生实习汇报");
        assertEquals("正常提交1 补交0 未提交2", pie(view));
        ReportSummyActivity summary = all(view, ReportSummyActivity.class);
        RecyclerView done = tab(summary, 0, R.id.rv_report);
        assertEquals(Arrays.asList("张三"), texts(done, R.id.tv_name));
        assertEquals(Arrays.asList("提交篇数：0"), texts(done, R.id.tv_put_num));
        assertEquals(Arrays.asList("李四", "王五"), texts(tab(summary, 1, R.id.rv_report), R.id.tv_name));
    }

    @Test
    public void aReviewNeedsAScoreAndThenShowsForTheTeacherAndTheStudent() {
        dailyReport();
        ReportSummyActivity summary = all(open(TEACHER, SignViewActivity.class, "学生实习汇报"), ReportSummyActivity.class);
        RecyclerView done = tab(summary, 0, R.id.rv_report);
        done.getChildAt(0).performClick();
        Intent infoRequest = next(summary);
        ReportInfoActivity info = start(ReportInfoActivity.class, infoRequest);
        info.findViewById(R.id.tv_right).performClick();
        Intent approvalRequest = next(info);
        ApprovalActivity approval = start(ApprovalActivity.class, approvalRequest);
        type(approval, R.id.et_approval_content, "写得好");
        click(approval.findViewById(R.id.tv_put));
        assertEquals("请输入分数", toast());
        type(approval, R.id.et_approval_mark, "90");
        click(approval.findViewById(R.id.tv_put));
        assertTrue(approval.isFinishing());
        // Results go back in reverse order of launch, approval to detail and then detail to
        // summary, so that the summary reloads and shows the review.
        shadowOf(info).receiveResult(approvalRequest, shadowOf(approval).getResultCode(), null);
        shadowOf(summary).receiveResult(infoRequest, shadowOf(info).getResultCode(), null);
        awaitHttp();
        done = tab(summary, 0, R.id.rv_report);
        // The status icon now marks the report as reviewed.
        assertEquals(View.VISIBLE, done.getChildAt(0).findViewById(R.id.iv_status).getVisibility());

        ReportActivity reports = open(STUDENT, ReportActivity.class, "student");
        tapRow(reports, R.id.rv_report, 0);
        info = start(ReportInfoActivity.class, next(reports));
        assertEquals("批阅内容：写得好", text(info, R.id.tv_comment_content));
        assertEquals(View.VISIBLE, info.findViewById(R.id.iv_status).getVisibility());
    }

    @Test
    public void aRemindedStudentSeesItInTheToDoList() {
        ReportSummyActivity summary = all(open(TEACHER, SignViewActivity.class, "学生实习汇报"), ReportSummyActivity.class);
        RecyclerView undo = tab(summary, 1, R.id.rv_report);
        // The second student is row 1 of the not-submitted tab, which is why child 1 is clicked.
        assertEquals("李四", texts(undo, R.id.tv_name).get(1));
        click(undo.getChildAt(1));
        assertEquals("提醒成功", toast());
        UpcomingActivity todo = open(LISI, UpcomingActivity.class);
        // The reminder names the teacher and the date being reminded about, here TODAY.
        assertEquals(Arrays.asList("王老师提醒你提交" + TODAY + "的日报"), texts(todo.findViewById(R.id.rv_upcoming), R.id.tv_content));
        assertFalse(todo.findViewById(R.id.rl_empty_view).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aWeeklyReportCountsInItsWeekAndALateDailyOneAsMadeUp() {
        // The week containing TODAY supplies the week number and bounds, so the weekly report
        // falls in the week the pie shows.
        WeekBean week = DateUtils.getTheWeek(TODAY);
        asStudent(LISI, false, "/weeklyReports", "report_week", week.getWeek_um(), "begin_date", week.getBegin_data(),
                "end_date", week.getEnd_data(), "student_name", "李四", "content", "总结", "harvest", "计划");
        asStudent(STUDENT, true, "/dailyReports", "report_date", day(-1),
                "student_name", "张三", "content", "总结", "harvest", "计划");
        SignViewActivity view = open(TEACHER, SignViewActivity.class, "学生实习汇报");
        view.findViewById(R.id.ll_type).performClick();
        // Row 1 of the type dialog switches the pie to weekly reports.
        choose(1);
        assertEquals("正常提交1 补交0 未提交2", pie(view));
        view.findViewById(R.id.ll_type).performClick();
        // Row 0 switches back to daily reports before the date is changed.
        choose(0);
        view.findViewById(R.id.ll_sign_time).performClick();
        // Picking yesterday shows the PUT daily report, which counts as a late submission.
        pickDay(-1);
        assertEquals("正常提交0 补交1 未提交2", pie(view));
    }
}
