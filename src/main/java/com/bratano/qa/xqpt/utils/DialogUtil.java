package com.bratano.qa.xqpt.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

public class DialogUtil {
    /** Shows msg in a progress dialog, reusing the given dialog when there is one. */
    public static Dialog showProgressDialog(Context context, String msg, Dialog dialog) {
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setCancelable(false);
        }
        ((ProgressDialog) dialog).setMessage(msg);
        dialog.show();
        return dialog;
    }

    public static void hideProgressDialog(Dialog dialog) {
        // A null or already hidden dialog is left alone.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
