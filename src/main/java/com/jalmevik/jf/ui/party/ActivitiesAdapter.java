/*
 * Binds activity rows to list items using the party_activities_item layout, filling each row's
 * name, address, shortened summary and time range from an ActivitiesBean.RowsBean. The list,
 * context and section flag are handed unchanged to CommonBaseAdapter.
 */
package com.jalmevik.jf.ui.party;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.adapter.CommonBaseAdapter;
import com.jalmevik.jf.ui.adapter.ViewHolder;

import java.util.List;

public class ActivitiesAdapter extends CommonBaseAdapter<ActivitiesBean.RowsBean> {
    public ActivitiesAdapter(Context context, List<ActivitiesBean.RowsBean> mDatas, boolean isOpenSection) {
        super(context, mDatas, isOpenSection);
    }

    @Override
    protected void convert(ViewHolder holder, ActivitiesBean.RowsBean musterBean, int position) {
        holder.setText(R.id.activities_name, musterBean.getActivityName());
        holder.setText(R.id.address, musterBean.getActivityAddress());
        String activityContent = musterBean.getActivityContent();
        // A null or empty content hides the summary view instead of showing blank text.
        if (TextUtils.isEmpty(activityContent)){
            holder.setVisibility(R.id.summary, View.GONE);
        }else {
            // Only the first 40 UTF-16 chars are kept, and they are trimmed after the cut, so a
            // 55-char text shows at most 40 chars and can show fewer.
            if (activityContent.length() > 40){
                holder.setText(R.id.summary, activityContent.substring(0, 40).trim());
            }else {
                holder.setText(R.id.summary, activityContent.trim());
            }
        }

        // Start and end times are joined with " 至 ", and a null time prints as "null".
        holder.setText(R.id.start_time, musterBean.getActivityTime() + " 至 " + musterBean.getActivityEndTime());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.party_activities_item;
    }
}
