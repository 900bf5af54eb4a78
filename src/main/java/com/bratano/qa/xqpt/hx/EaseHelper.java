package com.bratano.qa.xqpt.hx;

import android.os.Handler;
import android.os.Looper;

/**
 * The app's side of the messaging service.
 */
public class EaseHelper {
    private static EaseHelper instance;
    private Handler mHandler;

    public static synchronized EaseHelper getInstance() {
        if (instance == null) {
            instance = new EaseHelper();
        }
        return instance;
    }

    /** The handler on which the messaging events reach the UI. */
    public void initHandler(Looper looper) {
        mHandler = new Handler(looper);
    }
}
