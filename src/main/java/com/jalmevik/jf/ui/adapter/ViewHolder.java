/*
 * General RecyclerView holder. create inflates a row layout into it, and getView finds child views
 * by id and caches them in a per-holder SparseArray. Every setter goes through getView and returns
 * the holder, so calls can be chained, as in holder.setText(id, text).setVisibility(id2,
 * View.GONE).
 */
package com.jalmevik.jf.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用 ViewHolder：按 id 查找并缓存条目里的控件，提供常用的设置方法。
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Child views keyed by id. The cache lives as long as the holder, which RecyclerView reuses
     * for rows with the same layout.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    public ViewHolder(View itemView) {
        super(itemView);
        mConvertView = itemView;
    }

    static ViewHolder create(Context context, int layoutId, ViewGroup parent) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params, while the RecyclerView does the attaching.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * 条目里 id 为 viewId 的控件，找不到时为 null。
     */
    public View getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // A found view is searched for once per holder, and later calls read it from the
            // cache.
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        // The view must be a TextView and the id must exist in the row, otherwise the cast or
        // setText call throws.
        TextView textView = (TextView) getView(viewId);
        textView.setText(text);
        return this;
    }

    public ViewHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    /**
     * @param color 颜色值（不是资源 id）
     */
    public ViewHolder setBgColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    /**
     * @param backgroundRes 背景资源 id（颜色或图片）
     */
    public ViewHolder setBgResource(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }
}
