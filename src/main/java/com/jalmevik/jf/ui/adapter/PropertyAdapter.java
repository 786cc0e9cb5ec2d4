/*
 * Grid adapter for the extended property services, where each tile shows a module name and an icon
 * loaded with Glide. There is no holder, so both child views are looked up on every getView call.
 * A null list shows no tiles.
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
 * Grid tiles of the extended property services (the pd list): icon and name. A relative icon path is loaded from the file server,
 * one containing "http" as it is.
 */
public class PropertyAdapter extends android.widget.BaseAdapter {

    private List<PropertyBean.PdBean> list;
    private Context mContext;

    public PropertyAdapter(List<PropertyBean.PdBean> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the PdBean at that position; the list must be non-null here.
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
        PropertyBean.PdBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.property_item_name)).setText(bean.getMODULE_NAME());
        ImageView icon = convertView.findViewById(R.id.property_item_icon);
        String moduleIcon = bean.getMODULE_ICON();
        // An empty or null icon loads null. This clears any image a recycled tile still shows from
        // its previous item.
        if (!TextUtils.isEmpty(moduleIcon)) {
            // Example: MODULE_ICON upload/x.png becomes the FILE_SERVER GO_URL followed by
            // upload/x.png, while a full http address is used unchanged. FILE_SERVER must be
            // present in SplashActivity.map, otherwise get returns null and the call throws.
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
