/*
 * Backs an AdapterView list of community names, one TextView per row, with one position shown as
 * selected. getView reuses convertView and its tagged ViewHolder when one is given, then sets the
 * name. The selected index gets white text on blue and every other row gets black text on white.
 * setSelectPosition changes which index counts as selected.
 */
package com.jalmevik.jf.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevik.jf.R;

import java.util.List;

public class CommunityListAdapter extends android.widget.BaseAdapter {

    private List<String> nameList;
    private Context mContext;
    /**
     * -1 matches no position, so no row is highlighted until setSelectPosition is called.
     */
    private int selectPosition = -1;

    public CommunityListAdapter(List<String> nameList, Context context) {
        this.nameList = nameList;
        this.mContext = context;
    }

    /**
     * Only stores the index. The caller has to trigger a redraw, such as notifyDataSetChanged,
     * before the new highlight appears.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    public int getCount() {
        return nameList.size();
    }

    @Override
    public Object getItem(int position) {
        return nameList.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.community_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String communityName = nameList.get(position);
        holder.mTextCommunityName.setText(communityName);

        // Both colors are set on every pass, not just for the selected row, because a recycled
        // view may still carry the highlight from the position it showed before.
        if (selectPosition == position) {
            holder.mTextCommunityName.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue));
            holder.mTextCommunityName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            holder.mTextCommunityName.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            holder.mTextCommunityName.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }
        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.text_community_name)
        TextView mTextCommunityName;

        @BindView(R.id.duration)
        TextView mDuration;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
