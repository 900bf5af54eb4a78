/*
 * Books training-room hours through the reservation screen as a student, the teacher and another
 * student. It checks the server's refusal of a taken hour, the per-user history lists, and the
 * screen's own checks before sending. pickRoom makes a round trip through the room list and
 * delivers its result by hand. pickTime fixes the date at 2030-01-15 and picks hour slots in a
 * dialog. history opens the history screen and flattens its rows. Bookings are kept on the server,
 * so within a test a later user meets hours that earlier users took.
 */
package com.bratano.qa.xqpt.common.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bratano.qa.xqpt.AppCase;
import com.bratano.qa.xqpt.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class TraingRoomReservationActivityTest extends AppCase {

    /** Picks the room in row position of the room list and hands it back. */
    static void pickRoom(TraingRoomReservationActivity booking, int position) {
        booking.findViewById(R.id.tv_tr_name).performClick();
        Intent request = next(booking);
        TraingRoomListActivity list = start(TraingRoomListActivity.class, request);
        row(list, R.id.rv_tr, position).performClick();
        // The list's result code and intent are returned along with the original request, so the
        // booking screen receives the picked room.
        shadowOf(booking).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    /** Picks 2030-01-15 in the date picker, then the given hour slots (0 is 9:00) in the hour dialog. */
    static void pickTime(TraingRoomReservationActivity booking, int... slots) {
        booking.findViewById(R.id.tv_tr_time).performClick();
        // The month is 0-based, so 0 means January.
        pickDate(2030, 0, 15);
        for (int slot : slots) {
            // Slot indexes count hours from 9:00; for example, slot 2 is 11:00-12:00.
            choose(slot);
        }
        confirm();
    }

    static void book(TraingRoomReservationActivity booking) {
        click(booking.findViewById(R.id.tv_reservation));
    }

    /** Opens the booking history and returns its rows as "room hours date". */
    static String history(TraingRoomReservationActivity booking) {
        booking.findViewById(R.id.tv_right).performClick();
        Activity history = start(TrainRoomHistoryActivity.class, next(booking));
        RecyclerView rows = (RecyclerView) history.findViewById(R.id.rv_tr_history);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each row becomes room, hours and date, joined by spaces and ended by ';', for
            // example '软件开发实训室 9:00-10:00 01-15;'. An empty history gives an empty string.
            out.append(text(rows.getChildAt(i), R.id.tv_traing_room_name)).append(' ')
                    .append(text(rows.getChildAt(i), R.id.tv_tr_adress)).append(' ')
                    .append(text(rows.getChildAt(i), R.id.tv_book_time).trim()).append(';');
        }
        return out.toString();
    }

    @Test
    public void aStudentAndTheTeacherBookHoursOfARoomAndEachSeesOwnBookings() {
        TraingRoomReservationActivity student = open(STUDENT, TraingRoomReservationActivity.class);
        pickRoom(student, 0);
        assertEquals("软件开发实训室", text(student, R.id.tv_tr_name));
        pickTime(student, 0, 1);
        // The field shows the date, a newline, and then each chosen slot followed by two spaces.
        assertEquals("2030-01-15\n9:00-10:00  10:00-11:00  ", text(student, R.id.tv_tr_time));
        book(student);
        assertEquals("申请成功", toast());

        TraingRoomReservationActivity teacher = open(TEACHER, TraingRoomReservationActivity.class);
        pickRoom(teacher, 0);
        pickTime(teacher, 2);
        book(teacher);
        assertEquals("申请成功", toast());

        // Histories are per user: the teacher sees one row, and the student sees two, one for each
        // booked hour.
        assertEquals("软件开发实训室 11:00-12:00 01-15;", history(teacher));
        assertEquals("软件开发实训室 9:00-10:00 01-15;软件开发实训室 10:00-11:00 01-15;",
                history(open(STUDENT, TraingRoomReservationActivity.class)));
    }

    @Test
    public void aTakenHourIsRefusedByTheServerAndNothingOfTheRequestIsBooked() {
        TraingRoomReservationActivity student = open(STUDENT, TraingRoomReservationActivity.class);
        pickRoom(student, 0);
        pickTime(student, 1);
        book(student);

        TraingRoomReservationActivity other = open("13800000002", TraingRoomReservationActivity.class);
        pickRoom(other, 0);
        pickTime(other, 0, 1);
        // The student already holds slot 1 (10:00-11:00), so the request for slots 0 and 1 is
        // refused with the clashing hour named.
        book(other);
        assertEquals(" 软件开发实训室 2030-01-15 10:00-11:00 已被预约", toast());
        // The empty history shows that slot 0 was not booked either: the whole request fails
        // together.
        assertEquals("", history(other));

        // Room row 1 keeps the hours already chosen, so the same request now succeeds.
        pickRoom(other, 1);
        book(other);
        assertEquals("申请成功", toast());
    }

    @Test
    public void anotherDateWhoseHourDialogIsCancelledLeavesTheChosenDayAndHours() {
        TraingRoomReservationActivity student = open(STUDENT, TraingRoomReservationActivity.class);
        pickRoom(student, 0);
        pickTime(student, 0);
        student.findViewById(R.id.tv_tr_time).performClick();
        pickDate(2030, 0, 16);
        // A new date reopens the hour dialog. Cancelling it must leave the earlier day and hour in
        // place, as the asserts below show.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        book(student);
        assertEquals("2030-01-15\n9:00-10:00  ", text(student, R.id.tv_tr_time));
        assertEquals("软件开发实训室 9:00-10:00 01-15;", history(student));
    }

    @Test
    public void bookingWithoutARoomOrWithoutAnHourIsRefused() {
        TraingRoomReservationActivity booking = open(STUDENT, TraingRoomReservationActivity.class);
        book(booking);
        // With neither room nor hour chosen, the room is checked first.
        assertEquals("请选择实训室", toast());
        pickRoom(booking, 0);
        book(booking);
        assertEquals("请选择时间", toast());
    }
}
