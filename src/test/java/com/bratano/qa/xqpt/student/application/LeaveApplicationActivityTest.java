/*
 * Covers the leave form: the type picker, a start and an end each picked as a day offset plus a
 * half day, the computed duration, and the history list. Durations count in half days, so covering
 * a whole day adds 1.0 and a single half adds 0.5. An end before the start is refused as soon as
 * the end is picked and again on push, and in both cases nothing reaches the server. The student
 * logs in first in both tests, since the history shows only the logged-in student's leaves.
 */
package com.bratano.qa.xqpt.student.application;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bratano.qa.xqpt.AppCase;
import com.bratano.qa.xqpt.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LeaveApplicationActivityTest extends AppCase {

    /** Taps the date row, picks day+offset days, then the half (0 上午, 1 下午; -1 for none). */
    static void pick(Activity activity, int row, int offset, int half) {
        click(activity.findViewById(row));
        pickDay(offset);
        // A negative half skips the half picker, so the refusal can be seen at the moment the day
        // is picked.
        if (half >= 0) {
            choose(half);
        }
    }

    /** The status of row i of the leave list. */
    public static TextView status(Activity activity, int i) {
        return (TextView) row(activity, R.id.rv_leave, i).findViewById(R.id.tv_status);
    }

    /** The logged-in student asks for two days of 病假 from tomorrow morning to the afternoon after. */
    public static LeaveApplicationActivity applyForTwoDaysOfSickLeave() {
        // Type index 1 is 病假. The start is tomorrow 上午 and the end the day after at 下午, which
        // covers four halves, so 2.0 days.
        LeaveApplicationActivity apply = start(LeaveApplicationActivity.class);
        click(apply.findViewById(R.id.ll_leave_type));
        choose(1);
        pick(apply, R.id.ll_leave_start_time, 1, 0);
        pick(apply, R.id.ll_leave_end_time, 2, 1);
        type(apply, R.id.et_leave_content, "发烧");
        click(apply.findViewById(R.id.tv_push));
        return apply;
    }

    @Test
    public void aStudentAppliesForTwoDaysOfSickLeaveAndTheHistoryShowsItPending() {
        login(STUDENT);
        LeaveApplicationActivity apply = applyForTwoDaysOfSickLeave();
        assertEquals("病假", text(apply, R.id.tv_leave_type));
        // The server stores the type by its name, in row 1 of its leaves table.
        assertEquals("病假", server.db.get("leaves", 1).get("type").getAsString());
        assertEquals("2.0", text(apply, R.id.tv_leave_duration));
        assertEquals("申请成功", toast());
        assertTrue(apply.isFinishing());

        click(apply.findViewById(R.id.tv_right));
        StudentLeaveHistoryActivity history = start(StudentLeaveHistoryActivity.class, next(apply));
        // A new leave is listed as "未审批", with its duration followed by " 天".
        assertEquals("未审批", status(history, 0).getText().toString());
        assertEquals("2.0 天", text(row(history, R.id.rv_leave, 0), R.id.tv_time_all));
        assertEquals(View.GONE, history.findViewById(R.id.rl_empty_view).getVisibility());
    }

    /** Pushes with a reason and expects the refusal of a start after the end. */
    static void pushIsRefused(LeaveApplicationActivity apply) {
        // The toast is already showing from the pick that caused it; pushing again with a reason
        // gives the same toast, so the missing reason is not what blocks the push, and the screen
        // stays open.
        assertEquals("请选择正确的开始和结束时间", toast());
        type(apply, R.id.et_leave_content, "发烧");
        click(apply.findViewById(R.id.tv_push));
        assertEquals("请选择正确的开始和结束时间", toast());
        assertFalse(apply.isFinishing());
    }

    @Test
    public void anEndBeforeTheStartIsRefusedAndNothingIsSent() {
        LeaveApplicationActivity apply = open(STUDENT, LeaveApplicationActivity.class);
        pick(apply, R.id.ll_leave_start_time, 2, 0);
        // An end of day+1 against a start of day+2 is refused at once, and the end field stays
        // empty.
        pick(apply, R.id.ll_leave_end_time, 1, -1);
        assertEquals("请选择正确的开始和结束时间", toast());
        assertEquals("", text(apply, R.id.tv_leave_end_time));

        // From day+2 上午 to day+3 下午 covers both halves of each day, so the duration is 2.0.
        pick(apply, R.id.ll_leave_end_time, 3, 1);
        assertEquals("2.0", text(apply, R.id.tv_leave_duration));
        // Moving the start to day+4 puts it after the end that is already set, so push must refuse
        // it.
        pick(apply, R.id.ll_leave_start_time, 4, 0);
        pushIsRefused(apply);

        pick(apply, R.id.ll_leave_start_time, 3, 1);
        // From day+3 下午 to day+3 下午 is one half, so the duration is 0.5.
        assertEquals("0.5", text(apply, R.id.tv_leave_duration));
        // 上午 of day+3 comes before the 下午 start of the same day, so this end is refused too.
        pick(apply, R.id.ll_leave_end_time, 3, 0);
        pushIsRefused(apply);

        StudentLeaveHistoryActivity history = start(StudentLeaveHistoryActivity.class);
        // An empty history shows that none of the refused pushes was sent.
        assertEquals(View.VISIBLE, history.findViewById(R.id.rl_empty_view).getVisibility());
    }
}
