/*
 * Wraps one ProgressDialog per instance; because the constructor already shows it, creating the
 * object starts the loading state, dismiss ends it, and show brings the same dialog back.
 */
package com.pellatro.moa.millionsofallies.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The loading dialog. It shows as soon as it is made.
 */
public class DialogUtil {
    private final ProgressDialog dialog;

    public DialogUtil(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setMessage("加载中…");
        dialog.show();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShow() {
        return dialog.isShowing();
    }
}
