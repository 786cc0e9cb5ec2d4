/*
 * Lists HospitalBean.RspBean entries in hospital_item rows. The name and address go into two text
 * views, and Glide loads the hospital image into hospital_icon. Row creation and reuse are left to
 * CommonBaseAdapter.
 */
package com.jalmevik.jf.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Bean.HospitalBean;

import java.util.List;

public class HisListAdapter extends CommonBaseAdapter<HospitalBean.RspBean> {
    public HisListAdapter(Context mContext, List<HospitalBean.RspBean> data, boolean isEdite) {
        super(mContext, data, isEdite);
    }

    @Override
    protected void convert(ViewHolder holder, HospitalBean.RspBean entity, int position) {
        // 设置文本内容
        holder.setText(R.id.hospital_name, entity.getHospitalName());
        holder.setText(R.id.hospital_location, entity.getAddress());
        ImageView hospitalIcon = (ImageView) holder.getView(R.id.hospital_icon);
        // Images are decoded at 300 by 300 pixels with corners rounded at a 20 pixel radius, the
        // same options the community adapters use.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20)).override(300, 300);
        Glide.with(mContext).load(entity.getImageUrl()).apply(options).into(hospitalIcon);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.hospital_item;
    }
}
