/*
 * Builds a dialog from widget_face_dialog with a title, an optional message and one optional
 * button. The Builder stores the texts and the listener. create inflates the layout, fills it in
 * and returns a DefaultDialog styled with R.style.DefaultDialog, which is the only path to the
 * private themed constructor.
 */
package com.jalmevik.jf.livingFace;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmevik.jf.R;

public class DefaultDialog extends Dialog {
    public DefaultDialog(Context context) {
        super(context);
    }
    private DefaultDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String negative;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }


        public Builder setMessage(int message) {
            // Casts the CharSequence from getText to String, so the resource must be plain text
            // without styling.
            this.message = (String) context.getText(message);
            return this;
        }

        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Set the negative button resource and its listener
         *
         * @param negative
         * @param listener
         * @return
         */
        public Builder setNegativeButton(int negative,
                                         OnClickListener listener) {
            // Uses the same String cast as setMessage; the listener is kept and attached in
            // create.
            this.negative = (String) context.getText(negative);
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Set the negative button text and its listener
         *
         * @param negative
         * @param listener
         * @return
         */
        Builder setNegativeButton(String negative,
                                  OnClickListener listener) {
            // Unlike the resource overload, this variant is package-private, so only code in this
            // package can call it.
            this.negative = negative;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public DefaultDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final DefaultDialog dialog = new DefaultDialog(context, R.style.DefaultDialog);
            View layout = inflater.inflate(R.layout.widget_face_dialog, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((TextView) layout.findViewById(R.id.dialog_title)).setText(title);
            // With no negative text the button is hidden. With text but no listener it is shown
            // but does nothing when tapped.
            if (negative != null) {
                ((TextView) layout.findViewById(R.id.dialog_button))
                        .setText(negative);
                if (negativeButtonClickListener != null) {
                    layout.findViewById(R.id.dialog_button).setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The listener receives the dialog and BUTTON_NEGATIVE; create
                                    // never dismisses the dialog itself, so dismissing it is left
                                    // to the listener.
                                    negativeButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                }
            } else {
                layout.findViewById(R.id.dialog_button).setVisibility(View.GONE);
            }
            // A null message leaves the layout's default text in place.
            if (message != null) {
                ((TextView) layout.findViewById(R.id.dialog_message))
                        .setText(message);
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }

}
