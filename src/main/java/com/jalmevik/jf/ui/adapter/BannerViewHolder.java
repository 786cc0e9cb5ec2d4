/*
 * Draws one page of the home carousel. createView inflates the banner layout and binds bannerImage
 * into this holder. onBind then loads the item's image into that view with Glide. The address is
 * built from SplashActivity.map, so that map must already hold its FILE_SERVER entry when the
 * first page is bound.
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
import com.jalmevik.jf.ui.Bean.HomeResponse;
import com.jalmevik.jf.ui.activity.SplashActivity;

import java.util.Objects;

/**
 * 首页顶部轮播的一页：配置项的图片（FILE_SERVER + MODULE_ICON_ACTIVE）。
 */
public class BannerViewHolder implements MZViewHolder<HomeResponse.ListConfigBean> {

    @BindView(R.id.banner_image)
    ImageView bannerImage;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
        // Binding fills bannerImage on this holder, and onBind draws into it. createView must
        // therefore run before onBind.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onBind(Context context, int position, HomeResponse.ListConfigBean data) {
        // 与菜单图标相同，图片地址是文件服务器前缀加相对路径；配置里没有 FILE_SERVER 时抛 NullPointerException
        String fileServer = Objects.requireNonNull(SplashActivity.map.get("FILE_SERVER")).getGO_URL();
        Glide.with(context).load(fileServer + data.getMODULE_ICON_ACTIVE()).into(bannerImage);
    }
}
