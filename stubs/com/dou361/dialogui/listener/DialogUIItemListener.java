/*
 * Stand-in for the DialogUI library (not served by any registry here): the listener of a choice
 * or sheet dialog's rows, told the tapped row's text and position.
 */
package com.dou361.dialogui.listener;

public abstract class DialogUIItemListener {
    public abstract void onItemClick(CharSequence text, int position);
}
