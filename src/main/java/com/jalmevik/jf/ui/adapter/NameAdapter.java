/*
 * ListView adapter that shows each string of a list as one text row, inflating name_item only when
 * no recycled view is passed in.
 */
package com.jalmevik.jf.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmevik.jf.R;

import java.util.List;

/**
 * One line per name; getItem returns the name itself.
 */
public class NameAdapter extends android.widget.BaseAdapter {

    private List<String> names;
    private Context mContext;

    public NameAdapter(List<String> names, Context context) {
        // The list is kept by reference and must not be null, because getCount reads its size
        // directly.
        this.names = names;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no key of their own, so the position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with the parent but not attaching gives the row the ListView's layout
            // params.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.name_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.name_item_text)).setText(names.get(position));
        return convertView;
    }
}
