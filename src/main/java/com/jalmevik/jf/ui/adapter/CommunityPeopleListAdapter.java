/*
 * Renders ShequnengrenlistBean people in an AdapterView, taking the items from MyBaseAdapter
 * through getItem. getView reuses a recycled row and its tagged ViewHolder when one is passed in.
 * It fills in the name and occupation plus labelled lines for community, specialty and free time.
 * It loads the photo from the FILE_SERVER address held in SplashActivity.map, and rows without a
 * photo get the bundled default head image instead.
 */
package com.jalmevik.jf.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Bean.CommunityPeopleResponse;
import com.jalmevik.jf.ui.activity.SplashActivity;

public class CommunityPeopleListAdapter extends MyBaseAdapter<CommunityPeopleResponse.ShequnengrenlistBean> {

    public CommunityPeopleListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is either new and tagged onto a fresh row, or read back from the tag of the
        // recycled one.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_lv_add_communnity, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reads the item through the base class's getItem, so the position has to be inside the
        // list that base holds.
        CommunityPeopleResponse.ShequnengrenlistBean shequnengrenlistBean = getItem(position);
        holder.iv_ac_lv_name.setText(shequnengrenlistBean.getNAME());
        holder.iv_ac_lv_job.setText(shequnengrenlistBean.getOCCUPATION());
        holder.iv_ac_lv_location.setText("所在小区：" + shequnengrenlistBean.getCELL_SHORT());
        holder.iv_ac_lv_hobby.setText("擅长方向：" + shequnengrenlistBean.getGOOD_AT());
        holder.iv_ac_lv_time.setText("空闲时间：" + shequnengrenlistBean.getSERVICE_TIME());
        // The base address is looked up in SplashActivity.map on every call, so that map needs a
        // FILE_SERVER entry before this list is drawn.
        String fileServer = SplashActivity.map.get("FILE_SERVER").getGO_URL();
        String photo = shequnengrenlistBean.getPHOTO();
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20)).override(300,300);
        if (!TextUtils.isEmpty(photo)) {
            String userIconUrl = fileServer + photo;

            Glide.with(mContext).load(userIconUrl).apply(options).into(holder.iv_ac_lv_head_phone);
        } else {
            // Clearing the Glide request first stops an earlier load on this recycled row from
            // finishing later and replacing the default image.
            Glide.with(mContext).clear(holder.iv_ac_lv_head_phone);
            holder.iv_ac_lv_head_phone.setImageResource(R.drawable.civic_head_default);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView iv_ac_lv_head_phone;

        TextView iv_ac_lv_name;

        TextView iv_ac_lv_job;

        TextView iv_ac_lv_location;

        TextView iv_ac_lv_hobby;

        TextView iv_ac_lv_time;


        /**
         * Looks up each view once per inflated row. Later getView calls reach them through the tag
         * instead of findViewById.
         */
        public ViewHolder(View convertView) {
            iv_ac_lv_head_phone = (ImageView) convertView.findViewById(R.id.iv_ac_lv_head_phone);
            iv_ac_lv_name = (TextView) convertView.findViewById(R.id.iv_ac_lv_name);
            iv_ac_lv_job = (TextView) convertView.findViewById(R.id.iv_ac_lv_job);
            iv_ac_lv_location = (TextView) convertView.findViewById(R.id.iv_ac_lv_location);
            iv_ac_lv_hobby = (TextView) convertView.findViewById(R.id.iv_ac_lv_hobby);
            iv_ac_lv_time = (TextView) convertView.findViewById(R.id.iv_ac_lv_time);
        }

    }
}
