/*
 * Stand-in for the Android-PickerView library (not served by any registry here): receives the
 * positions picked in an OptionsPickerView's three columns.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
