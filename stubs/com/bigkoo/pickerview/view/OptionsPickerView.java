/*
 * Stand-in for the Android-PickerView library (not served by any registry here): a dialog with up
 * to three linked columns (each column lists the children of the row picked to its left); 确定
 * hands the three picked positions to the listener.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    /**
     * All three columns always show here, where the library hides the column whose list is null.
     */
    private final NumberPicker[] columns = new NumberPicker[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title) {
        this.context = context;
        this.listener = listener;
        this.title = title;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    /** The rows' names; a column with no items shows one empty row. */
    private static String[] names(List<?> items) {
        if (items == null || items.isEmpty()) {
            return new String[]{""};
        }
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            Object item = items.get(i);
            names[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return names;
    }

    private static void fill(NumberPicker column, List<?> items) {
        String[] names = names(items);
        column.setDisplayedValues(null);
        column.setMinValue(0);
        column.setMaxValue(names.length - 1);
        column.setDisplayedValues(names);
        column.setValue(0);
    }

    private void fillSecond() {
        fill(columns[1], options2 == null || options2.isEmpty() ? null : options2.get(columns[0].getValue()));
        fillThird();
    }

    private void fillThird() {
        List<List<T>> under = options3 == null || options3.isEmpty() ? null : options3.get(columns[0].getValue());
        fill(columns[2], under == null || under.isEmpty() ? null : under.get(columns[1].getValue()));
    }

    public void show() {
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < columns.length; i++) {
            columns[i] = new NumberPicker(context);
            row.addView(columns[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        fill(columns[0], options1);
        fillSecond();
        NumberPicker.OnValueChangeListener linked = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker == columns[0]) {
                    fillSecond();
                } else {
                    fillThird();
                }
            }
        };
        columns[0].setOnValueChangedListener(linked);
        columns[1].setOnValueChangedListener(linked);
        new AlertDialog.Builder(context).setTitle(title).setView(row)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The View handed on is the row of columns, where the library passes the
                        // view that was clicked.
                        listener.onOptionsSelect(columns[0].getValue(), columns[1].getValue(), columns[2].getValue(), row);
                    }
                })
                .setNegativeButton("取消", null).show();
    }
}
