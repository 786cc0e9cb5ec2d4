/*
 * Shows party branch names from RowsBean items in the party_org_child layout, giving the name view
 * the item_bg background on the one row whose position equals mChecked and a white background on
 * all other rows.
 */
package com.jalmevik.jf.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Bean.HouseCommitteeBean;
import com.jalmevik.jf.ui.Bean.RowsBean;

import java.util.List;

public class PartyOrgChildAdapter extends CommonBaseAdapter<RowsBean> {

    ChildClickListener childClickListener;

    /**
     * -1 matches no position, so no row is highlighted until setChecked is called; setChecked only
     * stores the value, and colours change when rows are next bound.
     */
    private int mChecked = -1;

    public void setChecked(int checked) {
        mChecked = checked;
    }

    public PartyOrgChildAdapter(Context context, List<RowsBean> list, boolean useItemClick) {
        super(context, list, useItemClick);
    }

    @Override
    protected void convert(ViewHolder holder, RowsBean rowsBean, int position) {
        holder.setText(R.id.name, rowsBean.getPartybranchname());
        if (mChecked == position){
            holder.setBgColor(R.id.name,ContextCompat.getColor(mContext,R.color.item_bg));
        }else {
            holder.setBgColor(R.id.name,ContextCompat.getColor(mContext,R.color.white));
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.party_org_child;
    }

    interface ChildClickListener {
        void childClick(HouseCommitteeBean.RowsBean bean);
    }

}
