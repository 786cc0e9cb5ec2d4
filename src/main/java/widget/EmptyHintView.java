/*
 * Inflates a hint layout into this LinearLayout and exposes setters for its message, image and
 * action button. Every constructor runs initView, so the three child references are set before any
 * setter can be called.
 */
package widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmevik.jf.R;

public class EmptyHintView extends LinearLayout {
    public EmptyHintView(Context context) {
        super(context);
        initView(context);
    }

    public EmptyHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EmptyHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    private TextView tv_empty_hint,btn_empty_go;
    private ImageView iv_empty_image;
    private void initView(Context context) {
        // Passing this as the root attaches the inflated children to this view, and the lookups
        // below then search those children.
        View v = View.inflate(context, R.layout.view_empty_hint, this);
        tv_empty_hint = v.findViewById(R.id.tv_empty_hint);
        iv_empty_image = v.findViewById(R.id.iv_empty_image);
        btn_empty_go = v.findViewById(R.id.btn_empty_go);
    }



    public void setHintContent(SpannableStringBuilder content){
        tv_empty_hint.setText(content);
    }

    public void setVisibleImage(boolean isVisible){
        iv_empty_image.setVisibility(isVisible? View.VISIBLE:GONE);
    }

    public void setVisibleButton(boolean isVisible){
        btn_empty_go.setVisibility(isVisible? View.VISIBLE:GONE);
    }

    /**
     * Also makes the button visible, so callers need not call setVisibleButton separately.
     */
    public void setClickButtonLister(String tvHint,OnClickListener butLister){
        setVisibleButton(true);
        btn_empty_go.setText(tvHint);
        btn_empty_go.setOnClickListener(butLister);
    }
    public void setHintContent(String content){
        tv_empty_hint.setText(content);
    }
    /**
     * strId is a string resource id, which TextView.setText(int) resolves.
     */
    public void setHintContent(int strId){
        tv_empty_hint.setText(strId);
    }
    /**
     * Listens for clicks on the whole hint view, not just the button.
     */
    public void addClickListener(OnClickListener listener){
        setOnClickListener(listener);
    }
    /**
     * bg is a drawable resource id, shown in the image view.
     */
    public void setImageBg(int bg){
        iv_empty_image.setImageResource(bg);
    }
}
