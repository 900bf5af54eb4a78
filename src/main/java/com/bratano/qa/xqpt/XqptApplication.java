/*
 * Keeps the application context in a static field when the process starts, so code that has no
 * Context of its own can reach one through getContext.
 */
package com.bratano.qa.xqpt;

import android.app.Application;
import android.content.Context;

public class XqptApplication extends Application {
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
