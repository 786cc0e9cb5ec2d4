package com.jalmevik.jf.ui.adapter;

/**
 * Callback asking the owner to fetch more data for the list.
 */
public interface OnLoadMoreListener {

    /**
     * 回调方法，通知加载更多数据
     *
     * @param isReload 是否重新加载
     */
    void onLoadMore(boolean isReload);
}
