/*
 * Shows each DogConfigBean.MenuBean as one function_item cell whose ImageView Glide fills from the
 * menu's image value. List handling is left to CommonBaseAdapter.
 */
package com.jalmevik.jf.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Model.DogConfigBean;

import java.util.List;

public class FounctionListAdapter extends CommonBaseAdapter<DogConfigBean.MenuBean>{

    public FounctionListAdapter(Context mContext, List<DogConfigBean.MenuBean> data, boolean isEdite) {
        super(mContext, data, isEdite);
    }

    @Override
    protected void convert(ViewHolder holder, DogConfigBean.MenuBean entity, int position) {
        ImageView functionIcon = (ImageView) holder.getView(R.id.function_item_child);
        // The image value goes to Glide unchanged, with no size override or transform applied.
        Glide.with(mContext).load(entity.getImg()).into(functionIcon);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.function_item;
    }
}
