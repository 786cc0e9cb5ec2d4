/*
 * Shows a list of HandyBean items in which each row, inflated from server_item by the base
 * adapter, displays only an icon that Glide loads from the bean's icon path.
 */
package com.jalmevik.jf.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Bean.HandyBean;

import java.util.List;

public class CommonServerAdapter extends CommonBaseAdapter<HandyBean> {
    public CommonServerAdapter(Context mContext, List<HandyBean> data, boolean isEdite) {
        super(mContext, data, isEdite);
    }

    @Override
    protected void convert(ViewHolder holder, HandyBean entity, int position) {
        ImageView iconImage = (ImageView) holder.getView(R.id.server_icon);
        // The icon path goes to Glide as is, with no file server prefix, unlike the adapters that
        // build a URL first.
        Glide.with(mContext).load(entity.getIcon_path()).into(iconImage);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.server_item;
    }
}
