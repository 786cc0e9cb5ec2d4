/*
 * Binds a list of announcement items into rows of the message layout, showing each item's title
 * and add time; inflation and recycling come from the shared base adapter, which calls the two
 * overrides below.
 */
package com.jalmevik.jf.ui.adapter;

import android.content.Context;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Bean.AppAnnounceResponse;

import java.util.List;

public class AppAnnounceAdapter extends CommonBaseAdapter<AppAnnounceResponse.DataBean> {

    public AppAnnounceAdapter(Context context, List<AppAnnounceResponse.DataBean> mDatas, boolean touchItemEffective) {
        super(context, mDatas, touchItemEffective);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_message;
    }

    @Override
    protected void convert(ViewHolder holder, AppAnnounceResponse.DataBean item, int position) {
        holder.setText(R.id.tv_message_content, item.getTitle());
        holder.setText(R.id.tv_message_date, item.getAddtime());
    }
}
