/*
 * Shows HotRecommendedBean items in an AdapterView through MyBaseAdapter, using the payment query
 * row layout. The ViewHolder looks up week, date, icon, money, in and status views, but getView
 * writes only the icon and the status text. The other views keep what the layout defines. Views
 * are reused through the ViewHolder kept as the convertView tag.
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

public class PaymentRecordAdapter extends MyBaseAdapter<HotRecommendedBean> {

    public PaymentRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView==null){
            convertView=View.inflate(mContext, R.layout.item_payment_query,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }
        HotRecommendedBean item = getItem(position);
        // item.drawable is used as a drawable resource id and item.text goes into the status view.
        holder.iv_pr.setImageResource(item.drawable);
        holder.tv_pr_y_or_n.setText(item.text);
        return convertView;
    }

    class  ViewHolder {
        TextView tv_pr_week;
        TextView tv_pr_date;
        ImageView iv_pr;
        TextView tv_pr_money;
        TextView tv_pr_in;
        TextView tv_pr_y_or_n;

        public ViewHolder(View convertView) {
            tv_pr_week=convertView.findViewById(R.id.tv_pr_week);
            tv_pr_date=convertView.findViewById(R.id.tv_pr_date);
            iv_pr=convertView.findViewById(R.id.iv_pr);
            tv_pr_money=convertView.findViewById(R.id.tv_pr_money);
            tv_pr_in=convertView.findViewById(R.id.tv_pr_in);
            tv_pr_y_or_n=convertView.findViewById(R.id.tv_pr_y_or_n);
        }
    }

}
