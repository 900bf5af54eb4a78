/*
 * Converts dip to pixels using the screen density, which is read once when the object is built.
 */
package com.bratano.qa.xqpt.utils;

import android.content.Context;

public class DisplayUtil {
    private final float mDensity;

    public DisplayUtil(Context context) {
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public float dip2px(int dip) {
        return dip * mDensity + 0.5f;
    }
}
