package com.bratano.qa.xqpt;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.bratano.qa.xqpt.common.activity.LoginActivity;
import com.bratano.qa.xqpt.common.activity.MainActivity;
import com.bratano.qa.xqpt.http.OkHttps;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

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

    /**
     * Started once per JVM when AppCase loads. The port comes from "xqpt.server", which must be
     * set; the app builds its URLs from the same property, so both meet on one address.
     */
    protected static final Server server = Server.start(URI.create(System.getProperty("xqpt.server")).getPort());

    @Before
    public void resetServer() throws Exception {
        // The seed is loaded again, so changes one test makes never reach the next.
        server.reset();
        // ButterKnife ignores clicks until a task it posts has run; a test may end before it runs.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Runs the main looper until no request is pending and every answer has been handled. */
    public static void awaitHttp() {
        try {
            // The client field is read by reflection. getInstance() runs first so the field is set
            // before it is read.
            Field field = OkHttps.class.getDeclaredField("mClientInstance");
            field.setAccessible(true);
            OkHttps.getInstance();
            // Two idle passes in a row are needed: handling an answer on the main looper can send
            // a new request. The sleep gives OkHttp's threads time to run.
            for (int idle = 0; idle < 2; ) {
                shadowOf(Looper.getMainLooper()).idle();
                OkHttpClient client = (OkHttpClient) field.get(null);
                idle = client.dispatcher().runningCallsCount() == 0 ? idle + 1 : 0;
                Thread.sleep(10);
            }
            // A last pass runs what was posted after the final check.
            shadowOf(Looper.getMainLooper()).idle();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent());
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible. Any requests it
        // sends are then awaited.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        awaitHttp();
        return activity;
    }

    /** The screen that activity started last, or null. */
    public static Intent next(Activity activity) {
        // Each call takes the intent off the queue, so a second call gives the one before it or
        // null.
        return shadowOf(activity).getNextStartedActivity();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The text of the TextView with this id. */
    public static String text(View view, int id) {
        // A missing id or a view that is not a TextView fails here.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks, then runs the main looper until what the click sent is answered (ButterKnife also
     * takes clicks again only once a task it posts has run). */
    public static void click(View view) {
        view.performClick();
        awaitHttp();
    }

    /** The view, or its nearest parent that takes clicks: what a finger's tap on it reaches. */
    public static View clickable(View view) {
        // Climbs until a view has a listener. With none on the way, the cast fails at the root.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Lays the view out on a 1080x1920 screen, so that a list holds its rows, and returns it. */
    public static <T extends View> T laidOut(T view) {
        // Exact specs force the size. A list builds rows only for the height it is given, so rows
        // past 1920 px are not children.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** Row i of the list listId, laid out. */
    public static View row(Activity activity, int listId, int i) {
        // i counts the laid-out child rows, not adapter positions.
        return ((ViewGroup) laidOut(activity.findViewById(listId))).getChildAt(i);
    }

    public static void tapRow(Activity activity, int listId, int i) {
        click(row(activity, listId, i));
    }

    /** Taps row i on its title as a finger does (a swipe row hands the tap to its content). */
    public static void tapTitle(Activity activity, int listId, int i) {
        click(clickable(row(activity, listId, i).findViewById(R.id.tv_title)));
    }

    /** The text of the view id in each row of the list, laid out. */
    public static List<String> texts(View list, int id) {
        ViewGroup rows = (ViewGroup) laidOut(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Every row must have a TextView with this id.
            texts.add(text(rows.getChildAt(i), id));
        }
        return texts;
    }

    /** Taps the button id of the dialog shown last. */
    public static void tapDialog(int id) {
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /** Presses the positive button (确定) of the alert dialog shown last. */
    public static void confirm() {
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Picks item i of the list dialog shown last. */
    public static void choose(int i) {
        // Picking may send a request, so the looper runs until it is answered.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
        awaitHttp();
    }

    /** Sets the date dialog shown last to this day (month from 0) and confirms it. */
    public static void pickDate(int year, int month, int day) {
        ((DatePicker) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).updateDate(year, month, day);
        confirm();
    }

    /** Picks the day offset days from today in the date dialog shown last. */
    public static void pickDay(int offset) {
        // Uses the default time zone, the same one the app reads.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, offset);
        pickDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
    }

    /** The day offset days from today, as yyyy-MM-dd. */
    public static String day(int offset) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat(Server.DAY).format(day.getTime());
    }

    /** Logs in through LoginActivity and returns it. */
    public static LoginActivity login(String phone, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        click(login.findViewById(R.id.btn_login));
        return login;
    }

    /** Logs in and opens the main screen that comes next. */
    public static MainActivity login(String phone) {
        // Only MainActivity may follow a login. Its intent is reused so that any extras pass
        // through.
        Intent main = next(login(phone, PASSWORD));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return start(MainActivity.class, main);
    }

    /** Logs in and opens the screen. */
    public static <T extends Activity> T open(String phone, Class<T> screen) {
        // The main screen from login is left open; the screen starts with an empty intent.
        login(phone);
        return start(screen);
    }

    /** Logs in and opens the screen as its tile does, with this application_type. */
    public static <T extends Activity> T open(String phone, Class<T> screen, String type) {
        login(phone);
        return start(screen, new Intent().putExtra("application_type", type));
    }

    /** Selects the tab with this title in the main screen's bottom bar and returns its fragment. */
    public static <T extends Fragment> T openTab(MainActivity main, int title, Class<T> type) {
        ArrayList<View> found = new ArrayList<>();
        // Matches views whose text contains the title, ignoring case. With no match, get(0)
        // throws.
        main.findViewById(R.id.bottom_navigation_bar).findViewsWithText(found, main.getString(title), View.FIND_VIEWS_WITH_TEXT);
        // The label itself has no listener, so the tap goes to its clickable parent.
        click(clickable(found.get(0)));
        return shownTab(main, type);
    }

    /** The tab of this type that the main screen shows. */
    public static <T extends Fragment> T shownTab(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Tabs that are added but hidden are skipped.
            if (type.isInstance(fragment) && fragment.isVisible()) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }
}
