/*
 * Fills mine_item rows with a module's short name and its icon, loading the icon URL as given with
 * Glide.
 */
package com.jalmevik.jf.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Model.ChildDataBean;

import java.util.List;

public class MineListAdapter extends CommonBaseAdapter<ChildDataBean> {

    public MineListAdapter(Context context, List<ChildDataBean> data, boolean addAll) {
        super(context, data, addAll);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.mine_item;
    }

    @Override
    protected void convert(ViewHolder holder, ChildDataBean mineBean, int position) {

        // Uses getModuleShort, where the other ChildDataBean adapters show getModuleName.
        holder.setText(R.id.text_mine_item, mineBean.getModuleShort());
        ImageView imageView = (ImageView) holder.getView(R.id.icon_my_item);
        Glide.with(mContext).load(mineBean.getModuleIcon()).into(imageView);
    }
}
