/*
 * Pages through banner ads in a ViewPager, one full-size ImageView per BannerResponse.DataBean.
 * instantiateItem builds the view, loads the banner URL or a bundled fallback with Glide, adds the
 * view to the container and returns the view itself as the page key. isViewFromObject and
 * destroyItem rely on that key being the view.
 */
package com.jalmevik.jf.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Model.BannerResponse;

import java.util.List;

public class HomeAdAdapter extends PagerAdapter {
    private List<BannerResponse.DataBean> list;
    private Context context;

    public HomeAdAdapter(List<BannerResponse.DataBean> list, Context context) {
        super();
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // This works because instantiateItem returns the ImageView itself, so the page key and the
        // view are the same object.
        return arg0 == arg1;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BannerResponse.DataBean bannerBean = list.get(position);

        ImageView mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);//设置填满 上下左右
        ViewGroup.LayoutParams mParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);//布局参数

        // An empty getBannerImgUrl() shows the bundled bg_mine_banner image.
        if (TextUtils.isEmpty(bannerBean.getBannerImgUrl())) {
            Glide.with(context).load(R.mipmap.bg_mine_banner).into(mImageView);
        } else {
            String fileServer = bannerBean.getBannerImgUrl();
            Glide.with(context).load(fileServer).into(mImageView);
        }
        // The page has to be added to the container here, because the pager does not add the
        // returned object itself.
        container.addView(mImageView, mParams);

        return mImageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView that instantiateItem returned, so it can be removed
        // directly.
        container.removeView((View) object);
    }
}
