/*
 * Builds and shows an iOS-style bottom menu inside a Dialog. The constructor reads every style
 * value once from the theme's actionSheetStyle, with a fallback for each. Callers then add item
 * titles and may set the cancel title, the outside-touch behaviour and a listener before calling
 * showMenu. showMenu builds a vertical panel of item buttons followed by a separate cancel button.
 * It then docks the dialog window at the bottom at full width and shows it. Items and settings are
 * read only when showMenu runs, so they must be set before that call.
 */
package com.jalmevik.jf.ui.unitWidget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmevik.jf.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 仿 iOS 的底部操作菜单：一组选项按钮，下面隔开一个取消按钮。
 * 外观取自界面主题的 actionSheetStyle（调用方先 setTheme(R.style.ActionSheetStyleIOS7) 再创建）。
 * 点选项关闭菜单并回调选项序号（从 0 开始），点取消只关闭。
 */
public class ActionSheet {

    private final Context mContext;
    private final Dialog mDialog;
    /**
     * Titles in display order; an item's index in this list is the position passed to the
     * listener.
     */
    private final List<String> mItems = new ArrayList<>();
    private String mCancelTitle = "取消";
    private boolean mCancelableOnTouchOutside = true;
    private MenuItemClickListener mItemClickListener;

    /**
     * Styling resolved once in readAttributes; sizes are already in pixels.
     */
    private Drawable mBackground;
    private Drawable mCancelButtonBackground;
    private Drawable mOtherButtonBackground;
    private int mCancelButtonTextColor;
    private int mOtherButtonTextColor;
    private float mTextSize;
    private int mPadding;
    private int mOtherButtonSpacing;
    private int mCancelButtonMarginTop;

    public ActionSheet(Context context) {
        mContext = context;
        // One dialog per sheet, created up front; each showMenu call replaces its content view
        // with a newly built panel.
        mDialog = new Dialog(context, R.style.action_sheet_dialog);
        readAttributes();
    }

    private void readAttributes() {
        // Attributes come from the style that the current theme's actionSheetStyle points to, so
        // the theme must be set before the sheet is constructed.
        TypedArray a = mContext.obtainStyledAttributes(null, R.styleable.ActionSheet, R.attr.actionSheetStyle, 0);
        // density turns the dp fallbacks into pixels; at density 2.0 the text falls back to 32px,
        // padding to 20px, item spacing to 2px and the cancel margin to 20px.
        float density = mContext.getResources().getDisplayMetrics().density;
        mBackground = a.getDrawable(R.styleable.ActionSheet_actionSheetBackground);
        if (mBackground == null) {
            mBackground = new ColorDrawable(Color.TRANSPARENT);
        }
        mCancelButtonBackground = a.getDrawable(R.styleable.ActionSheet_cancelButtonBackground);
        if (mCancelButtonBackground == null) {
            mCancelButtonBackground = new ColorDrawable(Color.WHITE);
        }
        mOtherButtonBackground = a.getDrawable(R.styleable.ActionSheet_otherButtonBackground);
        if (mOtherButtonBackground == null) {
            mOtherButtonBackground = new ColorDrawable(Color.WHITE);
        }
        mCancelButtonTextColor = a.getColor(R.styleable.ActionSheet_cancelButtonTextColor, Color.RED);
        mOtherButtonTextColor = a.getColor(R.styleable.ActionSheet_otherButtonTextColor, Color.BLACK);
        mTextSize = a.getDimension(R.styleable.ActionSheet_actionSheetTextSize, 16 * density);
        mPadding = a.getDimensionPixelSize(R.styleable.ActionSheet_actionSheetPadding, (int) (10 * density));
        mOtherButtonSpacing = a.getDimensionPixelSize(R.styleable.ActionSheet_otherButtonSpacing, (int) density);
        mCancelButtonMarginTop = a.getDimensionPixelSize(R.styleable.ActionSheet_cancelButtonMarginTop, (int) (10 * density));
        // Every value has been copied into a field by now, so the TypedArray can be recycled.
        a.recycle();
    }

    public void setCancelButtonTitle(String title) {
        mCancelTitle = title;
    }

    public void addItems(String... titles) {
        // Appends after any earlier titles, duplicates included.
        mItems.addAll(Arrays.asList(titles));
    }

    public void setItemClickListener(MenuItemClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * 点菜单外面是否关闭
     */
    public void setCancelableOnTouchMenuOutside(boolean cancelable) {
        mCancelableOnTouchOutside = cancelable;
    }

    public void showMenu() {
        LinearLayout panel = new LinearLayout(mContext);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackground(mBackground);
        panel.setPadding(mPadding, mPadding, mPadding, mPadding);

        // Items and the cancel button share a 48dp height, for example 96px at density 2.0.
        int buttonHeight = (int) (48 * mContext.getResources().getDisplayMetrics().density);
        for (int i = 0; i < mItems.size(); i++) {
            // An effectively final copy so each click lambda reports its own index.
            final int position = i;
            TextView item = createButton(mItems.get(i), mOtherButtonTextColor, mOtherButtonBackground);
            item.setOnClickListener(v -> {
                // The menu is dismissed before the listener runs; with no listener set, a tap on
                // an item just closes the menu.
                mDialog.dismiss();
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(position);
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, buttonHeight);
            // Spacing is added only between items, not above the first one.
            if (i > 0) {
                lp.topMargin = mOtherButtonSpacing;
            }
            panel.addView(item, lp);
        }

        TextView cancel = createButton(mCancelTitle, mCancelButtonTextColor, mCancelButtonBackground);
        cancel.setOnClickListener(v -> mDialog.dismiss());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, buttonHeight);
        // The cancel button's own top margin sets it apart; with no items it is the only button in
        // the panel.
        lp.topMargin = mCancelButtonMarginTop;
        panel.addView(cancel, lp);

        mDialog.setContentView(panel);
        mDialog.setCanceledOnTouchOutside(mCancelableOnTouchOutside);
        Window window = mDialog.getWindow();
        // If getWindow returns null, bottom docking and sizing are skipped, but the dialog is
        // still shown.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.showDialogBottom);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        mDialog.show();
    }

    private TextView createButton(String title, int textColor, Drawable background) {
        TextView button = new TextView(mContext);
        button.setText(title);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(textColor);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        // 同一个 Drawable 不能给多个控件共用
        Drawable.ConstantState state = background.getConstantState();
        // newDrawable gives each button its own instance built from the shared state; a drawable
        // without a constant state is used as is.
        button.setBackground(state != null ? state.newDrawable() : background);
        return button;
    }

    /**
     * 点击选项
     */
    public interface MenuItemClickListener {
        void onItemClick(int itemPosition);
    }
}
