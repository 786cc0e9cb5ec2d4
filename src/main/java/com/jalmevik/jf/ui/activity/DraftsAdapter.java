/*
 * Lists locally saved report drafts (SaveToLocalBean2) and reuses row views by keeping a
 * ViewHolder in each row's tag. A row shows the event type mapped through CommonUtils.getValue as
 * its title, a fixed "查看" status badge, and the draft's content, address name and save id. The
 * list is stored as passed, so a caller that changes it must call notifyDataSetChanged for the
 * list to refresh.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Bean.SaveToLocalBean2;
import com.jalmevik.jf.utils.CommonUtils;

import java.util.List;

public class DraftsAdapter extends BaseAdapter {

    private Context mContext;
    private List<SaveToLocalBean2> list;
    private LayoutInflater mLayoutInflater;

    DraftsAdapter(Context context, List<SaveToLocalBean2> list) {
        super();
        this.mContext = context;
        this.list = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated and bound once, with its holder kept in the tag; a recycled row
        // skips the id lookups and takes the holder back from the tag.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.my_report_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SaveToLocalBean2 bean = list.get(position);
        // A null event type skips the lookup; the title is then set to an empty string so a
        // recycled row does not keep the previous row's title.
        String event_type = bean.getEvent_type() == null ? null : CommonUtils.getValue(bean.getEvent_type());
        if (event_type != null) {
            viewHolder.itemTitle.setText(event_type);
        } else {
            viewHolder.itemTitle.setText("");
        }
        // Status text and badge are the same for every row but are set on each bind as well.
        viewHolder.itemStatus.setText("查看");
        viewHolder.itemStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.text_borderd_cycleorange));
        viewHolder.itemDesc.setText(bean.getContent());
        viewHolder.itemLocation.setText(bean.getAddress_name());
        // The date column shows the save id as it is stored.
        viewHolder.itemDate.setText(bean.getSave_id());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_status)
        TextView itemStatus;
        @BindView(R.id.item_desc)
        TextView itemDesc;
        @BindView(R.id.item_location)
        TextView itemLocation;
        @BindView(R.id.item_date)
        TextView itemDate;

        /**
         * Fills the five annotated fields from the row view; it throws if the row layout lacks any
         * of those ids.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
