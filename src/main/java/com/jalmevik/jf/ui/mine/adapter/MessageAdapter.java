/*
 * Shows push messages in a ListView-style adapter. Each row shows the message content, its receive
 * time and a marker icon that is visible only while the message is unread. The constructor keeps
 * the list it is given, and getCount, getItem and getView all read that list directly. Rows reuse
 * their views through a ViewHolder stored as the convertView tag.
 */
package com.jalmevik.jf.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Bean.PushBean;

import java.util.List;

public class MessageAdapter extends BaseAdapter {
    private List<PushBean> mPushBeen;
    private Context mContext;

    public MessageAdapter(Context context, List<PushBean> pushBeen) {
        mPushBeen = pushBeen;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mPushBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return mPushBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Each item's id is its position, so ids are not tied to particular messages and change
        // when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.layout_push_message, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PushBean pushBean = mPushBeen.get(position);

        holder.tv_message_content.setText(pushBean.getContent());
        // Both branches set visibility, so a reused row never keeps the previous message's read
        // state. INVISIBLE keeps the icon's space, so read and unread rows line up the same way.
        if (pushBean.getRead_flag()) {
            holder.iv_message_icon.setVisibility(View.INVISIBLE);
        } else {
            holder.iv_message_icon.setVisibility(View.VISIBLE);
        }
        holder.tv_message_date.setText(pushBean.getReceiveTime());
        return convertView;
    }

    class ViewHolder {
        ImageView iv_message_icon;
        TextView tv_message_content;
        TextView tv_message_date;

        public ViewHolder(View view) {
            iv_message_icon = view.findViewById(R.id.push_message_icon);
            tv_message_content = view.findViewById(R.id.push_message_content);
            tv_message_date = view.findViewById(R.id.push_message_date);
        }
    }
}
