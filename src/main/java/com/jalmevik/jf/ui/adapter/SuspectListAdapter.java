/*
 * Renders SuspectBean.PdBean items in the suspect_item row and reuses recycled rows through a
 * holder kept in the view's tag. Each row shows a screenshot that Glide loads from the file
 * server's GO_URL plus the item's THUMB path, and the item's TITLE.
 */
package com.jalmevik.jf.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Bean.SuspectBean;
import com.jalmevik.jf.ui.activity.SplashActivity;

public class SuspectListAdapter extends MyBaseAdapter<SuspectBean.PdBean> {

    public SuspectListAdapter(Context context) {
        super(context);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        if (convertView == null) {
            view = View.inflate(mContext, R.layout.suspect_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        SuspectBean.PdBean pdBean = getItem(position);
        // SplashActivity.map must hold a "FILE_SERVER" entry before any row is drawn, or this line
        // throws NullPointerException.
        String go_URL = SplashActivity.map.get("FILE_SERVER").getGO_URL();
        String thumb = pdBean.getTHUMB();
        Glide.with(mContext).load(go_URL + thumb).into(holder.mMonitorScreenshot);
        holder.mMonitorTitle.setText(pdBean.getTITLE());
        return view;
    }

    /**
     * ButterKnife.bind fills its fields through the matching ViewBinding class, using the ids in
     * the annotations.
     */
    static class ViewHolder {
        @BindView(R.id.monitor_screenshot)
        ImageView mMonitorScreenshot;
        @BindView(R.id.monitor_title)
        TextView mMonitorTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
