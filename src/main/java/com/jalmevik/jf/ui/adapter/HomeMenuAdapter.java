/*
 * Backs an adapter view of home menu entries, each an icon and a module name taken from a
 * HomeResponse.ListConfigBean. Rows reuse their views through a ViewHolder kept in the view's tag.
 * Icons are loaded with Glide from either an absolute URL or a path joined to the FILE_SERVER
 * address.
 */
package com.jalmevik.jf.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Bean.HomeResponse;
import com.jalmevik.jf.ui.activity.SplashActivity;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import java.util.Objects;

public class HomeMenuAdapter extends MyBaseAdapter<HomeResponse.ListConfigBean> {

    public HomeMenuAdapter(Context mContext) {
        super(mContext);

        String jwt = SharedPreferencesUtils.getJWT();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_home_index, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        HomeResponse.ListConfigBean homeCategroy = this.getItem(position);

        // This entry is read again for every row. If the FILE_SERVER entry is missing,
        // requireNonNull throws NullPointerException.
        String FILE_SERVER = Objects.requireNonNull(SplashActivity.map.get("FILE_SERVER")).getGO_URL();
        String MODULE_ICON_ACTIVE = homeCategroy.getMODULE_ICON_ACTIVE();
        // Relative icon paths are resolved against the file server
        if(MODULE_ICON_ACTIVE.contains("http")){
            MODULE_ICON_ACTIVE = homeCategroy.getMODULE_ICON_ACTIVE();
        }else {
            MODULE_ICON_ACTIVE = FILE_SERVER + MODULE_ICON_ACTIVE;
        }
        RequestManager  requestManager = Glide.with(mContext);
        requestManager.load(MODULE_ICON_ACTIVE).into(vh.img);

        // The name is set after the image request starts. Both views come from the holder, so the
        // order has no effect on the result.
        vh.tv.setText(homeCategroy.getMODULE_NAME());
        return convertView;
    }

    static class ViewHolder{
        private ImageView img;
        private TextView tv;
        public ViewHolder(View v){
            img = (ImageView) v.findViewById(R.id.img_menu_item_homefm);
            tv = (TextView) v.findViewById(R.id.tv_menu_item_homefm);
        }
    }
}
