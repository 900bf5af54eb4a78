package com.bratano.qa.xqpt.student.application;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratano.qa.xqpt.AppCase;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.teacher.application.JobApprovalActivity;

import org.robolectric.shadows.ShadowDialog;

/** Steps shared by the internship-post tests: tapping list rows, applying, deciding. */
public abstract class JobCase extends AppCase {

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Lays the list out and gives its row. */
    public static View row(Activity activity, int listId, int row) {
        View list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((ViewGroup) list).getChildAt(row);
    }

    public static void tapRow(Activity activity, int listId, int row) {
        row(activity, listId, row).performClick();
        awaitHttp();
    }

    /** Taps a button of the dialog shown last. */
    public static void tapDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        awaitHttp();
    }

    /** The seeded student applies for the post on its own screen. */
    public static void applyFor(int jobId) {
        login(STUDENT);
        Intent intent = new Intent().putExtra("jobId", jobId).putExtra("application_type", "approval");
        start(JobInfomationActivity.class, intent).findViewById(R.id.tv_applicate).performClick();
        awaitHttp();
    }

    /** The teacher approves the first pending application ("approval") or change ("change"). */
    public static JobApprovalActivity approveFirst(String type) {
        login(TEACHER);
        JobApprovalActivity screen = start(JobApprovalActivity.class, new Intent().putExtra("application_type", type));
        tapRow(screen, R.id.rv_job_approval_list, 0);
        tapDialog(R.id.ok);
        return screen;
    }

    /** The student's change or end screen. */
    public static JobChangeActivity changeScreen(String type) {
        login(STUDENT);
        return start(JobChangeActivity.class, new Intent().putExtra("application_type", type));
    }
}
