/*
 * Reuses the announce popup layout but fills only its heading view with cantent. The body view
 * keeps whatever the layout defines, and the cancel text or an outside touch closes the popup.
 */
package com.jalmevik.jf.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmevik.jf.R;

public class RefuseCollectionDialog extends Dialog implements View.OnClickListener {

    private TextView tv_popup_announce;
    private TextView tv_popup_cancel;
    private View view;

    private String cantent;

    /**
     * cantent must be set before init, which copies it once into the heading view.
     */
    public RefuseCollectionDialog(Context context, String cantent) {
        super(context, R.style.dialog_style);
        this.cantent = cantent;
        view = View.inflate(context, R.layout.popup_announce, null);
        init(view);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    private void init(View view){
        tv_popup_announce = view.findViewById(R.id.tv_popup_announce);
        tv_popup_cancel = view.findViewById(R.id.tv_popup_cancel);
        tv_popup_cancel.setOnClickListener(this);
        tv_popup_announce.setText(cantent);
    }

    @Override
    public void onClick(View v) {
        // Only the cancel view registers this listener, so the id check just guards against any
        // other view.
        if(v.getId()== R.id.tv_popup_cancel){
            dismiss();
        }
    }
}
