/*
 * Follows a student from an empty approval list through the job list and a post's own screen to an
 * application, then back up the same chain. Each screen is built by hand from the intent the
 * previous screen started, and each result is handed back with receiveResult, since Robolectric
 * does not pass results between screens. After the approval list receives RESULT_OK and its
 * request finishes, it shows one pending row in place of the empty view.
 */
package com.bratano.qa.xqpt.student.application;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bratano.qa.xqpt.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class JobApprovalListActivityTest extends JobCase {

    @Test
    public void aStudentAppliesForAPostFromTheListAndSeesItPending() {
        JobApprovalListActivity mine = open(STUDENT, JobApprovalListActivity.class, "approval");
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rl_empty_view).getVisibility());

        mine.findViewById(R.id.tv_right).performClick();
        Intent toList = next(mine);
        JobListActivity list = start(JobListActivity.class, toList);
        tapRow(list, R.id.rv_job_list, 1);
        Intent toPost = next(list);
        // Row 1 carries jobId 2; a missing extra would read as the default 0.
        assertEquals(2, toPost.getIntExtra("jobId", 0));
        JobInfomationActivity post = start(JobInfomationActivity.class, toPost);
        assertEquals("岗位名称: 测试实习生", text(post, R.id.tv_job_name));
        // Before applying, the button reads "申请"; tapping it shows "已申请" and closes the post
        // screen.
        assertEquals("申请", text(post, R.id.tv_applicate));

        click(post.findViewById(R.id.tv_applicate));
        assertEquals("已申请", toast());
        assertTrue(post.isFinishing());
        // The list gets RESULT_CANCELED from the post and still finishes, so it closes whatever
        // result the post screen returns.
        shadowOf(list).receiveResult(toPost, Activity.RESULT_CANCELED, null);
        assertTrue(list.isFinishing());
        shadowOf(mine).receiveResult(toList, Activity.RESULT_OK, null);
        // Only after the approval list gets RESULT_OK and its request completes does the empty
        // view go away.
        awaitHttp();

        assertEquals(View.GONE, mine.findViewById(R.id.rl_empty_view).getVisibility());
        View row = row(mine, R.id.rv_job_approval_list, 0);
        assertEquals("宁波海星软件有限公司", text(row, R.id.tv_company_name));
        assertEquals("未审核", text(row, R.id.tv_job_status));
    }
}
