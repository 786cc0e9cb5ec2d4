/*
 * Banner page holder that shows a home config item's icon. initView finds the ImageView, and
 * updateUI has Glide load into it the file server prefix from preferences joined with the item's
 * MODULE_ICON path.
 */
package com.jalmevik.jf.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Bean.HomeResponse;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

public class NetworkImageHolderView extends Holder<HomeResponse.ListConfigBean> {
    private ImageView imageView;
    private Context mContext;

    public NetworkImageHolderView(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.ivPost);
    }

    @Override
    public void updateUI(HomeResponse.ListConfigBean data) {
        // Prefix and path are concatenated with no separator added, so one of them must supply the
        // slash.
        Glide.with(mContext).load(SharedPreferencesUtils.getFileServer(mContext)+data.getMODULE_ICON()).into(imageView);
    }
}
