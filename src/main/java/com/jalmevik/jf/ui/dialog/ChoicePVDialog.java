/*
 * Shows a picture-or-video chooser popup. During construction the caller's ViewCallBack receives
 * both option views. onClick reports a tap on either option through ContentCallBack_2.onCommit and
 * then closes the dialog.
 */
package com.jalmevik.jf.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.callback.ContentCallBack_2;
import com.jalmevik.jf.ui.callback.ViewCallBack;

/**
 * 图片，视频弹框
 */

public class ChoicePVDialog extends Dialog implements View.OnClickListener {

    private ViewCallBack listener;
    private ContentCallBack_2 callBack;
    private LinearLayout ll_picture;
    private LinearLayout ll_video;
    private View view;

    /**
     * listener is assigned before init, because init hands it the option views; a null listener
     * would throw there.
     */
    public ChoicePVDialog(Context context, ContentCallBack_2 callBack, ViewCallBack listener) {
        super(context, R.style.dialog_style);
        this.listener = listener;
        this.callBack = callBack;

        view = View.inflate(context, R.layout.popup_picture_video, null);
        init(view);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    private void init(View view){
        ll_picture = view.findViewById(R.id.ll_picture);
        ll_video = view.findViewById(R.id.ll_video);
        // init registers no click listener on either option itself, so onClick runs only for views
        // that were given this dialog as their listener.
        listener.commitView(ll_picture);
        listener.commitView(ll_video);
    }

    @Override
    public void onClick(View v) {
        // Picture and video taps take identical paths: onCommit with two empty strings, then
        // dismiss.
        switch (v.getId()){
            case R.id.ll_picture:
                callBack.onCommit("","");
                this.dismiss();
                break;
            case R.id.ll_video:
                callBack.onCommit("","");
                this.dismiss();
                break;
        }
    }
}
