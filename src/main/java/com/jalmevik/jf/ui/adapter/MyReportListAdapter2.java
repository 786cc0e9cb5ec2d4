/*
 * Shows reported events as reward rows in the reward_item layout. Each row has the event content,
 * an icon loaded by Glide, the report date and the fee amount. The icon URL is built from the
 * FILE_SERVER entry in SplashActivity.map, so that map must be filled before any row is bound.
 */
package com.jalmevik.jf.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Bean.MyReportListBean;
import com.jalmevik.jf.ui.activity.SplashActivity;

import java.util.List;

public class MyReportListAdapter2 extends android.widget.BaseAdapter {
    private List<MyReportListBean.EventreportlistBean> list;
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public MyReportListAdapter2(Context context, List<MyReportListBean.EventreportlistBean> mList) {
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // A new row is inflated and tagged with its holder. A recycled row reuses that tag.
            view = mLayoutInflater.inflate(R.layout.reward_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();

        }
        MyReportListBean.EventreportlistBean bean = list.get(i);
        holder.rewardItemTitle.setText(bean.getEVENT_CONTENT());
        // If map has no FILE_SERVER entry, get returns null and this line throws. The base and the
        // icon path are joined as they are: base "B/" and icon "x.png" give "B/x.png", so one of
        // them must supply the separator.
        String imgUrl = SplashActivity.map.get("FILE_SERVER").getGO_URL() + bean.getMODULE_ICON();
        Glide.with(mContext).load(imgUrl).into(holder.rewardIcon);
        holder.timeDate.setText(bean.getREPORT_DATE());
        // A leading plus sign and a unit character wrap the fee. For example, AMOUNTFEE 5 shows
        // "+5" followed by the unit.
        holder.timeTotal.setText("+" + bean.getAMOUNTFEE()+"元");
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.reward_icon)
        ImageView rewardIcon;
        @BindView(R.id.reward_item_title)
        TextView rewardItemTitle;
        @BindView(R.id.time_date)
        TextView timeDate;
        @BindView(R.id.time_total)
        TextView timeTotal;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
