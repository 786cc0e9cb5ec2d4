/*
 * Editable label-and-value field. The constructors inflate double_text_item into this FrameLayout
 * and read the label, value, hint and two text sizes from the DoubleTextView attributes.
 * onFinishInflate then finds the child views and applies those values, and getVaule returns the
 * entered text or null.
 */
package com.jalmevik.jf.ui.unitWidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalmevik.jf.R;

public class DoubleTextView extends FrameLayout {
    String leftStr,rightStr,rightHint;
    float sizeL,sizeR;
    TextView textViewL;
    EditText textViewR;

    public DoubleTextView(Context context) {
        this(context, null);
    }

    public DoubleTextView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DoubleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.double_text_item, this, true);
        // Attributes are read by index: 0 label, 1 label size, 2 hint, 3 value, 4 value size. A
        // missing size falls back to 10.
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
        // The child views are looked up only here, which runs after this view is inflated from
        // XML; until then getVaule has no views to read.
        textViewL = (TextView) this.findViewById(R.id.text_desc);
        textViewR = (EditText) this.findViewById(R.id.text_value);
        // getDimension already gives pixels, so the size is applied as COMPLEX_UNIT_PX to avoid
        // scaling it twice; the default of 10 is thus 10 px.
        textViewL.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeL);
        textViewR.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeR);
        textViewL.setText(leftStr);
        textViewR.setText(rightStr);
        textViewR.setHint(rightHint);


    }
    public String  getVaule(){
        // On an empty value, a toast of the label text plus a fixed message is shown only if the
        // label has text, and null is returned either way, so callers must check for null.
        if(TextUtils.isEmpty(textViewR.getText())){
            String vDesc;
            if(!TextUtils.isEmpty(textViewL.getText())){
                vDesc=textViewL.getText().toString();
                Toast.makeText(getContext(),vDesc+"不能为空",Toast.LENGTH_SHORT).show();
            }
            return null;
        }else {
            return textViewR.getText().toString();
        }

    }


}
