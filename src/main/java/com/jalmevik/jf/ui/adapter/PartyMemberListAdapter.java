/*
 * Lists party member records through a BaseAdapter: getView inflates member_list_item only when no
 * recycled row is offered, keeps a ButterKnife-bound ViewHolder in the view's tag, and refills its
 * five text fields from the record at that position.
 */
package com.jalmevik.jf.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Bean.PartyListBean;

import java.util.List;

public class PartyMemberListAdapter extends android.widget.BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Held by reference, not copied, and must not be null, since getCount and getView read it
     * directly.
     */
    List<PartyListBean.PdBean.ListBean> list;

    public PartyMemberListAdapter(Context context, List<PartyListBean.PdBean.ListBean> list) {
        mContext = context;
        this.list = list;
        mInflater = LayoutInflater.from(context);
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
        // The id is just the position, so it does not follow an item when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // A null convertView means there is no row to reuse; otherwise the holder stored in the
        // tag is reused, so the views are not looked up again.
        if (convertView == null) {
            view = mInflater.inflate(R.layout.member_list_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        PartyListBean.PdBean.ListBean bean = list.get(position);
        holder.mPrtyItemName.setText(bean.getNAME());
        holder.mPartyItemType.setText("党员类型:" + bean.getPARTY_TYPE());
        holder.mPartyItemBelong.setText("所属小区:" + bean.getCELL_NAME());
        holder.mPartyItemDate.setText("注册时间:" + bean.getREMARK1());
        // The status line gets the same fixed text for every row, whatever the record holds.
        holder.mPartItemStatus.setText("审核中");
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.prty_item_name)
        TextView mPrtyItemName;
        @BindView(R.id.party_item_type)
        TextView mPartyItemType;
        @BindView(R.id.party_item_belong)
        TextView mPartyItemBelong;
        @BindView(R.id.party_item_date)
        TextView mPartyItemDate;
        @BindView(R.id.part_item_status)
        TextView mPartItemStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
