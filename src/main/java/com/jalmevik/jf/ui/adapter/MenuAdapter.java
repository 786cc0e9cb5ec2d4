/*
 * Binds home menu config entries into item_home_index rows through CommonBaseAdapter, setting the
 * module name and loading the icon with Glide. Every icon path is prefixed with the FILE_SERVER
 * address from SplashActivity.map.
 */
package com.jalmevik.jf.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Bean.HomeResponse;
import com.jalmevik.jf.ui.activity.SplashActivity;

import java.util.List;
import java.util.Objects;

public class MenuAdapter extends CommonBaseAdapter<HomeResponse.ListConfigBean> {

    public MenuAdapter(Context context, List<HomeResponse.ListConfigBean> data, boolean addAll) {
        super(context, data, addAll);


    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_home_index;
    }

    @Override
    protected void convert(ViewHolder holder, HomeResponse.ListConfigBean listConfigBean, int position) {

        holder.setText(R.id.tv_menu_item_homefm, listConfigBean.getMODULE_NAME());
        ImageView imageView = (ImageView) holder.getView(R.id.img_menu_item_homefm);
        RequestManager requestManager = Glide.with(mContext);

        // If the FILE_SERVER entry is missing, requireNonNull throws NullPointerException. The
        // entry is read again for every row.
        String FILE_SERVER = Objects.requireNonNull(SplashActivity.map.get("FILE_SERVER")).getGO_URL();
        String MODULE_ICON_ACTIVE;
            // Plain concatenation: "srv/" + "i.png" gives "srv/i.png".
            MODULE_ICON_ACTIVE = FILE_SERVER + listConfigBean.getMODULE_ICON_ACTIVE();
        requestManager.load(MODULE_ICON_ACTIVE).into(imageView);
    }
}
