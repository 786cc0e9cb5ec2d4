/*
 * ListView adapter for map search suggestions, with one row per suggestion showing its title and
 * address. setDatas swaps in a new list and context and redraws at once.
 */
package com.jalmevik.jf.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Bean.SuggestionResponse;

import java.util.List;

/**
 * Keyword suggestions of the map search: title and address of each place.
 */
public class MapSearchAdapter extends android.widget.BaseAdapter {

    private List<SuggestionResponse.DataBean> datas;
    private Context mContext;

    public MapSearchAdapter(Context context, List<SuggestionResponse.DataBean> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    /**
     * Replaces the rows with the latest reply and redraws the list.
     */
    public void setDatas(Context context, List<SuggestionResponse.DataBean> datas) {
        this.mContext = context;
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be built before the first reply
        // arrives.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids refer to different suggestions once the list is
        // replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating against the parent with attachToRoot false gives the row the list's layout
            // params, while leaving the attaching to the ListView.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.map_search_item, parent, false);
        }
        SuggestionResponse.DataBean bean = datas.get(position);
        ((TextView) convertView.findViewById(R.id.search_item_title)).setText(bean.getTitle());
        ((TextView) convertView.findViewById(R.id.search_item_address)).setText(bean.getAddress());
        return convertView;
    }
}
