/*
 * Reads and writes the message notification switches in the private preferences file
 * ease_settings, one boolean key per switch.
 */
package com.bratano.qa.xqpt.hx;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The message notification settings, kept in SharedPreferences.
 */
public class EaseModel {
    private final SharedPreferences prefs;

    EaseModel(Context context) {
        prefs = context.getSharedPreferences("ease_settings", Context.MODE_PRIVATE);
    }

    public boolean getSettingMsgNotification() {
        // When nothing has been saved yet, notifications count as on.
        return prefs.getBoolean("msg_notification", true);
    }

    public void setSettingMsgNotification(boolean on) {
        // apply writes to disk in the background, but a read made straight afterwards already sees
        // the new value in memory.
        prefs.edit().putBoolean("msg_notification", on).apply();
    }

    public void setSettingMsgSound(boolean on) {
        prefs.edit().putBoolean("msg_sound", on).apply();
    }

    public void setSettingMsgVibrate(boolean on) {
        prefs.edit().putBoolean("msg_vibrate", on).apply();
    }
}
