/*
 * Covers the teacher's review of a student's internship summary. The @Before method applies,
 * approves and submits a summary as the student, then logs in as the teacher, so each test starts
 * screens directly as the teacher. comment opens the detail for summary 1, types a review and
 * submits it. The main test follows the summary through the unreviewed list, the detail, the
 * review and the reviewed filter, and then switches to a class that has no summaries.
 */
package com.bratano.qa.xqpt.teacher.application;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.student.application.JobCase;

import org.junit.Before;
import org.junit.Test;

import static com.bratano.qa.xqpt.student.application.SummaryActivityTest.submitSummary;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class IntershipApprovalActivityTest extends JobCase {

    @Before
    public void aSubmittedSummary() {
        applyFor(1);
        approveFirst("approval");
        submitSummary("熟悉了Java开发流程", "沟通不够主动");
        login(TEACHER);
    }

    private static IntershipSummaryInfoAndApprovalActivity comment(String content) {
        IntershipSummaryInfoAndApprovalActivity info = start(IntershipSummaryInfoAndApprovalActivity.class,
                new Intent().putExtra("summary_id", 1));
        type(info, R.id.et_summary_approval_content, content);
        click(info.findViewById(R.id.tv_approval));
        return info;
    }

    @Test
    public void theTeacherFindsTheSummaryOfTheClassUnreviewedCommentsAndFindsItReviewed() {
        // The application_type extra puts the list into summary-review mode; it opens on the first
        // class with unreviewed summaries shown.
        IntershipApprovalActivity list = start(IntershipApprovalActivity.class, new Intent().putExtra("application_type", "实习总结批阅"));
        assertEquals("组织结构：软件技术1班", text(list, R.id.tv_class));
        assertEquals("张三", text(row(list, R.id.rv_internship_summary_approval, 0), R.id.tv_student_name));

        tapRow(list, R.id.rv_internship_summary_approval, 0);
        Intent open = next(list);
        IntershipSummaryInfoAndApprovalActivity info = start(IntershipSummaryInfoAndApprovalActivity.class, open);
        assertEquals("张三的实习总结", text(info, R.id.tv_title));
        assertEquals("学生姓名：张三\n\n班级：软件技术1班\n\n公司名称：杭州云帆科技有限公司", text(info, R.id.tv_student_info));
        assertTrue(text(info, R.id.tv_summary_content).contains("熟悉了Java开发流程"));

        info = comment("总结到位");
        assertEquals("批阅完成", toast());
        assertTrue(info.isFinishing());
        // The list reloads on return even with RESULT_CANCELED; the reviewed summary drops out of
        // the unreviewed view, leaving it empty.
        shadowOf(list).receiveResult(open, Activity.RESULT_CANCELED, null);
        awaitHttp();
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_empty_view).getVisibility());

        list.findViewById(R.id.tv_status).performClick();
        // Row 1 of the status dialog is the reviewed state, where the summary reappears.
        choose(1);
        assertEquals("选择状态：已批阅", text(list, R.id.tv_status));
        assertEquals(View.GONE, list.findViewById(R.id.rl_empty_view).getVisibility());
        assertEquals("张三", text(row(list, R.id.rv_internship_summary_approval, 0), R.id.tv_student_name));

        list.findViewById(R.id.tv_class).performClick();
        // Row 1 of the class dialog is the second class, which has no summaries, so the empty view
        // shows again.
        choose(1);
        assertEquals("组织结构：软件技术2班", text(list, R.id.tv_class));
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_empty_view).getVisibility());
    }

    @Test
    public void anEmptyCommentIsRefused() {
        // A review of only spaces is treated as empty, and the stored status stays unreviewed.
        IntershipSummaryInfoAndApprovalActivity info = comment("  ");
        assertEquals("请输入批阅内容", toast());
        assertFalse(info.isFinishing());
        assertEquals("未批阅", server.db.get("internshipSummaries", 1).get("comment_status").getAsString());
    }
}
