/*
 * Grid adapter for the default property services, built from the MODULE list. Each tile gets the
 * module name and a Glide-loaded icon. Child views are found again on every getView because no
 * holder is kept, and a null list gives a grid with no tiles.
 */
package com.jalmevik.jf.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Bean.PropertyBean;
import com.jalmevik.jf.ui.activity.SplashActivity;

import java.util.List;

/**
 * Grid tiles of the default property services (the MODULE list): icon and name. A relative icon path is loaded from the file server,
 * one containing "http" as it is.
 */
public class PropertyAdapter2 extends android.widget.BaseAdapter {

    private List<PropertyBean.MODULEBean> list;
    private Context mContext;

    public PropertyAdapter2(List<PropertyBean.MODULEBean> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the MODULEBean at that position; unlike getCount, this needs a non-null list.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.property_item, parent, false);
        }
        PropertyBean.MODULEBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.property_item_name)).setText(bean.getMODULE_NAME());
        ImageView icon = convertView.findViewById(R.id.property_item_icon);
        String moduleIcon = bean.getMODULE_ICON();
        // Loading null for an empty or null icon clears the image left on a recycled tile by its
        // previous item.
        if (!TextUtils.isEmpty(moduleIcon)) {
            // Example: MODULE_ICON img/y.png becomes the FILE_SERVER GO_URL followed by img/y.png,
            // and an address containing http is used unchanged. FILE_SERVER must be present in
            // SplashActivity.map, otherwise getGO_URL is called on null.
            if (!moduleIcon.contains("http")) {
                moduleIcon = SplashActivity.map.get("FILE_SERVER").getGO_URL() + moduleIcon;
            }
            Glide.with(mContext).load(moduleIcon).into(icon);
        } else {
            Glide.with(mContext).load((String) null).into(icon);
        }
        return convertView;
    }
}
