/*
 * Checks the Application tab's tiles for a student and the teacher: which screen and
 * application_type each tile starts, which tiles show a pending dot, and that a recreated main
 * screen keeps one page per container. tiles selects the tab and walks the laid-out grid depth
 * first, collecting each ll_application view in layout order. opened taps each tile and reads the
 * intent it started. dots turns each tile's tv_undo visibility into a 1 or a 0. The teacher test
 * chains a leave request, its approval and an activity restart to watch the dot clear.
 */
package com.bratano.qa.xqpt.common.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bratano.qa.xqpt.AppCase;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.common.activity.MainActivity;
import com.bratano.qa.xqpt.teacher.application.LeaveApprovalActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.bratano.qa.xqpt.student.application.LeaveApplicationActivityTest.applyForTwoDaysOfSickLeave;
import static org.junit.Assert.assertEquals;

public class ApplicationFragmentTest extends AppCase {

    /** Selects the Application tab and returns its tiles (ll_application), laid out, in order. */
    static List<View> tiles(MainActivity main) {
        View tab = openTab(main, R.string.application, ApplicationFragment.class).getView();
        List<View> tiles = new ArrayList<>();
        // The grid is laid out first so it has child views to walk.
        collect(laidOut(tab.findViewById(R.id.rv_application)), tiles);
        return tiles;
    }

    private static void collect(View view, List<View> tiles) {
        // A view that matches by id is not searched further, so views nested inside a tile are not
        // counted.
        if (view.getId() == R.id.ll_application) {
            tiles.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), tiles);
            }
        }
    }

    /** Taps every tile and lists the screens they start, each with its application_type. */
    static String opened(MainActivity main, List<View> tiles) {
        StringBuilder out = new StringBuilder();
        for (View tile : tiles) {
            click(tile);
            Intent intent = next(main);
            // Everything up to the last dot is dropped to keep the simple class name. A missing
            // extra is printed as null.
            out.append(intent.getComponent().getShortClassName().replaceAll(".*\\.", ""))
                    .append(' ').append(intent.getStringExtra("application_type")).append('\n');
        }
        return out.toString();
    }

    static String dots(List<View> tiles) {
        StringBuilder out = new StringBuilder();
        for (View tile : tiles) {
            // One character per tile, in tile order; for example, '000000100000' marks only the
            // seventh tile.
            out.append(tile.findViewById(R.id.tv_undo).getVisibility() == View.VISIBLE ? '1' : '0');
        }
        return out.toString();
    }

    @Test
    public void aStudentsTilesAndTheSignInBarOpenTheirScreens() {
        MainActivity main = login(STUDENT);
        List<View> tiles = tiles(main);
        assertEquals("ReportActivity student\nSummaryActivity intern\n"
                + "LeaveApplicationActivity null\nJobApprovalListActivity approval\nJobChangeActivity change\n"
                + "JobChangeActivity stop\nTraingRoomReservationActivity null\n"
                + "NearbyActivity student\nQuestionnaireListActivity null\nUpcomingActivity null\n", opened(main, tiles));
        // No student tile shows a pending dot.
        assertEquals("0000000000", dots(tiles));
        click(main.findViewById(R.id.ll_sign));
        assertEquals("com.bratano.qa.xqpt.student.application.SignActivity", next(main).getComponent().getClassName());
    }

    @Test
    public void aTeachersTilesOpenTheirScreensAndAPendingLeaveDotsItsTileUntilApproved() {
        login(STUDENT);
        // The shared helper files a two-day sick leave as the student, for the teacher's tiles to
        // pick up.
        applyForTwoDaysOfSickLeave();
        // The teacher's main screen is built through a controller from the intent login started,
        // so the test can later cycle it through pause and resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next(login(TEACHER, PASSWORD))).setup();
        awaitHttp();
        MainActivity main = controller.get();
        List<View> tiles = tiles(main);
        assertEquals("SignViewActivity 学生实习汇报\nIntershipApprovalActivity 实习总结批阅\n"
                + "JobApprovalActivity approval\nJobApprovalActivity change\nStopJobApprovalActivity stop\n"
                + "SignViewActivity 学生签到查看\nLeaveApprovalActivity null\nNearbyActivity teacher\n"
                + "TraingRoomReservationActivity null\nReleaseAnnouncementActivity null\n"
                + "QuestionnaireListActivity null\nReportActivity teacher\n", opened(main, tiles));
        // Only the seventh tile, the one that opens LeaveApprovalActivity, shows the dot for the
        // pending leave.
        assertEquals("000000100000", dots(tiles));

        LeaveApprovalActivity approval = start(LeaveApprovalActivity.class);
        click(row(approval, R.id.rv_leave, 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("同意");
        click(dialog.findViewById(R.id.ok));
        // Right after the approval the dots are unchanged.
        assertEquals("000000100000", dots(tiles(main)));
        // Stopping and restarting the activity and then awaiting requests reloads the tab, which
        // clears the dot.
        controller.pause().stop().restart().start().resume();
        awaitHttp();
        assertEquals("000000000000", dots(tiles(main)));
    }

    @Test
    public void aRecreatedMainScreenShowsEachTabPageOnce() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next(login(STUDENT, PASSWORD))).setup();
        awaitHttp();
        openTab(controller.get(), R.string.contact, ContactFragment.class);
        tiles(controller.get());
        // After the contact and application tabs were opened, recreation must still leave one
        // child in fr_main and one in the home tab's fr_fragment.
        controller.recreate();
        awaitHttp();
        MainActivity main = controller.get();
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.fr_main)).getChildCount());
        assertEquals(1, ((ViewGroup) shownTab(main, IndexFragment.class).getView().findViewById(R.id.fr_fragment)).getChildCount());
        // The first tile of the recreated screen still opens the student report.
        assertEquals("ReportActivity student", opened(main, tiles(main).subList(0, 1)).trim());
    }
}
