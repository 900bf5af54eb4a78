/*
 * Stand-in for the DialogUI library (not served by any registry here): written from the app's
 * calls, on android.app.AlertDialog.
 */
package com.dou361.dialogui.listener;

public abstract class DialogUIItemListener {
    public abstract void onItemClick(CharSequence text, int position);
}
