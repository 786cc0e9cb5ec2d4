package com.jalmevik.jf.ui.adapter;

/**
 * Item click callback that also passes viewType, for lists with several item layouts.
 */
public interface OnMultiItemClickListeners<T> {
    /**
     * 回调方法
     *
     * @param holder    ViewHolder 对象，用该对象拿到条目的 View
     * @param bean      数据源对象
     * @param position  条目的布局位置（索引）
     * @param viewType  条目的ViewType（根据不同的ViewType来决定该做哪些特殊处理）
     */
    void onItemClick(ViewHolder holder, T bean, int position, int viewType);
}
