package com.jalmevik.jf.ui.unitWidget.wheel;

import android.view.View;
import android.view.ViewGroup;

/**
 * 滚轮的数据适配器
 */
public interface WheelViewAdapter {

    /**
     * 条目数
     */
    int getItemsCount();

    /**
     * 第 index 个条目的视图
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * 非循环滚轮两端补位用的空条目，高度与普通条目相同
     */
    View getEmptyItem(View convertView, ViewGroup parent);
}
