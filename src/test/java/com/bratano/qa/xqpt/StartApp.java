/*
 * The application subclass copies the saved preference files into the app's data folder before the
 * app starts up. The test copies them back out after the landing screen has settled. As a result,
 * whatever one run stores is already present when the next run begins.
 */
package com.bratano.qa.xqpt;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bratano.qa.xqpt.common.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): starts the server stand-in, launches SplashActivity as the
 * launcher does, lets the splash pass and prints the screen it lands on. The app's stored
 * settings are kept in target/start-state from one start to the next.
 */
@Config(application = StartApp.SavedStateApplication.class)
public class StartApp extends AppCase {
    static final File SAVED = new File("target/start-state");

    public static class SavedStateApplication extends XqptApplication {
        @Override
        public void onCreate() {
            // This runs before super.onCreate, so the app's own start-up code finds the saved
            // preferences already in place.
            copy(SAVED, new File(getDataDir(), "shared_prefs"));
            super.onCreate();
        }
    }

    static void copy(File from, File to) {
        File[] files = from.listFiles();
        to.mkdirs();
        try {
            // On a first run the folder does not exist yet, so listFiles returns null and nothing
            // is copied.
            for (File f : files == null ? new File[0] : files) {
                Files.copy(f.toPath(), new File(to, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void start() {
        System.out.println("Server stand-in on " + System.getProperty("xqpt.server"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves the main looper's clock forward three seconds so that tasks the splash delayed get
        // to run. The screen it starts is then read as the next started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent landed = next(splash);
        assertNotNull("the splash went nowhere", landed);
        // Robolectric only records the start, so the landing screen is built here. Its requests
        // are answered before the method returns.
        Activity screen = start(activityClass(landed), landed);
        System.out.println("Landed on " + screen.getClass().getSimpleName());
        // The preferences are saved after the landing screen's requests are handled, so anything
        // stored then is kept too.
        copy(new File(RuntimeEnvironment.getApplication().getDataDir(), "shared_prefs"), SAVED);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
