/*
 * Name/value display row whose two texts come from XML attributes or from the setters. The
 * constructor reads both attributes before calling initView, which inflates the layout and copies
 * the stored strings into the two text views. The setters then keep each field and its view in
 * step.
 */
package com.jalmevik.jf.ui.unitWidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmevik.jf.R;

/**
 * 名称/值 显示项
 */

public class NameValueItem extends LinearLayout {

    TextView nameText;
    TextView valueText;

    String name;
    String value;

    public NameValueItem(Context context) {
        this(context, null);
    }

    public NameValueItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NameValueItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NameValueItem);
        name = array.getString(0);
        value = array.getString(1);
        array.recycle();
        // Must run after the attributes are read, because initView shows the name and value fields
        // as they stand at that moment.
        initView(context);
    }

    public String getName() {
        // Returns the stored field, not the text view's current content.
        return name;
    }

    public void setName(String name) {
        this.name = name;
        nameText.setText(name);
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
        valueText.setText(value);
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.name_value_item, this, true);
        nameText = (TextView) findViewById(R.id.show_key);
        valueText = (TextView) findViewById(R.id.show_value);
        nameText.setText(name);
        valueText.setText(value);
    }

}
