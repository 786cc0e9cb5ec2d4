/*
 * Shows a bottom-aligned dialog that picks one string from a list on a non-cyclic, five-row
 * WheelView. The wheel's adapter reads text and count straight from the list passed in. Tapping
 * the center row or OK passes the current row's string to the listener and closes the dialog.
 * Tapping any other row animates it to the center, and Cancel only closes the dialog.
 */
package com.jalmevik.jf.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.unitWidget.wheel.AbstractWheelTextAdapter;
import com.jalmevik.jf.ui.unitWidget.wheel.WheelView;

import java.util.List;

/**
 * 底部弹出的单选滚轮：标题 + 选项列表。点“确定”或点中间一行时把选中的文字交给监听并关闭。
 */
public class AreaDialog extends Dialog implements View.OnClickListener {

    private final List<String> items;
    private final WheelView wheelView;
    private OnSelectListener lisenter;

    public AreaDialog(Context context, String title, List<String> items) {
        super(context, R.style.dialog_style);
        // The list is kept by reference; the adapter reads it each time it builds rows.
        this.items = items;
        View view = View.inflate(context, R.layout.dialog_area, null);
        setContentView(view);
        ((TextView) view.findViewById(R.id.area_title)).setText(title);
        view.findViewById(R.id.area_cancel).setOnClickListener(this);
        view.findViewById(R.id.area_ok).setOnClickListener(this);

        wheelView = view.findViewById(R.id.area_wheel);
        wheelView.setVisibleItems(5);
        wheelView.setCyclic(false);
        wheelView.setViewAdapter(new AbstractWheelTextAdapter(context, R.layout.wheel_text_item) {
            @Override
            protected CharSequence getItemText(int index) {
                return AreaDialog.this.items.get(index);
            }

            @Override
            public int getItemsCount() {
                return AreaDialog.this.items.size();
            }
        });
        // Starts on the first item; with an empty list the wheel just stores index 0.
        wheelView.setCurrentItem(0);
        // 点中间一行即选中，点其他行先滚到中间
        wheelView.addClickingListener((wheel, itemIndex) -> {
            // The first tap on a row brings it to the center; a tap on the row already in the
            // center confirms it.
            if (itemIndex == wheel.getCurrentItem()) {
                select();
            } else {
                wheel.setCurrentItem(itemIndex, true);
            }
        });
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            // The dialog is pinned to the bottom at full width and content height, using the
            // bottom slide animation style.
            window.setWindowAnimations(R.style.showDialogBottom);
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.area_ok) {
            select();
        } else {
            // Only Cancel and OK have this listener, so this branch is Cancel.
            dismiss();
        }
    }

    private void select() {
        // The empty check avoids reading index 0 from an empty list; the dialog closes either way.
        if (lisenter != null && !items.isEmpty()) {
            lisenter.onSelect(items.get(wheelView.getCurrentItem()));
        }
        dismiss();
    }

    /**
     * 选中后的回调；可以在 show() 之后设置。
     */
    public void setLisenter(OnSelectListener lisenter) {
        this.lisenter = lisenter;
    }

    public interface OnSelectListener {
        void onSelect(String result);
    }
}
