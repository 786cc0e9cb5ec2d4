/*
 * Draws one page of the community carousel. createView inflates the shared banner layout and binds
 * bannerImage. onBind passes the item's image address straight to Glide, with no file-server
 * prefix, unlike the home carousel holder.
 */
package com.jalmevik.jf.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalmevik.jf.R;
import com.jalmevik.jf.banner.MZViewHolder;
import com.jalmevik.jf.ui.Model.BannerResponse;

/**
 * 社区页轮播的一页：bannerImgUrl 是完整的图片地址。
 */
public class CommunityBannerHolder implements MZViewHolder<BannerResponse.DataBean> {

    @BindView(R.id.banner_image)
    ImageView bannerImage;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
        // Binding needs the inflated view, so it runs before the view is returned and before any
        // onBind writes into bannerImage.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onBind(Context context, int position, BannerResponse.DataBean data) {
        Glide.with(context).load(data.getBannerImgUrl()).into(bannerImage);
    }
}
