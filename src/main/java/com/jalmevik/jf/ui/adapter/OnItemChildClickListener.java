package com.jalmevik.jf.ui.adapter;

/**
 * Callback for a click on a child view inside a list item.
 */
public interface OnItemChildClickListener<T> {
    /**
     * 回调方法
     *
     * @param holder   ViewHolder 对象，用该对象拿到条目的 View
     * @param bean     数据源对象
     * @param position 条目的布局位置（索引）
     */
    void onItemChildClick(ViewHolder holder, T bean, int position);
}
