package com.jalmevik.jf.banner;

import android.content.Context;
import android.view.View;

/**
 * 轮播图的一页
 */
public interface MZViewHolder<T> {

    /**
     * 创建这一页的视图
     */
    View createView(Context context);

    /**
     * 把第 position 条数据绑定到视图上
     */
    void onBind(Context context, int position, T data);
}
