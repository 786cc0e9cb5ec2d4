package com.jalmevik.jf.ui.loading;

import android.view.View;

/**
 * 自定义view预加载 — 接口
 *  思路：定义后派发一个 finish 事件
 */
public interface FinishDrawListener {
    void dispatchFinishEvent(View view);
}
