/*
 * Base for WheelView adapters whose items are text. Subclasses supply getItemText, and getItem
 * uses getItemsCount for its range check. getItem inflates itemResourceId when there is no view to
 * reuse, finds the TextView with findTextView and writes the text. getEmptyItem does the same with
 * blank text.
 */
package com.jalmevik.jf.ui.unitWidget.wheel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 文字条目的滚轮适配器：每个条目由布局 itemResourceId 生成，文字写进布局里的 TextView
 * （布局本身是 TextView 时就用它，否则用它里面的第一个 TextView）。
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    /** 条目布局 */
    protected int itemResourceId;

    /**
     * Constructor
     *
     * @param context        the current context
     * @param itemResourceId the resource ID for a layout file containing a TextView to use when instantiating items views
     */
    protected AbstractWheelTextAdapter(Context context, int itemResourceId) {
        this.context = context;
        this.itemResourceId = itemResourceId;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 第 index 个条目显示的文字
     */
    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // An out-of-range index returns null instead of a view.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        if (convertView == null) {
            // Inflated against parent for its layout params but not attached to it (attachToRoot
            // false).
            convertView = inflater.inflate(itemResourceId, parent, false);
        }
        TextView textView = findTextView(convertView);
        if (textView != null) {
            CharSequence text = getItemText(index);
            // Null text becomes empty, so a reused view does not keep an earlier item's text.
            textView.setText(text == null ? "" : text);
        }
        return convertView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(itemResourceId, parent, false);
        }
        TextView textView = findTextView(convertView);
        if (textView != null) {
            // Cleared because a reused view may still show an item's text.
            textView.setText("");
        }
        return convertView;
    }

    /**
     * Depth-first search that returns the first TextView in child order, or null if there is none;
     * getItem and getEmptyItem then return the view unchanged.
     */
    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
