/*
 * Stand-in for the Android-PickerView library (not served by any registry here): a dialog with a
 * date picker; 确定 hands the picked day, at midnight, to the listener. The hour, minute and
 * second columns that the app never shows are left out.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final AlertDialog dialog;

    public TimePickerView(Context context, final OnTimeSelectListener listener, boolean[] type, Calendar date,
                          Calendar start, Calendar end) {
        final DatePicker picker = new DatePicker(context);
        Calendar initial = date == null ? Calendar.getInstance() : date;
        picker.updateDate(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        if (start != null) {
            picker.setMinDate(start.getTimeInMillis());
        }
        if (end != null) {
            picker.setMaxDate(end.getTimeInMillis());
        }
        final boolean month = type[1];
        final boolean day = type[2];
        dialog = new AlertDialog.Builder(context).setView(picker)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Calendar picked = Calendar.getInstance();
                        picked.clear();
                        picked.set(picker.getYear(), month ? picker.getMonth() : Calendar.JANUARY, day ? picker.getDayOfMonth() : 1);
                        listener.onTimeSelect(picked.getTime(), picker);
                    }
                })
                .setNegativeButton("取消", null).create();
    }

    public void show() {
        dialog.show();
    }
}
