/*
 * Shows a given Bitmap in a full-width cancelable popup; tapping the image, touching outside or
 * pressing back closes it.
 */
package com.jalmevik.jf.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalmevik.jf.R;

public class PictureShowDialog extends Dialog implements View.OnClickListener {

    private Bitmap bitmap;
    private ImageView iv_picture_show;
    private View view;

    /**
     * The bitmap is stored before init so init can put it into the ImageView; this class never
     * recycles it.
     */
    public PictureShowDialog(Context context, Bitmap bitmap) {
        super(context, R.style.dialog_style);
        this.bitmap = bitmap;
        view = View.inflate(context, R.layout.popup_picture_show, null);
        init(view);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    private void init(View view){
        iv_picture_show = view.findViewById(R.id.iv_picture_show);
        iv_picture_show.setImageBitmap(bitmap);
        iv_picture_show.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The image is the only view wired to this listener, so a tap anywhere on it dismisses the
        // dialog.
        switch (v.getId()){
            case R.id.iv_picture_show:
                dismiss();
                break;
        }
    }
}
