/*
 * Lists reports saved on the device, one my_report_item row for each SaveToLocalBean. getView
 * reuses rows through a ViewHolder kept in the view's tag. It maps the event type to a title with
 * CommonUtils.getValue and fills in the content, address and save id. Every row shows the same
 * status label.
 */
package com.jalmevik.jf.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Bean.SaveToLocalBean;
import com.jalmevik.jf.utils.CommonUtils;

import java.util.List;

public class MyReportFailedAdapter extends android.widget.BaseAdapter {
    List<SaveToLocalBean> list;
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public MyReportFailedAdapter(Context context, List<SaveToLocalBean> lists) {
        mContext = context;
        list = lists;
        mLayoutInflater = LayoutInflater.from(mContext);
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
    public long getItemId(int id) {
        // The position itself serves as the row id.
        return id;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated and tagged with its holder. A recycled row already carries that
        // tag, so the cast in the else branch finds the holder.
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.my_report_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        SaveToLocalBean localBean = list.get(position);
        String type = CommonUtils.getValue(localBean.getEvent_type());
        // The title is cleared when the event type maps to no value.
        if (type != null) {
            holder.mItemTitle.setText(type);
        } else {
            holder.mItemTitle.setText("");
        }

        // Every row gets the same fixed label and orange badge, whatever the item holds.
        holder.mItemStatus.setText("查看");
        holder.mItemStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.text_borderd_cycleorange));
        holder.mItemDesc.setText(localBean.getContent());
        holder.mItemLocation.setText(localBean.getAddress_name());
        // The date field shows the save id as text.
        holder.mItemDate.setText(localBean.getSave_id());
        return view;
    }

    static
    class ViewHolder {
        @BindView(R.id.item_title)
        TextView mItemTitle;
        @BindView(R.id.item_status)
        TextView mItemStatus;
        @BindView(R.id.item_desc)
        TextView mItemDesc;
        @BindView(R.id.item_location)
        TextView mItemLocation;
        @BindView(R.id.item_date)
        TextView mItemDate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
