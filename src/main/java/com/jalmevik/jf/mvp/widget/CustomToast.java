/*
 * Builds Toast objects whose view is a custom layout with the caller's text in its TextView,
 * instead of the platform's default toast look. Each factory call inflates a new view, so toasts
 * never share a view. The two factories differ only in placement: one centers the toast, the other
 * takes a gravity. Neither shows the toast; the caller must call show() on the result.
 */
package com.jalmevik.jf.mvp.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jalmevik.jf.R;

public class CustomToast extends Toast {
    public CustomToast(Context context) {
        super(context);
    }

    /**
     * Duration goes unchanged to setDuration. The layout is inflated with a null parent, so
     * layout_ attributes on its root view are dropped.
     */
    public static CustomToast makeText(Context context, CharSequence text, int duration) {
        CustomToast result = new CustomToast(context);

        LayoutInflater inflate = (LayoutInflater) context
                .getSystemService(context.LAYOUT_INFLATER_SERVICE);
        //加载Toast布局文件
        View view = inflate.inflate(R.layout.custome_toast_layout, null);
        // 初始化布局控件
        TextView mTextView = (TextView) view.findViewById(R.id.tv_custom_toast);

        //为控件设置属性
        mTextView.setText(text);

        //Toast的初始化
        result.setView(view);
        result.setDuration(duration);
        // With zero x and y offsets, the toast sits exactly at the center given by the gravity.
        result.setGravity(Gravity.CENTER, 0, 0);

        return result;
    }
    /**
     * Same as the centered factory except placement. For example, Gravity.TOP puts the toast at
     * the top edge with no offset.
     */
    public static CustomToast makeText(Context context, CharSequence text, int duration, int gravity) {
        CustomToast result = new CustomToast(context);

        LayoutInflater inflate = (LayoutInflater) context
                .getSystemService(context.LAYOUT_INFLATER_SERVICE);
        //加载Toast布局文件
        View view = inflate.inflate(R.layout.custome_toast_layout, null);
        // 初始化布局控件
        TextView mTextView = (TextView) view.findViewById(R.id.tv_custom_toast);

        //为控件设置属性
        mTextView.setText(text);

        //Toast的初始化
        result.setView(view);
        result.setDuration(duration);
        result.setGravity(gravity, 0, 0);

        return result;
    }
}
