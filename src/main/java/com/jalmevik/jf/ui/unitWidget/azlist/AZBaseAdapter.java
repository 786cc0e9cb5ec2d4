/*
 * Base RecyclerView adapter over a list of AZItemEntity entries that are expected to be sorted by
 * group letter. It supplies the item count and two letter lookups: the letter at a position, and
 * the first position of a letter. Creating and binding views is left to subclasses.
 */
package com.jalmevik.jf.ui.unitWidget.azlist;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 字母索引列表的适配器基类：数据已按字母排好，子类只管创建和绑定条目。
 * {@link AZTitleDecoration} 通过它取各条的分组字母来画分组标题。
 */
public abstract class AZBaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * May be null, which every method treats as an empty list.
     */
    protected List<AZItemEntity<T>> mDataList;

    public AZBaseAdapter(List<AZItemEntity<T>> dataList) {
        mDataList = dataList;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * 第 position 条的分组字母
     */
    public String getSortLetters(int position) {
        // Out-of-range positions and a null list give null instead of throwing.
        if (mDataList == null || position < 0 || position >= mDataList.size()) {
            return null;
        }
        return mDataList.get(position).getSortLetters();
    }

    /**
     * 第一条分组字母为 letters 的位置，没有时为 -1。
     */
    public int getSortLettersFirstPosition(String letters) {
        if (mDataList == null || letters == null) {
            return -1;
        }
        // A linear scan from the top, so on sorted data the first match is the head of that
        // letter's group.
        for (int i = 0; i < mDataList.size(); i++) {
            if (letters.equals(mDataList.get(i).getSortLetters())) {
                return i;
            }
        }
        return -1;
    }
}
