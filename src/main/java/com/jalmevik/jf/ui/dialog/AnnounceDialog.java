/*
 * Shows a cancelable popup with two strings, cantent in the heading view and content in the body
 * view; the cancel text, a touch outside or back closes it.
 */
package com.jalmevik.jf.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmevik.jf.R;

public class AnnounceDialog extends Dialog implements View.OnClickListener{

    private TextView tv_popup_announce;
    private TextView tv_popup_content;
    private TextView tv_popup_cancel;
    private View view;

    private String cantent,content;

    /**
     * Both strings are stored before init runs, because init copies them into the views once;
     * later changes to the fields are not shown.
     */
    public AnnounceDialog(Context context, String cantent, String content) {
        super(context, R.style.dialog_style);
        this.cantent = cantent;
        this.content = content;
        view = View.inflate(context, R.layout.popup_announce, null);
        init(view);
        // Width fills the window, while height follows the inflated content.
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    private void init(View view){
        tv_popup_announce = view.findViewById(R.id.tv_popup_announce);
        tv_popup_content = view.findViewById(R.id.tv_popup_content);
        tv_popup_cancel = view.findViewById(R.id.tv_popup_cancel);
        tv_popup_cancel.setOnClickListener(this);
        tv_popup_announce.setText(cantent);
        tv_popup_content.setText(content);
    }

    @Override
    public void onClick(View v) {
        // Only the cancel view has this dialog as its listener, so this check only filters out
        // other ids.
        if(v.getId()== R.id.tv_popup_cancel){
            dismiss();
        }
    }
}
