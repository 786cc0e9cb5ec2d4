/*
 * Custom input row that inflates its own layout of an icon, an edit field, an optional button and
 * an optional image, set up from XML attributes. The constructor only reads the attributes into
 * fields. onFinishInflate then finds the child views and applies those values. setData and getData
 * act on the edit field found there, so they rely on that callback having run first.
 */
package com.jalmevik.jf.ui.unitWidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.jalmevik.jf.R;

/**
 * 输入框
 */
public class MessageEditText extends FrameLayout {

    private EditText mEditText;
    private String mStringHint;
    private ImageView mImageView;
    private ImageView mImageView2;
    private int mDrawableLeft;
    private boolean tag;
    private boolean is_show_img;
    private Button mButton;
    /** 输入法类型 */
    private String inputType;

    public MessageEditText(Context context) {
        this(context, null);
    }

    public MessageEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.message_edit_view, this);
        // Attributes are read by index into the MessageEditText styleable array, so each index
        // follows that array's declared order.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MessageEditText, defStyleAttr, 0);
        // Falls back to the launcher icon when no left drawable is given.
        mDrawableLeft = array.getResourceId(0, R.mipmap.ic_launcher);
        mStringHint = array.getString(3);
        tag = array.getBoolean(1, false);
        is_show_img = array.getBoolean(2, false);
        inputType = array.getString(4);
        array.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mButton = (Button) findViewById(R.id.get_verification_code);
        // When the flag is false the button keeps whatever visibility the layout gives it; it is
        // not hidden here.
        if (tag) {
            mButton.setVisibility(VISIBLE);
        }
        mImageView2 = (ImageView) findViewById(R.id.img_pop);

        if (is_show_img) {
            mImageView2.setVisibility(VISIBLE);
            mImageView2.setOnClickListener((v) -> Toast.makeText(getContext(), "点", Toast.LENGTH_SHORT).show());
        }

        mImageView = (ImageView) findViewById(R.id.iv_logo);
        mImageView.setImageResource(mDrawableLeft);
        mEditText = (EditText) findViewById(R.id.message_edit_text);
        if (!TextUtils.isEmpty(mStringHint)) {
            mEditText.setHint(mStringHint);
        }
        // 设置 输入法 类型
        if (!TextUtils.isEmpty(inputType)) {
            // Only "number" and "password" change the input type, and any other value keeps the
            // layout's type. "password" gives a masked numeric field, not a text one.
            switch (inputType) {
                case "number":
                    mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
                case "password":
                    mEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                    break;
            }
        }
    }

    /**
     * 设置编辑text的值
     *
     * @param data
     */
    public void setData(String data) {
        mEditText.setText(data);
    }

    /**
     * 获取编辑text的值
     *
     * @return data
     */
    public String getData() {
        // Returns the trimmed text, or null only when the field is empty. Text of only spaces is
        // not empty, so "  " comes back as an empty string, while " 12 " becomes "12".
        if (!TextUtils.isEmpty(mEditText.getText())) {
            return mEditText.getText().toString().trim();
        } else {
            return null;
        }
    }

}
