/*
 * Read-only version of the label-and-value field. It inflates double_text_item2 and reads the same
 * DoubleTextView attributes. It shows the value in a plain TextView, lets code replace that value
 * through setText, and getValue returns it or null.
 */
package com.jalmevik.jf.ui.unitWidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalmevik.jf.R;

public class DoubleTextView2 extends FrameLayout {
    String leftStr,rightStr,rightHint;
    float sizeL,sizeR;
    TextView textViewL,textViewR;

    public DoubleTextView2(Context context) {
        this(context, null);
    }

    public DoubleTextView2(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DoubleTextView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.double_text_item2, this, true);
        // Uses the same R.styleable.DoubleTextView and the same indices as the editable version,
        // so both take the same XML attributes and the same 10 px default sizes.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DoubleTextView, defStyleAttr, 0);
        leftStr = a.getString(0);
        rightStr = a.getString(3);
        rightHint = a.getString(2);
        sizeL = a.getDimension(1,10);
        sizeR = a.getDimension(4,10);
        a.recycle();

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The views are set only after inflation from XML; before that, setText and getValue have
        // no views to use.
        textViewL = (TextView) this.findViewById(R.id.text_desc);
        textViewR = (TextView) this.findViewById(R.id.text_value);
        textViewL.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeL);
        textViewR.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeR);
        textViewL.setText(leftStr);
        textViewR.setText(rightStr);
        textViewR.setHint(rightHint);


    }

    public void setText(String text){
        textViewR.setText(text);
    }
    public String  getValue(){
        String vDesc= textViewL.getText().toString();
        // Unlike the editable version, the toast appears on an empty value even when the label is
        // empty, and null is returned so the caller can stop.
        if(TextUtils.isEmpty(textViewR.getText())){
            Toast.makeText(getContext(),vDesc+"不能为空",Toast.LENGTH_SHORT).show();
            return null;
        }else {
            return textViewR.getText().toString();
        }

    }

}
