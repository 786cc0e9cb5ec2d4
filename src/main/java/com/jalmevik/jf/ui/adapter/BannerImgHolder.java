/*
 * Banner page holder that loads each banner item's image URL into one image view with Glide, using
 * the context passed at construction.
 */
package com.jalmevik.jf.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Model.BannerResponse;

public class BannerImgHolder extends Holder<BannerResponse.DataBean> {
    private ImageView imageView;
    private Context context;

    public BannerImgHolder(View itemView,Context context) {
        super(itemView);
        this.context=context;
    }

    @Override
    protected void initView(View itemView) {
        // The image view is looked up once here and reused by every updateUI call.
        imageView = (ImageView) itemView.findViewById(R.id.ivPost);
    }

    @Override
    public void updateUI(BannerResponse.DataBean data) {
        // Both branches load getBannerImgUrl into the same view, so the banner link value changes
        // nothing that is displayed here.
        if (TextUtils.isEmpty(data.getBannerUrl())){
            String url = data.getBannerImgUrl();
            Glide.with(context)
                    .load(url)
                    .into(imageView);
        }else{
            String url = data.getBannerImgUrl();
            Glide.with(context)
                    .load(url)
                    .into(imageView);
        }
    }
}
