/*
 * Drives the "mine" tab for both seeded roles: the profile fields, a notification switch that must
 * survive a fresh MainActivity, links to the guide, the dialer and the personal information
 * screen, cache cleaning, and logout. Delayed work such as cache cleaning and the splash wait runs
 * on the main looper, so idle moves that clock forward by hand instead of sleeping. Each action
 * that opens a confirm dialog is followed by confirm, and each network step by awaitHttp. Logout
 * is checked in three places: the app's stored user, the fake server's token map, and where a
 * fresh splash screen leads.
 */
package com.bratano.qa.xqpt.common.fragment;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bratano.qa.xqpt.AppCase;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.common.activity.LoginActivity;
import com.bratano.qa.xqpt.common.activity.MainActivity;
import com.bratano.qa.xqpt.common.activity.NewAccountGuideActivity;
import com.bratano.qa.xqpt.common.activity.PersonalInformationActivity;
import com.bratano.qa.xqpt.common.activity.SplashActivity;
import com.bratano.qa.xqpt.utils.UserInfoUtil;
import com.hyphenate.easeui.widget.EaseSwitchButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineFragmentTest extends AppCase {
    /**
     * The Robolectric application; its cache directory and shared preferences are written and read
     * directly by the tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Advances the paused main looper by ms and runs every task that falls due within that time.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Takes the root view of the tab, so the same check works on the tab of a newly started
     * MainActivity.
     */
    static boolean switchOpen(View mine) {
        return ((EaseSwitchButton) mine.findViewById(R.id.switch_notification)).isSwitchOpen();
    }

    @Test
    public void aStudentSeesTheYearsAndTheNotificationSwitchIsKeptForTheNextStart() {
        View mine = openTab(login(STUDENT), R.string.mine, MineFragment.class).getView();
        assertEquals("张三 " + STUDENT + " 2017 2020", text(mine, R.id.tv_name) + " " + text(mine, R.id.tv_code)
                + " " + text(mine, R.id.tv_start_time) + " " + text(mine, R.id.tv_leave_time));
        assertTrue(switchOpen(mine));
        mine.findViewById(R.id.ll_news_set).performClick();
        // One click on the settings row flips the switch from on to off.
        assertFalse(switchOpen(mine));
        // A MainActivity started with no new login still shows the switch off, so the choice is
        // stored rather than held by the old fragment.
        assertFalse(switchOpen(openTab(start(MainActivity.class), R.string.mine, MineFragment.class).getView()));
    }

    @Test
    public void aTeacherSeesTheirFieldsOpensTheGuideAndClearsTheCache() throws Exception {
        // 2048 zero bytes are written before login, so the size label reads 2.00KB (2048 / 1024 =
        // 2.00) when the tab opens.
        Files.write(new File(app.getCacheDir(), "cached").toPath(), new byte[2048]);
        MainActivity main = login(TEACHER);
        View mine = openTab(main, R.string.mine, MineFragment.class).getView();
        assertEquals("王老师 " + TEACHER, text(mine, R.id.tv_name) + " " + text(mine, R.id.tv_code));
        // The row for viewing a student is GONE for a teacher.
        assertEquals(View.GONE, mine.findViewById(R.id.ll_view_student).getVisibility());
        click(mine.findViewById(R.id.ll_new_account_guide));
        assertEquals(NewAccountGuideActivity.class.getName(), next(main).getComponent().getClassName());
        click(mine.findViewById(R.id.ll_call_service));
        // The service row starts a dial intent, so the test checks its action rather than a
        // component.
        assertEquals(Intent.ACTION_DIAL, next(main).getAction());
        mine.findViewById(R.id.ll_mine).performClick();
        PersonalInformationActivity info = start(PersonalInformationActivity.class, next(main));
        assertEquals("信息工程学院 讲师", text(info, R.id.et_organization) + " " + text(info, R.id.et_school_role));

        // The size shown matches the single 2048-byte file written above.
        assertEquals("2.00KB", text(mine, R.id.tv_clean_cache));
        mine.findViewById(R.id.ll_clean_cache).performClick();
        confirm();
        // Gives the clean up to 2000 ms of looper time; after that the label reads "0K" and the
        // cache directory lists no files.
        idle(2000);
        assertEquals("0K", text(mine, R.id.tv_clean_cache));
        assertEquals(0, app.getCacheDir().list().length);
    }

    @Test
    public void logoutEndsTheSessionLandsOnLoginAndTheNextStartAsksToLogIn() {
        MainActivity main = login(TEACHER);
        // The token is read before logout, because afterwards the stored user is null and the
        // token could no longer be looked up for the server check.
        String token = UserInfoUtil.getToken(app);
        openTab(main, R.string.mine, MineFragment.class).getView().findViewById(R.id.tv_exit).performClick();
        confirm();
        awaitHttp();
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertNull(UserInfoUtil.getUser(app));
        // The server's token map no longer holds the token, so the session ended on the server
        // side too.
        assertFalse(server.tokens.containsKey(token));

        // commit writes synchronously, so the stored version is in place before the splash screen
        // reads its preferences.
        app.getSharedPreferences("appVersion", Context.MODE_PRIVATE).edit().putString("savedAppVersion", "1.0").commit();
        // setup() takes the splash through create, start and resume; idle(3000) then lets its
        // delayed routing run, which leads to LoginActivity because no user is stored.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(3000);
        assertEquals(LoginActivity.class.getName(), next(splash).getComponent().getClassName());
    }
}
