/*
 * Shows each ChildDataBean as one icon in the community_center_item layout, loaded by Glide from
 * the bean's module icon.
 */
package com.jalmevik.jf.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Model.ChildDataBean;

import java.util.List;

public class CommunityCenterAdapter extends CommonBaseAdapter<ChildDataBean> {

    public CommunityCenterAdapter(Context mContext, List<ChildDataBean> data, boolean isEdite) {
        super(mContext, data, isEdite);
    }

    @Override
    protected void convert(ViewHolder holder, ChildDataBean entity, int position) {
        ImageView functionIcon = (ImageView) holder.getView(R.id.function_icon);
        // Each bitmap is decoded at 300 by 300 pixels and given corners rounded with a 20 pixel
        // radius. The options are rebuilt for every bound row.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20)).override(300,300);
        Glide.with(mContext).load(entity.getModuleIcon()).apply(options).into(functionIcon);

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.community_center_item;
    }
}
