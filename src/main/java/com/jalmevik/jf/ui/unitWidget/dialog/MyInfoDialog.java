/*
 * Shows a one-button AlertDialog. Each showDialog call builds a new dialog, and this object keeps
 * no state between calls.
 */
package com.jalmevik.jf.ui.unitWidget.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 只有一个“确定”按钮的提示框。
 */
public class MyInfoDialog {

    public MyInfoDialog() {
    }

    public void showDialog(Context context, String title, String message) {
        showDialog(context, title, message, null);
    }

    /**
     * 点“确定”关闭并回调 callBack（可为 null）。不能点外部或返回键关闭，保证回调一定有机会执行。
     */
    public void showDialog(Context context, String title, String message, IDialogCallBack callBack) {
        // The dialog is not cancelable, so the positive button is the only way to close it and
        // reach callBack. The dialog is dismissed before callBack runs.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    if (callBack != null) {
                        callBack.btnOk();
                    }
                })
                .show();
    }

    public interface IDialogCallBack {
        void btnOk();
    }
}
