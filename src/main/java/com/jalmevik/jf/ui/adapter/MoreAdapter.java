/*
 * Fills the button grid of one group on the more-services page, with a module icon and name in
 * each cell. Cells are recycled with a ViewHolder kept as the view's tag, so the two child lookups
 * happen once per inflated cell rather than on every getView.
 */
package com.jalmevik.jf.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Bean.MoreResponse;
import com.jalmevik.jf.ui.activity.SplashActivity;

import java.util.Objects;

/**
 * 更多服务各分组的按钮表格：图标和模块名，和 HomeMenuAdapter 一样
 */
public class MoreAdapter extends MyBaseAdapter<MoreResponse.ListconfigBean.MODULEBUTTONBean> {

    public MoreAdapter(Context mContext) {
        super(mContext);
    }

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
        MoreResponse.ListconfigBean.MODULEBUTTONBean button = getItem(position);

        // 相对地址拼在文件服务器后面，含 "http" 的原样加载
        String icon = button.getMODULE_ICON_ACTIVE();
        // Example: a value of icons/a.png becomes the FILE_SERVER GO_URL followed by icons/a.png.
        // The icon path must be non-null, and FILE_SERVER must be present in SplashActivity.map.
        if (!icon.contains("http")) {
            icon = Objects.requireNonNull(SplashActivity.map.get("FILE_SERVER")).getGO_URL() + icon;
        }
        Glide.with(mContext).load(icon).into(vh.img);
        vh.tv.setText(button.getMODULE_NAME());
        return convertView;
    }

    /**
     * Holds the image and text of one inflated cell. Inside MoreAdapter this nested class hides
     * the package's RecyclerView ViewHolder.
     */
    static class ViewHolder {
        private ImageView img;
        private TextView tv;

        public ViewHolder(View v) {
            img = (ImageView) v.findViewById(R.id.img_menu_item_homefm);
            tv = (TextView) v.findViewById(R.id.tv_menu_item_homefm);
        }
    }
}
