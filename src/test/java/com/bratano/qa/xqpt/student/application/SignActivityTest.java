/*
 * Tests the sign-in screen: location permission, the place named for the location, the sign button
 * and its lock, make-up sign-ins on past days, choosing another place, and the history tab. Each
 * test starts as the logged-in student with fine location already granted. One test sets the
 * system property xqpt.location, so it is cleared after every test to keep it out of the next. The
 * history is tab 1 of the bottom bar and loads over HTTP.
 */
package com.bratano.qa.xqpt.student.application;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.bratano.qa.xqpt.AppCase;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.student.application.fragment.SignFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignActivityTest extends AppCase {
    /**
     * The screen under test; a test that starts a new screen replaces it.
     */
    private SignActivity sign;

    @Before
    public void openAsStudent() {
        // Granted before the screen opens, so it can name a place right away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        sign = open(STUDENT, SignActivity.class);
    }

    @After
    public void forgetLocation() {
        System.clearProperty("xqpt.location");
    }

    private void signIn() {
        // A plain sign-in on the day shown in the date row.
        click(sign.findViewById(R.id.ll_sign));
    }

    /** Picks the day daysAgo before today in the date picker; returns it as yyyy-MM-dd. */
    private String pick(int daysAgo) {
        // The picker takes a negative offset for a past day; the same offset passed to day() gives
        // the date string the history shows.
        sign.findViewById(R.id.ll_time).performClick();
        pickDay(-daysAgo);
        return day(-daysAgo);
    }

    /** Switches to the history tab and returns its list, laid out. */
    private RecyclerView history() {
        ((BottomNavigationBar) sign.findViewById(R.id.bar_sign)).selectTab(1);
        awaitHttp();
        // laidOut makes the rows exist as children, so getChildAt returns them.
        return laidOut((RecyclerView) sign.findViewById(R.id.rv_sign_history));
    }

    @Test
    public void withoutThePermissionTheScreenAsksAndStartsOnceItIsGranted() {
        // With the permission denied, a fresh screen names no place and records a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        sign = start(SignActivity.class);
        assertEquals("", text(sign, R.id.tv_place));
        String[] asked = shadowOf(sign).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // Robolectric does not call back by itself, so the test calls onRequestPermissionsResult
        // with request code 1 and a grant; only then does the place fill in.
        sign.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        awaitHttp();
        assertEquals("星河科技园", text(sign, R.id.tv_place));
        assertEquals(day(0), text(sign, R.id.tv_time));
        signIn();
        assertEquals("已签到", text(sign, R.id.tv_sign));
    }

    @Test
    public void leavingTheSignTabStopsItsClock() throws Exception {
        // The clock thread is read from the private field of the fragment in fr_sign, before the
        // tab is switched.
        Field clock = SignFragment.class.getDeclaredField("mTimeThread");
        clock.setAccessible(true);
        Thread thread = (Thread) clock.get(sign.getSupportFragmentManager().findFragmentById(R.id.fr_sign));
        history();
        // join returns after 5000 ms even if the thread still runs, so isAlive is what shows the
        // clock really stopped.
        thread.join(5000);
        assertFalse(thread.isAlive());
    }

    @Test
    public void theSignScreenNamesTheNearestPlaceOfTheLocation() {
        assertEquals("星河科技园", text(sign, R.id.tv_place));
        // The property affects only screens started after it is set; with this value, the new
        // screen finds no place.
        System.setProperty("xqpt.location", "30.5,120.5");
        sign = start(SignActivity.class);
        assertEquals("未获取到位置信息", text(sign, R.id.tv_place));
    }

    @Test
    public void signingInLocksTheButtonAndShowsInTheHistory() {
        signIn();
        assertEquals("已签到", text(sign, R.id.tv_sign));
        // After signing in, the button stops taking clicks.
        assertFalse(sign.findViewById(R.id.ll_sign).isClickable());
        // Picking another day and then today again still shows "已签到", so the state follows the
        // chosen day.
        pick(2);
        pick(0);
        assertEquals("已签到", text(sign, R.id.tv_sign));
        RecyclerView rows = history();
        // One sign-in gives exactly one history row.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("星河科技园", text(rows.getChildAt(0), R.id.tv_sign_place));
        assertEquals("正常", text(rows.getChildAt(0), R.id.tv_sign_status));
    }

    @Test
    public void anotherPlaceFromTheListIsSignedInWith() {
        sign.findViewById(R.id.tv_change).performClick();
        Intent request = next(sign);
        PlaceListActicity places = start(PlaceListActicity.class, request);
        ListView list = (ListView) places.findViewById(R.id.lv_place);
        // The list holds 4 places, and item 1 is the one picked.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("云谷大厦", list.getAdapter().getItem(1));
        shadowOf(list).performItemClick(1);
        assertTrue(places.isFinishing());
        // The place list's result intent carries the chosen place back to the sign screen.
        shadowOf(sign).receiveResult(request, Activity.RESULT_OK, shadowOf(places).getResultIntent());
        assertEquals("云谷大厦", text(sign, R.id.tv_place));
        signIn();
        // The history row records the chosen place, not the one found for the location.
        assertEquals("云谷大厦", text(history().getChildAt(0), R.id.tv_sign_place));
    }

    @Test
    public void aMakeUpSignInIsMarkedInTheHistoryAndItsDayShowsSigned() {
        // A day 3 days back is not signed yet; signing it counts as a make-up.
        String day = pick(3);
        assertEquals("签到", text(sign, R.id.tv_sign));
        signIn();
        assertEquals("已签到", text(sign, R.id.tv_sign));
        pick(2);
        assertEquals("签到", text(sign, R.id.tv_sign));
        pick(3);
        // Going back to that day shows it signed, while day 2, which was never signed, shows "签到".
        assertEquals("已签到", text(sign, R.id.tv_sign));
        View row = history().getChildAt(0);
        assertEquals(day, text(row, R.id.tv_sign_date));
        // The history marks the row "补签", while the detail screen gives status 正常 and flags the
        // make-up on a line of its own.
        assertEquals("补签", text(row, R.id.tv_sign_status));
        row.performClick();
        SignDetailActivity detail = start(SignDetailActivity.class, next(sign));
        assertTrue(text(detail, R.id.tv_place_info).contains("签到日期：" + day + "\n状态：正常\n是否补签：是"));
    }
}
