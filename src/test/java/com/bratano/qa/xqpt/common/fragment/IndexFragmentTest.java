/*
 * Checks the student's home tab against seeded data: the banner holds one child per banner image,
 * and the two round badges show counts that drop away once the student has looked. Both tests log
 * in as the seeded student first, because badge and shownTab read the fragment inside the
 * MainActivity that login returns. The badges go away in two ways: a refresh of the tab once its
 * requests are waited out, or a result fed back from the announcement list.
 */
package com.bratano.qa.xqpt.common.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratano.qa.xqpt.AppCase;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.common.activity.MainActivity;
import com.bratano.qa.xqpt.student.announcement.StuAnnouncementActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class IndexFragmentTest extends AppCase {

    /** The badge with this id, or null when it is hidden. */
    public static TextView badge(MainActivity main, int id) {
        // The view is looked up on each call rather than held, so every assertion reads the
        // fragment's current view tree; INVISIBLE and GONE both count as hidden here.
        TextView badge = (TextView) shownTab(main, IndexFragment.class).getView().findViewById(id);
        return badge.getVisibility() == View.VISIBLE ? badge : null;
    }

    @Test
    public void theHomeTabShowsTheBannersAndCountsWhatIsNewSinceTheLastLook() {
        MainActivity main = login(STUDENT);
        IndexFragment home = shownTab(main, IndexFragment.class);
        ViewGroup banner = (ViewGroup) home.getView().findViewById(R.id.banner);
        assertEquals(2, banner.getChildCount());
        assertEquals("https://www.example.com/xqpt/banners/campus.jpg", banner.getChildAt(0).getContentDescription());
        assertEquals("https://www.example.com/xqpt/banners/job-fair.jpg", banner.getChildAt(1).getContentDescription());
        // Both badges start at "2" for the seeded student, so the later nulls show a real change
        // rather than an unset badge.
        assertEquals("2", badge(main, R.id.tv_round_1).getText().toString());
        assertEquals("2", badge(main, R.id.tv_round_2).getText().toString());

        home.refresh();
        // The refresh goes out over HTTP, so awaitHttp must run before the badges are read.
        awaitHttp();
        assertNull(badge(main, R.id.tv_round_1));
        assertNull(badge(main, R.id.tv_round_2));
    }

    @Test
    public void aStudentReadsTheClassAnnouncementsAndTheBadgeGoesOnReturn() {
        MainActivity main = login(STUDENT);
        // The click only records a start request; the announcement list is then built by hand from
        // the intent that next returns for main.
        shownTab(main, IndexFragment.class).getView().findViewById(R.id.rl_1).performClick();
        StuAnnouncementActivity list = start(StuAnnouncementActivity.class, next(main));
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.rv_announcement)).getChildCount());
        assertEquals("实习周报提交要求", text(row(list, R.id.rv_announcement, 0), R.id.tv_title));
        assertEquals("来自：王老师", text(row(list, R.id.rv_announcement, 0), R.id.tv_source));

        // Going back sets the list's result code, but Robolectric does not deliver it.
        // receiveResult hands that code to main, and only then does badge 1 clear while badge 2
        // keeps its count of 2.
        list.onBackPressed();
        shadowOf(main).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), null);
        assertNull(badge(main, R.id.tv_round_1));
        assertEquals("2", badge(main, R.id.tv_round_2).getText().toString());
    }
}
