package com.bratano.qa.xqpt;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.bratano.qa.xqpt.common.activity.LoginActivity;
import com.bratano.qa.xqpt.common.activity.MainActivity;
import com.bratano.qa.xqpt.http.OkHttps;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URI;

import okhttp3.OkHttpClient;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the server stand-in, started once on the port that
 * the property "xqpt.server" names, with its seed loaded again before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    public static final String STUDENT = "13800000001";
    public static final String TEACHER = "13800000010";
    public static final String PASSWORD = "123456";

    protected static final Server server = Server.start(URI.create(System.getProperty("xqpt.server")).getPort());

    @Before
    public void resetServer() throws Exception {
        server.reset();
        // ButterKnife ignores clicks until a task it posts has run; a test may end before it runs.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Runs the main looper until no request is pending and every answer has been handled. */
    public static void awaitHttp() {
        try {
            Field field = OkHttps.class.getDeclaredField("mClientInstance");
            field.setAccessible(true);
            OkHttps.getInstance();
            for (int idle = 0; idle < 2; ) {
                shadowOf(Looper.getMainLooper()).idle();
                OkHttpClient client = (OkHttpClient) field.get(null);
                idle = client.dispatcher().runningCallsCount() == 0 ? idle + 1 : 0;
                Thread.sleep(10);
            }
            shadowOf(Looper.getMainLooper()).idle();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent());
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        awaitHttp();
        return activity;
    }

    /** The screen that activity started last, or null. */
    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in through LoginActivity and returns it. */
    public static LoginActivity login(String phone, String password) {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        awaitHttp();
        return login;
    }

    /** Logs in and opens the main screen that comes next. */
    public static MainActivity login(String phone) {
        Intent main = next(login(phone, PASSWORD));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return start(MainActivity.class, main);
    }
}
