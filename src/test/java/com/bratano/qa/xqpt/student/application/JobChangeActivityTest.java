/*
 * Tests ending or changing an internship. Before each test the seeded student applies for post 1
 * and the teacher approves it, so an internship is in progress. An end request needs a non-blank
 * reason typed into a dialog; once a teacher approves it, the student has no internship left to
 * change. Serving empty bytes for the student's job applications leaves the current internship
 * unknown, and then neither an end nor a change is sent.
 */
package com.bratano.qa.xqpt.student.application;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.teacher.application.StopJobApprovalActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class JobChangeActivityTest extends JobCase {

    @Before
    public void anApprovedInternship() {
        // The application must come first, so that approveFirst finds a pending row at position 0.
        applyFor(1);
        approveFirst("approval");
    }

    /**
     * Opens the screen in "stop" mode, taps the end button, types the reason into the latest
     * dialog's field and confirms.
     */
    private static void askToEnd(String reason) {
        JobChangeActivity stop = open(STUDENT, JobChangeActivity.class, "stop");
        assertEquals("结束申请", text(stop, R.id.tv_title));
        stop.findViewById(R.id.tv_change_or_stop).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_content)).setText(reason);
        tapDialog(R.id.ok);
    }

    @Test
    public void anEndRequestWithAReasonIsApprovedAndEndsTheInternship() {
        askToEnd("毕业离校");
        assertEquals("提交成功", toast());

        StopJobApprovalActivity screen = open(TEACHER, StopJobApprovalActivity.class);
        View row = row(screen, R.id.rv_stop_job__list, 0);
        assertEquals("申请理由：毕业离校", text(row, R.id.tv_approval_description));
        assertEquals("软件技术1班", text(row, R.id.tv_student_class));
        // Tapping the row opens a dialog; confirming it approves the end request, after which the
        // teacher's list holds no rows.
        row.performClick();
        tapDialog(R.id.ok);
        assertEquals("已审核", toast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_empty_view).getVisibility());

        JobChangeActivity change = open(STUDENT, JobChangeActivity.class, "change");
        // With the internship ended, the change screen shows the toast and finishes at once.
        assertEquals("当前没有正在进行的实习", toast());
        assertTrue(change.isFinishing());
    }

    @Test
    public void anEndOrAChangeWhileTheCurrentInternshipIsUnknownIsNotSent() {
        // The path is still served, but with an empty body, so the app cannot tell which
        // internship is current.
        server.files.put("/api/school/1/stuApplyJobs", new byte[0]);
        click(open(STUDENT, JobChangeActivity.class, "stop").findViewById(R.id.tv_change_or_stop));
        assertEquals("当前没有正在进行的实习", toast());
        Intent intent = new Intent().putExtra("jobId", 2).putExtra("application_type", "change");
        // A change is started from a post screen with the "change" type, and it is refused with
        // the same toast as the end.
        click(start(JobInfomationActivity.class, intent).findViewById(R.id.tv_applicate));
        assertEquals("当前没有正在进行的实习", toast());
    }

    @Test
    public void anEndRequestWithoutAReasonIsRefused() {
        // Two spaces count as no reason: the dialog stays open and the server's finishApplies
        // table stays empty.
        askToEnd("  ");
        assertEquals("请输入原因", toast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(server.db.table("finishApplies").isEmpty());
    }
}
