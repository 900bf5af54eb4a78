package com.bratano.qa.xqpt.student.application;

import android.content.Intent;

import com.bratano.qa.xqpt.AppCase;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.teacher.application.JobApprovalActivity;

/** Steps shared by the internship-post tests: applying, deciding. */
public abstract class JobCase extends AppCase {

    /** The seeded student applies for the post on its own screen. */
    public static void applyFor(int jobId) {
        login(STUDENT);
        // "approval" makes the post screen send a new application; "change" asks to move the
        // current internship.
        Intent intent = new Intent().putExtra("jobId", jobId).putExtra("application_type", "approval");
        click(start(JobInfomationActivity.class, intent).findViewById(R.id.tv_applicate));
    }

    /** The teacher approves the first pending application ("approval") or change ("change"). */
    public static JobApprovalActivity approveFirst(String type) {
        JobApprovalActivity screen = open(TEACHER, JobApprovalActivity.class, type);
        // Row 0 is taken, so with several pending entries the first listed one is approved.
        tapRow(screen, R.id.rv_job_approval_list, 0);
        tapDialog(R.id.ok);
        return screen;
    }
}
