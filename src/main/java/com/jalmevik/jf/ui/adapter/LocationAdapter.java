/*
 * Shows location names as plain text rows; MyBaseAdapter holds the items and supplies them through
 * getItem.
 */
package com.jalmevik.jf.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmevik.jf.R;

/**
 * 小区名称列表（LocationActivity），每行一个名称
 */
public class LocationAdapter extends MyBaseAdapter<String> {

    public LocationAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, so the TextView lookup and the text update run on
        // every call.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_location, null);
        }
        TextView tvName = convertView.findViewById(R.id.tv_location_name);
        tvName.setText(getItem(position));
        return convertView;
    }
}
