/*
 * Tests the teacher's approval of internship applications and change requests, checking the
 * outcome on the student's change screen. JobCase supplies applyFor and approveFirst; the string
 * passed to open selects approval or change mode. The first test takes one pending application
 * through approval and the status filter. The second approves a change of company and checks that
 * the current internship moves only after approval. The third checks that applying from the
 * teacher's account stores no application.
 */
package com.bratano.qa.xqpt.teacher.application;

import android.view.View;

import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.student.application.JobCase;
import com.bratano.qa.xqpt.student.application.JobChangeActivity;
import com.bratano.qa.xqpt.student.application.JobInfomationActivity;
import com.bratano.qa.xqpt.student.application.JobListActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class JobApprovalActivityTest extends JobCase {

    @Test
    public void theTeacherApprovesAPendingApplicationAndItBecomesTheStudentsInternship() {
        applyFor(1);
        JobApprovalActivity screen = open(TEACHER, JobApprovalActivity.class, "approval");
        View row = row(screen, R.id.rv_job_approval_list, 0);
        assertEquals("张三", text(row, R.id.tv_student_name));
        assertEquals("实习申请", text(row, R.id.tv_approval_type));
        assertEquals("未审核", text(row, R.id.tv_job_status));

        row.performClick();
        // Tapping the row opens a confirm dialog; its ok button approves the application.
        tapDialog(R.id.ok);
        assertEquals("已审核", toast());
        // Once approved, the application leaves the default unreviewed view, which becomes empty.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_empty_view).getVisibility());
        screen.findViewById(R.id.ll_status).performClick();
        // Row 1 of the status dialog is the passed state, where the approved application shows
        // again.
        choose(1);
        assertEquals("选择状态：通过", text(screen, R.id.tv_status));
        assertEquals("通过", text(row(screen, R.id.rv_job_approval_list, 0), R.id.tv_job_status));

        JobChangeActivity change = open(STUDENT, JobChangeActivity.class, "change");
        assertEquals("公司名称：杭州云帆科技有限公司", text(change, R.id.tv_company_name));
        assertEquals("岗位名称：Java开发实习生", text(change, R.id.tv_job_name));
    }

    @Test
    public void anApprovedChangeMovesTheCurrentInternship() {
        applyFor(1);
        approveFirst("approval");

        JobChangeActivity change = open(STUDENT, JobChangeActivity.class, "change");
        change.findViewById(R.id.tv_change_or_stop).performClick();
        JobListActivity list = start(JobListActivity.class, next(change));
        // Row 2 is a post at another company; because the student already has an internship, its
        // button offers a change request instead of a new application.
        tapRow(list, R.id.rv_job_list, 2);
        JobInfomationActivity post = start(JobInfomationActivity.class, next(list));
        assertEquals("变更申请", text(post, R.id.tv_applicate));
        click(post.findViewById(R.id.tv_applicate));
        assertEquals("已申请", toast());
        // Before approval the current company is still the first one.
        assertEquals("公司名称：杭州云帆科技有限公司", text(open(STUDENT, JobChangeActivity.class, "change"), R.id.tv_company_name));

        // approveFirst returns the screen it approved on, here the change-mode list, whose title
        // is checked next.
        JobApprovalActivity screen = approveFirst("change");
        assertEquals("已审核", toast());
        assertEquals("变更申请审批", text(screen, R.id.tv_title));
        assertEquals("公司名称：绍兴鉴湖信息技术有限公司", text(open(STUDENT, JobChangeActivity.class, "change"), R.id.tv_company_name));
    }

    @Test
    public void theTeacherOpensAPostFromTheTitleBar() {
        JobApprovalActivity screen = open(TEACHER, JobApprovalActivity.class, "approval");
        screen.findViewById(R.id.tv_right).performClick();
        JobListActivity list = start(JobListActivity.class, next(screen));
        tapRow(list, R.id.rv_job_list, 0);
        JobInfomationActivity post = start(JobInfomationActivity.class, next(list));
        assertEquals("公司名称：杭州云帆科技有限公司", text(post, R.id.tv_company_name));
        click(post.findViewById(R.id.tv_applicate));
        // The table stays empty, so a teacher's tap on apply sends no application.
        assertTrue(server.db.table("stuApplyJobs").isEmpty());
    }
}
