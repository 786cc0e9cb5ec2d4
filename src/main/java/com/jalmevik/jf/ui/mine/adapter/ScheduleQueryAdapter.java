/*
 * Shows HotRecommendedBean items in the schedule query row layout through MyBaseAdapter. Each row
 * gets the item's drawable as its photo and its text as the content. The date view is looked up
 * but never written, and views are reused through the ViewHolder tag.
 */
package com.jalmevik.jf.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Bean.HotRecommendedBean;
import com.jalmevik.jf.ui.adapter.MyBaseAdapter;

public class ScheduleQueryAdapter extends MyBaseAdapter<HotRecommendedBean> {

    public ScheduleQueryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView==null){
            convertView=View.inflate(mContext, R.layout.item_schedule_query,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }
        HotRecommendedBean item = getItem(position);
        // drawable is passed to setImageResource, so it must hold a drawable resource id.
        holder.iv_sq_photo.setImageResource(item.drawable);
        holder.tv_sq_content.setText(item.text);

        return convertView;
    }

    class  ViewHolder {
        ImageView iv_sq_photo;
        TextView tv_sq_content;
        TextView tv_sq_date;

        public ViewHolder(View convertView) {
            iv_sq_photo=convertView.findViewById(R.id.iv_sq_photo);
            tv_sq_content=convertView.findViewById(R.id.tv_sq_content);
            tv_sq_date=convertView.findViewById(R.id.tv_sq_date);
        }
    }

}
