/*
 * Tests the teacher's decision on a student's leave request and what the student sees afterwards.
 * The student files two days of sick leave with a helper from the student test. The teacher's list
 * row then opens a dialog whose cancel button refuses and whose ok button approves with the typed
 * note. The test checks that a refusal needs a reason, that approval stores the note and colours
 * the status green, that a decided row opens no new dialog, and that the student's history shows
 * the result.
 */
package com.bratano.qa.xqpt.teacher.application;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;

import com.bratano.qa.xqpt.AppCase;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.student.application.StudentLeaveHistoryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.bratano.qa.xqpt.student.application.LeaveApplicationActivityTest.applyForTwoDaysOfSickLeave;
import static com.bratano.qa.xqpt.student.application.LeaveApplicationActivityTest.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LeaveApprovalActivityTest extends AppCase {

    @Test
    public void theTeacherNeedsAReasonToRefuseApprovesWithANoteAndTheStudentSeesIt() {
        login(STUDENT);
        applyForTwoDaysOfSickLeave();
        LeaveApprovalActivity approval = open(TEACHER, LeaveApprovalActivity.class);
        assertEquals("未审批", status(approval, 0).getText().toString());

        click(row(approval, R.id.rv_leave, 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel means refuse, and a refusal with an empty note is rejected while the dialog stays
        // open.
        click(dialog.findViewById(R.id.cancel));
        assertEquals("请输入拒绝原因", toast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_content)).setText("注意休息");
        click(dialog.findViewById(R.id.ok));
        assertFalse(dialog.isShowing());
        assertEquals("提交成功", toast());
        assertEquals("通过", status(approval, 0).getText().toString());
        assertEquals(approval.getResources().getColor(R.color.btn_green_noraml), ((ColorDrawable) status(approval, 0).getBackground()).getColor());
        assertEquals("注意休息", server.db.get("leaves", 1).get("approve_content").getAsString());

        // The latest dialog is kept so that the next assertion can prove a second tap on a decided
        // row opens no new dialog.
        Dialog latest = ShadowDialog.getLatestDialog();
        click(row(approval, R.id.rv_leave, 0));
        assertEquals("请勿重复审批", toast());
        assertEquals(latest, ShadowDialog.getLatestDialog());

        assertEquals("通过", status(open(STUDENT, StudentLeaveHistoryActivity.class), 0).getText().toString());
    }
}
