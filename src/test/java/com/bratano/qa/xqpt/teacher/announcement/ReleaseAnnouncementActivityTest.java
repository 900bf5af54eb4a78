/*
 * Drives the announcement flow from the teacher's home tile to the list, then to the release form,
 * and then as a student through the badge, the list and the detail. Each screen is started by hand
 * from the intent its predecessor fired, taken with next. Results are handed back with
 * shadowOf(...).receiveResult, and awaitHttp follows so that the reloaded list has arrived before
 * rows are counted. rows and release are shared helpers that count adapter items and fill in and
 * submit the form.
 */
package com.bratano.qa.xqpt.teacher.announcement;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bratano.qa.xqpt.AppCase;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.common.activity.DetailsActivity;
import com.bratano.qa.xqpt.common.activity.MainActivity;
import com.bratano.qa.xqpt.common.fragment.IndexFragment;
import com.bratano.qa.xqpt.student.announcement.StuAnnouncementActivity;

import org.junit.Test;

import static com.bratano.qa.xqpt.common.fragment.IndexFragmentTest.badge;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReleaseAnnouncementActivityTest extends AppCase {

    static int rows(Activity screen) {
        // Counts the adapter's items rather than laid-out children, so rows off screen are counted
        // too.
        return ((RecyclerView) screen.findViewById(R.id.rv_announcement)).getAdapter().getItemCount();
    }

    /** Fills the form, picks the class in row classRow of the class dialog and submits it. */
    static void release(ReleaseAnnouncementActivity release, String title, String content, int classRow) {
        type(release, R.id.et_title, title);
        type(release, R.id.et_content, content);
        release.findViewById(R.id.tv_class).performClick();
        // choose works on the dialog that the tv_class click just opened, so the click must come
        // first.
        choose(classRow);
        click(release.findViewById(R.id.tv_submit));
    }

    @Test
    public void theTeacherPublishesToAClassWhoseStudentGetsTheCountTheListAndTheDetail() {
        MainActivity main = login(TEACHER);
        shownTab(main, IndexFragment.class).getView().findViewById(R.id.rl_1).performClick();
        TeaAnnouncementActivity list = start(TeaAnnouncementActivity.class, next(main));
        // The seeded table holds three announcements for this teacher; after release the count
        // becomes four and the new one is in row 0.
        assertEquals(3, rows(list));
        list.findViewById(R.id.tv_right).performClick();
        Intent intent = next(list);
        ReleaseAnnouncementActivity release = start(ReleaseAnnouncementActivity.class, intent);
        release(release, "顶岗实习考核安排", "6月底前完成实习单位考核表。", 1);
        assertTrue(release.isFinishing());
        // Results are not passed between activities started by hand, so the release screen's
        // result code is delivered to the list here; the list reloads in response.
        shadowOf(list).receiveResult(intent, shadowOf(release).getResultCode(), null);
        awaitHttp();
        assertEquals(4, rows(list));
        assertEquals("顶岗实习考核安排", text(row(list, R.id.rv_announcement, 0), R.id.tv_title));

        main = login("13800000004");
        // This student belongs to the class picked in dialog row 1, so the badge shows the one new
        // announcement.
        assertEquals("1", badge(main, R.id.tv_round_1).getText().toString());
        shownTab(main, IndexFragment.class).getView().findViewById(R.id.rl_1).performClick();
        StuAnnouncementActivity students = start(StuAnnouncementActivity.class, next(main));
        assertEquals(2, rows(students));
        tapTitle(students, R.id.rv_announcement, 0);
        intent = next(students);
        DetailsActivity detail = start(DetailsActivity.class, intent);
        assertEquals("顶岗实习考核安排", text(detail, R.id.tv_detail_title));
        assertEquals("来自：王老师", text(detail, R.id.tv_source));
        assertEquals("6月底前完成实习单位考核表。", text(detail, R.id.tv_content));
        // Copying announcement 4, the one just released, into a new row before returning from the
        // detail makes the count rise from two to three, which proves the list refetches on return
        // instead of keeping its old rows.
        server.db.insert("announcements", server.db.find("announcements", 4).deepCopy());
        shadowOf(students).receiveResult(intent, shadowOf(detail).getResultCode(), null);
        awaitHttp();
        assertEquals(3, rows(students));
    }

    @Test
    public void anAnnouncementWithoutTitleIsRefused() {
        ReleaseAnnouncementActivity release = open(TEACHER, ReleaseAnnouncementActivity.class);
        // A title of a single space counts as empty, so the check trims the input; class row 0 is
        // picked only to complete the form.
        release(release, " ", "6月底前完成实习单位考核表。", 0);
        assertEquals("请输入标题", toast());
        assertFalse(release.isFinishing());
        // Still three rows, so nothing was sent.
        assertEquals(3, server.db.table("announcements").size());
    }
}
