/*
 * Stand-in for the DialogUI library (not served by any registry here): the listener of an alert
 * or multi-choice dialog's 确定 and 取消 buttons.
 */
package com.dou361.dialogui.listener;

public abstract class DialogUIListener {
    public abstract void onPositive();

    public abstract void onNegative();
}
