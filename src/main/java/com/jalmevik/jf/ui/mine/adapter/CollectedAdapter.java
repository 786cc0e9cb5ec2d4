/*
 * Shows a user's collected entries in an AdapterView, using the context and item lookup that
 * MyBaseAdapter provides. Glide loads each row's thumbnail from the stored file server prefix
 * joined to the item's thumb path. The row also shows the title, add time, a trimmed update time
 * and the read count with a 浏览 suffix. Rows reuse their views through a ViewHolder kept as the
 * convertView tag.
 */
package com.jalmevik.jf.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Bean.CollectionResponse;
import com.jalmevik.jf.ui.adapter.MyBaseAdapter;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

public class CollectedAdapter extends MyBaseAdapter<CollectionResponse.CollectBean> {

    public CollectedAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and the findViewById lookups happen only for a new row. A recycled view hands
        // back its holder through the tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_xv_collection, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CollectionResponse.CollectBean item = getItem(position);
        // The file server base is read from preferences on every bind and joined to thumb by plain
        // concatenation. Neither side adds or removes a slash, so the base must end with one if
        // thumb does not start with one.
        final String fileServer = SharedPreferencesUtils.getFileServer(mContext);
        String thumb = item.getThumb();
        Glide.with(mContext).load(fileServer + thumb).into(holder.img_collection);
        holder.tv_collection_title.setText(item.getTitle());
        holder.tv_collection_time.setText(item.getAddtime());
        String uptime = item.getUptime();
        if (!TextUtils.isEmpty(uptime)) {
            // An uptime longer than 10 characters is cut to its first 10, the length of a
            // yyyy-MM-dd date, so a 19-character date-time keeps only its date. Shorter values are
            // shown as they are. An empty or null uptime leaves the view as the previous row left
            // it.
            if (uptime.length() > 10){
                holder.tv_visiter_time.setText(uptime.substring(0,10));
            }else {
                holder.tv_visiter_time.setText(uptime);
            }
        }
        // A read amount of 12 is shown as "12浏览".
        holder.tv_collection_visiter.setText(item.getRead_amount()+"浏览");
        return convertView;
    }

    static class ViewHolder {
        private ImageView img_collection;
        private TextView tv_collection_title,tv_collection_time,tv_visiter_time,tv_collection_visiter;

        ViewHolder(View view) {
            img_collection=view.findViewById(R.id.img_collection);
            tv_collection_title=view.findViewById(R.id.tv_collection_title);
            tv_collection_time=view.findViewById(R.id.tv_collection_time);
            tv_visiter_time=view.findViewById(R.id.tv_visiter_time);
            tv_collection_visiter=view.findViewById(R.id.tv_collection_visiter);
        }
    }
}
