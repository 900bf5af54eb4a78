/*
 * Stand-in for the DialogUI library (not served by any registry here): written from the app's
 * calls, on android.app.AlertDialog.
 */
package com.dou361.dialogui.listener;

public abstract class DialogUIListener {
    public abstract void onPositive();

    public abstract void onNegative();
}
