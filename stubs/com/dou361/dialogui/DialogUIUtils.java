/*
 * Stand-in for the DialogUI library (not served by any registry here): the alert, choice,
 * bottom-sheet and custom dialogs and the toast that the app calls, built on
 * android.app.AlertDialog.
 */
package com.dou361.dialogui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.dou361.dialogui.bean.BuildBean;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dou361.dialogui.listener.DialogUIListener;

import java.util.List;

public class DialogUIUtils {
    private static Context appContext;
    private static Dialog last;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void showToast(String msg) {
        Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
    }

    /** Dismisses the dialog built last. */
    public static void dismiss() {
        if (last != null && last.isShowing()) {
            last.dismiss();
        }
    }

    private static Dialog keep(AlertDialog.Builder builder, boolean cancelable, boolean outsideTouchable) {
        last = builder.setCancelable(cancelable).create();
        last.setCanceledOnTouchOutside(outsideTouchable);
        return last;
    }

    private static DialogInterface.OnClickListener positive(final DialogUIListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onPositive();
            }
        };
    }

    private static DialogInterface.OnClickListener negative(final DialogUIListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onNegative();
            }
        };
    }

    private static DialogInterface.OnClickListener item(final CharSequence[] words, final DialogUIItemListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                listener.onItemClick(words[which], which);
            }
        };
    }

    public static BuildBean showMdAlert(Activity activity, CharSequence title, CharSequence msg, boolean cancelable,
                                        boolean outsideTouchable, DialogUIListener listener) {
        return new BuildBean(keep(new AlertDialog.Builder(activity).setTitle(title).setMessage(msg)
                .setPositiveButton("确定", positive(listener)).setNegativeButton("取消", negative(listener)),
                cancelable, outsideTouchable));
    }

    /** The checks are written into checkedItems as they change. */
    public static BuildBean showMdMultiChoose(Activity activity, CharSequence title, CharSequence[] words,
                                              final boolean[] checkedItems, DialogUIListener listener) {
        return new BuildBean(keep(new AlertDialog.Builder(activity).setTitle(title)
                .setMultiChoiceItems(words, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        checkedItems[which] = isChecked;
                    }
                })
                .setPositiveButton("确定", positive(listener)).setNegativeButton("取消", negative(listener)),
                true, true));
    }

    public static Dialog showSingleChoose(Activity activity, CharSequence title, int defaultChosen,
                                          CharSequence[] words, DialogUIItemListener listener) {
        return showSingleChoose(activity, title, defaultChosen, words, true, true, listener);
    }

    public static Dialog showSingleChoose(Activity activity, CharSequence title, int defaultChosen, CharSequence[] words,
                                          boolean cancelable, boolean outsideTouchable, DialogUIItemListener listener) {
        return keep(new AlertDialog.Builder(activity).setTitle(title)
                .setSingleChoiceItems(words, defaultChosen, item(words, listener)), cancelable, outsideTouchable);
    }

    /**
     * isVertical and columnsNum are ignored here: the rows always form one list at the foot of the
     * screen, where the library lays them out as a vertical list or as a grid of columnsNum
     * columns.
     */
    public static BuildBean showMdBottomSheet(Activity activity, boolean isVertical, CharSequence title, List<TieBean> datas,
                                              int columnsNum, boolean cancelable, boolean outsideTouchable,
                                              DialogUIItemListener listener) {
        CharSequence[] words = new CharSequence[datas.size()];
        for (int i = 0; i < words.length; i++) {
            words[i] = datas.get(i).getTitle();
        }
        Dialog dialog = keep(new AlertDialog.Builder(activity).setTitle(title).setItems(words, item(words, listener)),
                cancelable, outsideTouchable);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return new BuildBean(dialog);
    }

    public static BuildBean showCustomAlert(Context context, View contentView, int gravity, boolean cancelable,
                                            boolean outsideTouchable) {
        Dialog dialog = keep(new AlertDialog.Builder(context).setView(contentView), cancelable, outsideTouchable);
        dialog.getWindow().setGravity(gravity);
        return new BuildBean(dialog);
    }
}
