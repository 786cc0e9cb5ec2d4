/*
 * Shows a bottom-aligned, full-width dialog with a wheel of dictionary entries whose Pid equals
 * dictCode. onCreate lays out the window and the wheel. onStart shows a spinner and calls getData,
 * which reads the entries from the local database, puts a "请选择" entry first, and refreshes the
 * wheel. Tapping the centered item or pressing OK passes the entry at the wheel's current index to
 * the listener and dismisses the dialog. Close dismisses it without a callback.
 */
package com.jalmevik.jf.ui.party;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Bean.JFDictionary;
import com.jalmevik.jf.ui.dao.DaoManager;
import com.jalmevik.jf.ui.dao.JFDictionaryDao;
import com.jalmevik.jf.ui.unitWidget.wheel.AbstractWheelTextAdapter;
import com.jalmevik.jf.ui.unitWidget.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

import mylibrary.SpinKitView;
import mylibrary.style.Wave;

/**
 * 属性对话框
 */
public class PropertyDialog extends Dialog {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.close)
    TextView close;
    @BindView(R.id.wheel_view)
    WheelView wheelview;
    @BindView(R.id.login_pro)
    SpinKitView loginPro;
    @BindView(R.id.ok)
    TextView ok;
    private Activity activity;
    private String titleText;

    //需要显示的数据集合
    private List<JFDictionary> list;
    private MyWheelAdapter wheelAdapter;
    private String dictCode;
    private OnTextValueSelectedListener listener;

    /**
     * The context must be an Activity, otherwise the cast throws ClassCastException. The stored
     * activity supplies the color resource used in onStart.
     */
    protected PropertyDialog(Context context, String titleText, String dictCode) {
        super(context);
        this.activity = (Activity) context;
        this.titleText = titleText;
        this.dictCode = dictCode;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView. Calling it
        // afterwards throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.property_dialog);
        // Binding must come before init and initView, because both use the bound views.
        ButterKnife.bind(this);
        init();
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Wave wave1 = new Wave();
        wave1.setColor(activity.getResources().getColor(R.color.party_title));
        loginPro.setIndeterminateDrawable(wave1);
        loginPro.setVisibility(View.VISIBLE);
        // Loads the entries each time the dialog starts, after the spinner is made visible.
        getData();
    }


    /**
     * 初始化
     */
    private void init() {
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.showDialogBottom);
        // 全透明的白色背景
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Together with the bottom gravity, this makes the dialog span the screen width and size
        // its height to its content.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        title.setText(titleText);
    }


    /**
     * 初始化UI控件
     */
    private void initView() {
        // The list is created before the adapter is attached, because the adapter reads its size
        // while drawing.
        list = new ArrayList<>();
        wheelview.setCurrentItem(0);
        wheelview.setCyclic(false);
        wheelview.setDrawShadows(false);
        wheelview.setVisibleItems(5);//设置显示条目
        wheelview.setWheelBackground(R.color.white);
        wheelAdapter = new MyWheelAdapter(getContext(), R.layout.wheel_item_layout);
        wheelview.setViewAdapter(wheelAdapter);

        // A tap on the centered item selects it. A tap on any other visible item only scrolls that
        // item to the center with animation. For example, with item 2 centered, tapping item 4
        // scrolls to 4, and a second tap on 4 selects it.
        wheelview.addClickingListener((wheel, itemIndex) -> {
            int currentItem = wheelview.getCurrentItem();
            if (itemIndex == currentItem) {//被点中的是中间的则点击有效
                if (list.size() == 0) {
                    return;
                }
                // Index 0 is the "请选择" entry. Selecting without scrolling passes that entry to the
                // listener like any other.
                JFDictionary dictionary = list.get(currentItem);

                if (listener != null) {//为回调接口方法赋值,使得调用方有数据
                    this.listener.onTextValueSelected(dictionary);
                }

                dismiss();
            } else {
                wheelview.setCurrentItem(itemIndex, true);
            }
        });
    }

    public void setListener(OnTextValueSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnTextValueSelectedListener {
        void onTextValueSelected(JFDictionary bean);
    }

    @OnClick({R.id.close, R.id.ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.ok:
                // Follows the same path as tapping the centered item: the empty-list guard, the
                // callback, then dismiss.
                int currentItem = wheelview.getCurrentItem();
                if (list.size() == 0) {
                    return;
                }
                JFDictionary dictionary = list.get(currentItem);

                if (listener != null) {//为回调接口方法赋值,使得调用方有数据
                    this.listener.onTextValueSelected(dictionary);
                }

                dismiss();
                break;
        }
    }

    /**
     * 从数据库获取wheelview样式的内容
     */
    private void getData() {
        // greenDAO's list() runs the query at once on the calling thread, here the UI thread
        // inside onStart.
        List<JFDictionary> dictionaries = DaoManager.getJFDictionaryDao().queryBuilder().where(JFDictionaryDao.Properties.Pid.eq(dictCode)).
                build().list();
        JFDictionary dictionary = new JFDictionary("", "请选择", "");
        list.add(dictionary);
        list.addAll(dictionaries);
        // Redraws the wheel with the new items before the spinner is hidden.
        wheelview.invalidateWheel(true);
        loginPro.setVisibility(View.GONE);
    }

    class MyWheelAdapter extends AbstractWheelTextAdapter {
        /**
         * Constructor
         *
         * @param context        the current context
         * @param itemResourceId the resource ID for a layout file containing a TextView to use when instantiating items views
         */
        protected MyWheelAdapter(Context context, int itemResourceId) {
            super(context, itemResourceId);
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Before getData runs, the list is empty, so every index reads as an empty string.
            if (list.size() == 0) {
                return "";
            }
            return list.get(index).getName();
        }

        @Override
        public int getItemsCount() {
            // With no data yet, five blank rows are reported, which fills the five visible rows.
            // After loading, the count is at least 1 because of the leading "请选择" entry.
            return list.size() == 0 ? 5 : list.size();
        }
    }

}
