/*
 * Builds a confirmation dialog from an inflated layout with a title, an optional message and up to
 * two buttons. The Builder gathers texts and listeners through chained setters. create() inflates
 * the layout into a new CustomDialog with the dialog_style theme and keeps that dialog so the
 * Builder's own dismiss() can close it. A button tap only calls the supplied listener, passing the
 * dialog and the matching DialogInterface button constant.
 */
package com.jalmevik.jf.mvp.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmevik.jf.R;

/**
 * 带标题、内容和两个按钮的确认框，用 Builder 组装。
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Each setter only stores its value and returns this for chaining; nothing is inflated until
     * create().
     */
    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        /**
         * Set by create(); the button callbacks and dismiss() use it, and it stays null until
         * create() has run.
         */
        private CustomDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * 按钮点击只回调监听，是否关闭由调用方决定（调用 {@link #dismiss()}）。
         * 没设置文字的按钮隐藏。
         */
        public CustomDialog create() {
            dialog = new CustomDialog(context, R.style.dialog_style);
            View layout = View.inflate(context, R.layout.custom_dialog, null);
            TextView titleView = layout.findViewById(R.id.custom_dialog_title);
            TextView messageView = layout.findViewById(R.id.custom_dialog_message);
            TextView positiveView = layout.findViewById(R.id.custom_dialog_positive);
            TextView negativeView = layout.findViewById(R.id.custom_dialog_negative);

            // A null title leaves the title view empty rather than hidden; only the message row is
            // hidden when it has no text.
            titleView.setText(title);
            // TextUtils.isEmpty treats null and "" alike, so either one hides the message row.
            if (TextUtils.isEmpty(message)) {
                messageView.setVisibility(View.GONE);
            } else {
                messageView.setText(message);
            }
            // A button shows whenever its text is non-null, even when the text is "". Its listener
            // may be null, and then a tap does nothing and the dialog stays open.
            if (positiveButtonText != null) {
                positiveView.setText(positiveButtonText);
                // The listener field is read at tap time, so calling setPositiveButton after
                // create() changes the callback but not the text already shown.
                positiveView.setOnClickListener(v -> {
                    if (positiveButtonClickListener != null) {
                        positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            } else {
                positiveView.setVisibility(View.GONE);
            }
            if (negativeButtonText != null) {
                negativeView.setText(negativeButtonText);
                negativeView.setOnClickListener(v -> {
                    if (negativeButtonClickListener != null) {
                        negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            } else {
                negativeView.setVisibility(View.GONE);
            }
            // The root spans the full width and wraps its content in height, so the dialog's
            // height follows the message length.
            dialog.setContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return dialog;
        }

        /**
         * 关闭 create() 建出的对话框；还没 create 时什么也不做。
         */
        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
