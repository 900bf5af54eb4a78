/*
 * Passes info messages to Android's Log under the caller's tag.
 */
package com.bratano.qa.xqpt.utils;

import android.util.Log;

public class DebugLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
