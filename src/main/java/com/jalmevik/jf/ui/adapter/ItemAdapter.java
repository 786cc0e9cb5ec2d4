/*
 * Displays the String value of each AZItemEntity in a RecyclerView row, reading mDataList from
 * AZBaseAdapter, which is given the constructor's list. Taps are reported through the
 * ItemClickListener that the caller sets.
 */
package com.jalmevik.jf.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.unitWidget.azlist.AZBaseAdapter;
import com.jalmevik.jf.ui.unitWidget.azlist.AZItemEntity;

import java.util.List;

public class ItemAdapter extends AZBaseAdapter<String, ItemAdapter.ItemHolder> {
    public ItemAdapter(List<AZItemEntity<String>> dataList) {
        super(dataList);
    }

    @Override  //创建并返回界面
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter, parent, false));//加载items界面
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        TextView mTextName;

        ItemHolder(View itemView) {
            super(itemView);
            mTextName = itemView.findViewById(R.id.text_item_name);
        }
    }

    @Override  //设置数据
    public void onBindViewHolder(@NonNull ItemHolder holder, final int position) {
        holder.mTextName.setText(mDataList.get(position).getValue());//取确定条目的holder，获取具体数据
        // The lambda captures the position at bind time and reads itemClickListener only at tap
        // time. A listener must therefore be set before any row is tapped, or the tap throws
        // NullPointerException.
        holder.mTextName.setOnClickListener(v -> itemClickListener.itemSelect(position,mDataList.get(position).getValue()));
    }

    /**
     * All rows share this one field, so the listener set last receives every tap.
     */
    public ItemClickListener itemClickListener;

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives the tapped row's position and the string shown in that row.
     */
    public interface ItemClickListener{
        void itemSelect(int position, String value);
    }
}
