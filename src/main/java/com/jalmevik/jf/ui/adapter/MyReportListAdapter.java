/*
 * Lists reported events from MyReportListBean.EventreportlistBean items in my_report_item rows.
 * getView reuses rows through a holder kept in the view's tag. It fills in the module name,
 * content, address and report date, and turns the event state code into a status label and a
 * coloured badge. Every state branch sets both the text and the background, so a recycled row
 * never keeps an earlier badge.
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
import com.jalmevik.jf.ui.Bean.MyReportListBean;

import java.util.List;

public class MyReportListAdapter extends android.widget.BaseAdapter {
    private List<MyReportListBean.EventreportlistBean> list;
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public MyReportListAdapter(Context context, List<MyReportListBean.EventreportlistBean> mList) {
        list = mList;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so an item's id changes when the list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated and tagged with its holder. A recycled row carries the tag, so the
        // cast finds its holder.
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.my_report_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();

        }
        MyReportListBean.EventreportlistBean bean = list.get(i);
        bean.getEVENT_TYPE();
        // The title comes from the module name, not from the event type.
        holder.mItemTitle.setText(bean.getMODULE_NAME());
        String eventState = bean.getEVENT_STATE();
        // EVENT_STATE must be non-null, because switching on a null String throws
        // NullPointerException. Codes other than "0" to "3" clear the text and the badge.
        switch (eventState) {
            case "0":
                holder.mItemStatus.setText("处理中");
                // Badge colour by code: 0 is blue, 1 is gray, and 2 and 3 share orange.
                holder.mItemStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.text_borderd_cycleblue));
                break;
            case "1":
                holder.mItemStatus.setText("办理完结");
                holder.mItemStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.text_borderd_cyclegray));
                break;
            case "2":
                holder.mItemStatus.setText("案件作废");
                holder.mItemStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.text_borderd_cycleorange));
                break;
            case "3":
                holder.mItemStatus.setText("延期办理");
                holder.mItemStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.text_borderd_cycleorange));
                break;
            default:
                holder.mItemStatus.setText("");
                holder.mItemStatus.setBackground(null);
                break;
        }
        holder.mItemDesc.setText(bean.getEVENT_CONTENT());
        holder.mItemLocation.setText(bean.getINCIDENT_ADDRESS());
        holder.mItemDate.setText(bean.getREPORT_DATE());
        return view;
    }

    /**
     * Static, so a holder keeps no reference to the adapter. ButterKnife.bind fills its fields
     * through MyReportListAdapter$ViewHolder_ViewBinding.
     */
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
