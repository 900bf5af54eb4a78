/*
 * Checks where the splash screen leads on successive launches: to the guide on the first start, to
 * login on a later start with no stored user, and to the main screen once a user has logged in.
 * launch builds a new splash each time and steps the main looper so that the hand-off is seen at
 * 3000 ms and not earlier.
 */
package com.bratano.qa.xqpt.common.activity;

import android.content.Intent;
import android.os.Looper;

import com.bratano.qa.xqpt.AppCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppCase {

    /** Starts the app as the launcher does and returns the screen the splash goes on to. */
    static Intent launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing has been started at 2900 ms. The next 100 ms, which reach 3000 ms, bring the
        // next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(next(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return next(splash);
    }

    @Test
    public void firstStartShowsTheGuideThenLoginThenTheStoredUsersMainScreen() {
        Intent guide = launch();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        GuideActivity guideActivity = start(GuideActivity.class, guide);
        guideActivity.findViewById(com.bratano.qa.xqpt.R.id.btn_start).performClick();
        assertEquals(LoginActivity.class.getName(), next(guideActivity).getComponent().getClassName());

        // The second launch goes straight to login, so the guide shows only on the first start in
        // this test.
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());

        login(TEACHER);
        // With a logged-in teacher stored, launch leads to the main screen.
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
