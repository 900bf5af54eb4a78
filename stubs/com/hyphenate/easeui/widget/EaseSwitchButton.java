/*
 * Stand-in for the EaseUI kit of the Hyphenate messaging SDK (no registry serves it): an on/off
 * switch that only the code turns (a tap on it goes to its row).
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class EaseSwitchButton extends Switch {

    public EaseSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(false);
    }

    public boolean isSwitchOpen() {
        return isChecked();
    }

    public void openSwitch() {
        setChecked(true);
    }

    public void closeSwitch() {
        setChecked(false);
    }
}
