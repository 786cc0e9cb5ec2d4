/*
 * Fills an adapter view with hot news rows, each showing a title, an update time, a read count and
 * a thumbnail. The inflated row is reused through a ViewHolder stored as the view's tag. The
 * thumbnail URL is the FILE_SERVER entry of SplashActivity.map joined to the item's thumb path and
 * loaded with Glide.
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
import com.jalmevik.jf.ui.Bean.HomeHotResponse;
import com.jalmevik.jf.ui.activity.SplashActivity;

import java.util.Objects;

public class HomeHotListAdapter extends MyBaseAdapter<HomeHotResponse.ListnewsBean> {

    public HomeHotListAdapter(Context mContext) {
        super(mContext);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // Only a new row is inflated and searched with findViewById. A recycled row takes its
        // holder from the tag instead.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_lv_hot_homefm, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        HomeHotResponse.ListnewsBean  listnewsBean= this.getItem(position);
        vh.tv_hot_title.setText(listnewsBean.getTitle());
        vh.tv_hot_time.setText(listnewsBean.getUptime());
        // The read amount is joined to a fixed suffix, so 120 becomes "120浏览".
        vh.tv_hot_visiter.setText(listnewsBean.getRead_amount()+"浏览");
        // requireNonNull throws NullPointerException when SplashActivity.map has no FILE_SERVER
        // entry, so the map must be filled before any row is drawn.
        String  FILE_SERVER   = Objects.requireNonNull(SplashActivity.map.get("FILE_SERVER")).getGO_URL();

        String hotUrl=listnewsBean.getThumb();

        RequestManager mGlideRequest = Glide.with(mContext);
        // Plain concatenation with no separator added: "base/" + "a.jpg" gives "base/a.jpg", but
        // "base" + "a.jpg" gives "basea.jpg".
        mGlideRequest.load(FILE_SERVER+hotUrl).into(vh.img_hot_recommended);
        return convertView;
    }

    static class ViewHolder{
        private ImageView img_hot_recommended;/*热门推荐图片*/
        private TextView tv_hot_title;/*热门推荐标题*/
        private TextView tv_hot_time;/*发布时间*/
        private TextView tv_hot_visiter;/*浏览*/
        public ViewHolder(View v){
            tv_hot_title = (TextView) v.findViewById(R.id.tv_hot_title);
            img_hot_recommended = (ImageView) v.findViewById(R.id.img_hot_recommended);
            tv_hot_time = (TextView) v.findViewById(R.id.tv_hot_time);
            tv_hot_visiter = (TextView) v.findViewById(R.id.tv_hot_visiter);
        }
    }
}
