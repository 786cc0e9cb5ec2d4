/*
 * Builds a title bar as a RelativeLayout by inflating the m_title layout into itself, then binding
 * its back control, title, right-hand text and right-hand image. A back tap goes to the listener
 * set with setOnClickLeftImageListener, if there is one. Otherwise the bar hides the soft keyboard
 * and finishes the hosting Activity. The right text and the right image use separate click paths:
 * one goes through OnRightClickListener, the other takes a plain View.OnClickListener.
 */
package com.jalmevik.jf.mvp.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.utils.CommonUtil;

public class TitleBar extends RelativeLayout implements View.OnClickListener{
    private TextView iv_back;
    private TextView tv_title,tv_right;
    /**
     * Used for resource lookups and for the default back action, which needs it to be an Activity.
     */
    private final Context ct;
    private OnClickLeftImageListener onClickLeftImageListener;
    private ImageView iv_right;

    public TitleBar(Context context) {
        this(context, null,-1);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.ct = context;
        // init() must run after ct is assigned, because inflation uses ct.
        init();
    }

    private void init() {
        // Passing this as the root attaches the layout's children to this bar, so the returned
        // view is the bar itself.
        View view =  View.inflate(ct, R.layout.m_title, this);
        bindViews(view);

    }
    private void bindViews(View view) {
        iv_back = (TextView)view.findViewById(R.id.iv_back);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_right = (TextView) view.findViewById(R.id.tv_right);
        iv_right = (ImageView) view.findViewById(R.id.iv_right);
        iv_back.setOnClickListener(this);
        // The title gets this listener too, but onClick only acts on iv_back, so title taps do
        // nothing.
        tv_title.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_back){
            // A custom listener replaces the default back behaviour entirely; set it to null to
            // restore keyboard hiding and finish.
            if(null !=  onClickLeftImageListener){
                onClickLeftImageListener.onClickLeftImage();
            }else{
                doBack();
            }
        }

    }

    private void doBack() {
        // If the context is not an Activity, back taps do nothing.
        if(ct instanceof Activity){
            // Hides any open soft keyboard before the Activity closes.
            CommonUtil.hideSoftKeyboard((Activity) ct);
            ((Activity) ct).finish();
        }
    }

    public void setBack(boolean visible){
        if(visible){
            iv_back.setVisibility(VISIBLE);
        }else{
            iv_back.setVisibility(GONE);
        }
    }

    public void setTitle(String title){

        tv_title.setText(title);
    }
    public void setTitle(int title){

        tv_title.setText(ct.getResources().getString(title));
    }
    /**
     * Each call installs a new listener on tv_right. The listener reads rightClickListener at tap
     * time, so it can be set before or after this call.
     */
    public void setTitleRight(String title){
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText(title);
       // Taps call rightClickListener once it is set with setRightClickListener; until then they
       // do nothing.
       tv_right.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               if (rightClickListener != null) {
                   rightClickListener.rightClickListener();
               }
           }
       });
    }
    /**
     * Unlike the String version, this one installs no click listener, so rightClickListener fires
     * only after setTitleRight(String) has been called.
     */
    public void setTitleRight(int title){
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText(ct.getResources().getString(title));
    }
    /**
     * Changes only the click handling; if iv_right is GONE it stays hidden.
     */
    public void setOnRightClickListener(OnClickListener listener){
        iv_right.setOnClickListener(
                listener);
    }

    public OnRightClickListener rightClickListener;

    public void setRightClickListener(OnRightClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
    }

    public void setOnRightClickListener(OnClickListener listener,int res){
        iv_right.setOnClickListener(listener
               );
        iv_right.setVisibility(VISIBLE);
        iv_right.setImageResource(res);
    }
    /**
     * The image is set even when hiding it, so a later visible call shows this image.
     */
    public void setOnRightImage(int res,boolean isVisibility){
        if(isVisibility){
            iv_right.setVisibility(VISIBLE);
        }else{
            iv_right.setVisibility(GONE);
        }

        iv_right.setImageResource(res);
    }
    public void setOnClickLeftImageListener(OnClickLeftImageListener listener){
        this.onClickLeftImageListener = listener;
    }
    public interface OnClickLeftImageListener{
        public void onClickLeftImage();
    }
    public interface OnRightClickListener{
        public void rightClickListener();
    }
}
