/*
 * Dialog that shows the dialog_success layout with one submit button. Tapping the button dismisses
 * the dialog and finishes the context it was built with, so that context must be an Activity or
 * the cast fails. A touch outside the dialog or the back key cancels it without finishing
 * anything.
 */
package com.jalmevik.jf.livingFace;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.jalmevik.jf.R;

public class SuccessDialog extends Dialog implements View.OnClickListener{

    public Context context;
    private String content;
    private View view;
    private Button btn_dialog_submit;

    public SuccessDialog(Context context, String content) {
        // The dialog_style theme is applied before the content view is set.
        super(context, R.style.dialog_style);
        this.context = context;
        this.content = content;
        view = View.inflate(context, R.layout.dialog_success, null);
        init(view);
        // Full width and wrapped height, so the layout sets the dialog's height.
        this.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        //点击外部可以取消
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);

    }


    private void init(View view){
        btn_dialog_submit=(Button)view.findViewById(R.id.btn_dialog_submit);
        btn_dialog_submit.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_dialog_submit:
                // Dismisses first, then finishes the host Activity through a cast of the stored
                // context.
                dismiss();
                ((Activity) context).finish();
                break;
            default:
                break;
        }
    }

}
