/*
 * Shows string labels in the party_item layout and chooses each row's icon by matching the label
 * against four fixed strings, setting the matching mipmap drawable as the icon's background.
 */
package com.jalmevik.jf.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.jalmevik.jf.R;

import java.util.List;

public class PartyListAdapter extends CommonBaseAdapter<String> {
    public PartyListAdapter(Context context, List<String> list, boolean useItemClick) {
        super(context, list, useItemClick);
    }

    @Override
    protected void convert(ViewHolder holder, String s, int position) {
        ImageView icon = (ImageView) holder.getView(R.id.party_item_icon);
        // Matching uses exact string equality, so any other label, even one with extra spaces,
        // leaves the icon background unchanged; a null label makes the switch throw
        // NullPointerException.
        switch (s) {
            case "党员活动":
                icon.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.party_activities));
                break;
            case "支部信息":
                icon.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.branch_msg_new));
                break;
            case "党课学习":
                icon.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.pm_learn));
                break;
            case "党员报到":
                icon.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.pm_check_in));
                break;
            default:
                break;
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.party_item;
    }
}
