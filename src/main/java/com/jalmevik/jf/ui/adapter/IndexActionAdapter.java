/*
 * Shows child modules as an icon plus a module name in the item_home_index layout. Each icon URL
 * is loaded as given with Glide, with no file-server prefix.
 */
package com.jalmevik.jf.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Model.ChildDataBean;

import java.util.List;

public class IndexActionAdapter extends CommonBaseAdapter<ChildDataBean> {

    public IndexActionAdapter(Context context, List<ChildDataBean> data, boolean addAll) {
        super(context, data, addAll);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_home_index;
    }

    @Override
    protected void convert(ViewHolder holder, ChildDataBean childDataBean, int position) {

        // These view ids belong to the item_home_index layout, which HomeMenuAdapter, MenuAdapter
        // and ManyGroupAdapter.InnerAdapter also use.
        ImageView imageView = (ImageView) holder.getView(R.id.img_menu_item_homefm);
        Glide.with(mContext).load(childDataBean.getModuleIcon()).into(imageView);
        holder.setText(R.id.tv_menu_item_homefm, childDataBean.getModuleName());
    }
}
