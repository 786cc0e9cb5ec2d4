/*
 * Wraps an Android Dialog that shows one of three states in a single view: a spinner while work
 * runs, an animated tick on success, or a failure icon, each paired with its own text. show(),
 * loadSuccess() and loadFailed() each cancel pending handler callbacks and hide every indicator
 * before making one visible, so whichever is called last sets what is on screen. Both end states
 * close the dialog by themselves: failure after a fixed delay, and success a shorter delay after
 * the tick view reports that it has finished drawing.
 */
package com.jalmevik.jf.ui.loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalmevik.jf.R;

import mylibrary.SpinKitView;
import mylibrary.style.Wave;

/**
 * 加载框：show() 显示加载动画和加载文字；loadSuccess() 画勾并显示成功文字，loadFailed() 显示失败图标和失败文字，
 * 之后自动关闭。设置方法都返回自身，可以连着写：
 * <pre>
 * new LoadingDialog(context).setLoadingText("正在提交")
 *         .setSuccessText("提交成功")
 *         .setFailedText("提交失败")
 *         .setInterceptBack(false)
 *         .setLoadSpeed(LoadingDialog.Speed.SPEED_TWO)
 *         .setRepeatCount(0)
 *         .setLoadStyle(LoadingDialog.STYLE_LINE)
 *         .show();
 * </pre>
 */
public class LoadingDialog {

    /** 加载样式：转圈 */
    public static final int STYLE_RING = 0;
    /** 加载样式：跳动的竖条 */
    public static final int STYLE_LINE = 1;

    /** 成功的勾画完后停留的时间 */
    private static final long SUCCESS_CLOSE_DELAY = 800;
    /** 失败提示停留的时间 */
    private static final long FAILED_CLOSE_DELAY = 1500;

    /**
     * 画勾的速度
     */
    public enum Speed {
        /**
         * In loadSuccess, SPEED_TWO maps to speed 2 on the tick view and SPEED_ONE maps to 1.
         */
        SPEED_ONE, SPEED_TWO
    }

    private final Dialog dialog;
    private final ProgressBar ringView;
    private final SpinKitView lineView;
    private final RightDiaView rightView;
    private final ImageView failedView;
    private final TextView textView;
    /**
     * The handler runs on the main looper, so delayed closes run on the UI thread. Each state
     * change clears it so that an earlier delayed close cannot dismiss a newer state.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private String loadingText = "加载中...";
    private String successText = "加载成功";
    private String failedText = "加载失败";
    /**
     * Kept in a field so that show() can apply cancelability again every time.
     */
    private boolean interceptBack = true;
    private Speed speed = Speed.SPEED_ONE;
    private int repeatCount = 0;
    private int loadStyle = STYLE_RING;

    public LoadingDialog(Context context) {
        dialog = new Dialog(context, R.style.loading_dialog_style);
        View view = View.inflate(context, R.layout.loading_dialog_view, null);
        ringView = view.findViewById(R.id.loading_ring);
        lineView = view.findViewById(R.id.loading_line);
        rightView = view.findViewById(R.id.loading_right);
        failedView = view.findViewById(R.id.loading_failed);
        textView = view.findViewById(R.id.loading_text);
        Wave wave = new Wave();
        wave.setColor(context.getResources().getColor(R.color.loading_dialog_content));
        lineView.setIndeterminateDrawable(wave);
        dialog.setContentView(view);
        // Only touches outside the dialog are blocked here; the back key is controlled by
        // interceptBack.
        dialog.setCanceledOnTouchOutside(false);
        // 勾画完后稍停再关
        rightView.setOnDrawFinishListener(v -> handler.postDelayed(this::close, SUCCESS_CLOSE_DELAY));
    }

    public LoadingDialog setLoadingText(String loadingText) {
        this.loadingText = loadingText;
        return this;
    }

    public LoadingDialog setSuccessText(String successText) {
        this.successText = successText;
        return this;
    }

    public LoadingDialog setFailedText(String failedText) {
        this.failedText = failedText;
        return this;
    }

    /**
     * @param interceptBack true 时返回键不能关闭加载框
     */
    public LoadingDialog setInterceptBack(boolean interceptBack) {
        this.interceptBack = interceptBack;
        // Applied immediately as well as in show(), so it also affects a dialog that is already
        // visible.
        dialog.setCancelable(!interceptBack);
        return this;
    }

    public LoadingDialog setLoadSpeed(Speed speed) {
        this.speed = speed;
        return this;
    }

    /**
     * 成功的勾重复画的次数，0 为只画一次。
     */
    public LoadingDialog setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        return this;
    }

    /**
     * @param style {@link #STYLE_RING} 或 {@link #STYLE_LINE}
     */
    public LoadingDialog setLoadStyle(int style) {
        this.loadStyle = style;
        return this;
    }

    public void show() {
        // Removes any pending close from an earlier success or failure, which would otherwise
        // dismiss this new loading state.
        handler.removeCallbacksAndMessages(null);
        showLoadingView();
        textView.setText(loadingText);
        dialog.setCancelable(!interceptBack);
        // The isShowing check lets an open dialog switch back to loading without being shown a
        // second time.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void close() {
        handler.removeCallbacksAndMessages(null);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 加载成功：画勾，显示成功文字，勾画完后自动关闭。
     */
    public void loadSuccess() {
        handler.removeCallbacksAndMessages(null);
        hideAll();
        // The tick settings are read at this point, so setter calls made after loadSuccess() do
        // not change the current tick.
        rightView.setDrawDynamic(true);
        rightView.setSpeed(speed == Speed.SPEED_TWO ? 2 : 1);
        rightView.setRepeatTime(repeatCount);
        rightView.setVisibility(View.VISIBLE);
        textView.setText(successText);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 加载失败：显示失败图标和失败文字，稍停后自动关闭。
     */
    public void loadFailed() {
        handler.removeCallbacksAndMessages(null);
        hideAll();
        failedView.setVisibility(View.VISIBLE);
        textView.setText(failedText);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // Posted after the clear at the top, so this is the only pending close: 1500 ms later the
        // dialog is dismissed unless another state call clears it first.
        handler.postDelayed(this::close, FAILED_CLOSE_DELAY);
    }

    private void showLoadingView() {
        hideAll();
        if (loadStyle == STYLE_LINE) {
            lineView.setVisibility(View.VISIBLE);
        } else {
            ringView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides all four indicators; the text view stays visible and each caller sets its text.
     */
    private void hideAll() {
        ringView.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
        rightView.setVisibility(View.GONE);
        failedView.setVisibility(View.GONE);
    }
}
