package com.jalmevik.jf.ui.adapter;

/**
 * Callback for a click on a whole list item, with its data and position.
 */
public interface OnItemClickListener<T> {
    /**
     * 回调方法
     *
     * @param holder   ViewHolder 对象，用该对象拿到条目的 View
     * @param bean     数据源对象
     * @param position 条目的布局位置（索引）
     */
    void onItemClick(ViewHolder holder, T bean, int position);
}
