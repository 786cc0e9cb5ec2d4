/*
 * Gives BaseAdapter subclasses a context and a replaceable item list. Subclasses override getView
 * and read their rows through getItem. When the list is null or empty, getCount falls back to the
 * count field.
 */
package com.jalmevik.jf.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class MyBaseAdapter<T> extends android.widget.BaseAdapter {
    protected Context mContext;
    private List<T> itemList;

    public MyBaseAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public Context getContext() {
        return mContext;
    }

    public List<T> getItemList() {
        return itemList;
    }

    public void setItemList(List<T> itemList) {
        this.itemList = itemList;
    }

    /**
     * Appends to the current list, so setItemList must first have supplied a non-null list that
     * accepts additions. A null argument is ignored.
     */
    public void addItemList(List<T> itemList) {
        if (itemList != null) {
            this.itemList.addAll(itemList);
        }
    }

    public int count = 0;

    @Override
    public int getCount() {
        // With a null or empty list and count set to 3, the adapter reports 3 rows.
        if (itemList != null && itemList.size() > 0)
            return itemList.size();
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Needs a non-null list and a position inside it. Otherwise list access throws.
     */
    @Override
    public T getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getMyView();//要创建的界面和视图
    }

    public View getMyView() {
        return null;
    }
}
