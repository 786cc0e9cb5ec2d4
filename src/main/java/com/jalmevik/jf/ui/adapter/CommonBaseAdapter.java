/*
 * Base RecyclerView adapter for lists with a single row layout. Subclasses supply the layout id
 * and fill each row, while this class holds the list, creates generic holders and wires a
 * whole-row click. The list is kept by reference, so after setNewData or outside edits the caller
 * must notify. remove sends its own notifications.
 */
package com.jalmevik.jf.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一布局的通用 RecyclerView 适配器。子类给出条目布局 {@link #getItemLayoutId()}，
 * 在 {@link #convert(ViewHolder, Object, int)} 里填数据；整条点击回调 {@link OnItemClickListener}。
 */
public abstract class CommonBaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected List<T> mDatas;
    /** 是否开启加载更多（本适配器不带加载更多的尾部条目，只记录该设置） */
    protected boolean mOpenLoadMore;
    /**
     * Null until setOnItemClickListener is called; clicks before that do nothing.
     */
    private OnItemClickListener<T> mItemClickListener;

    /**
     * @param datas          数据，为 null 时当作空列表
     * @param isOpenLoadMore 是否开启加载更多
     */
    public CommonBaseAdapter(Context context, List<T> datas, boolean isOpenLoadMore) {
        mContext = context;
        // The caller's list itself is kept rather than a copy, so later edits to it show up once
        // the adapter is notified.
        mDatas = datas == null ? new ArrayList<>() : datas;
        mOpenLoadMore = isOpenLoadMore;
    }

    /**
     * 条目布局
     */
    protected abstract int getItemLayoutId();

    /**
     * 绑定组件以及修改组件上的内容
     */
    protected abstract void convert(ViewHolder holder, T data, int position);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same layout, and viewType is ignored.
        return ViewHolder.create(mContext, getItemLayoutId(), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final T data = mDatas.get(position);
        // 用绑定时的条目和位置：放在 XRecyclerView 里时 holder 的位置还算上了头部那一行
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(holder, data, position);
            }
        });
        convert(holder, data, position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public T getData(int position) {
        // Reads the list directly, so a position outside 0 to size minus 1 throws
        // IndexOutOfBoundsException.
        return mDatas.get(position);
    }

    /**
     * 换成新数据；刷新由调用方 notifyDataSetChanged。
     */
    public void setNewData(List<T> datas) {
        // A null list becomes a new empty list, as in the constructor.
        mDatas = datas == null ? new ArrayList<>() : datas;
    }

    /**
     * 删除第 position 条并刷新；后面的条目重新绑定，使它们在 convert 里拿到的位置随之更新。
     */
    public void remove(int position) {
        mDatas.remove(position);
        notifyItemRemoved(position);
        // Example: with 5 rows, remove(1) leaves 4, so 4 - 1 = 3 rows (positions 1 to 3) are
        // rebound with their new positions.
        notifyItemRangeChanged(position, mDatas.size() - position);
    }

    public void setOnItemClickListener(OnItemClickListener<T> itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
