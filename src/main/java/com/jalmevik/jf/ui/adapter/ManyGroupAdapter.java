/*
 * Renders each group as a colored tag, a name and a four-column grid of its child modules, with
 * InnerAdapter feeding the grid. Unlike HomeBottomAdapter, every group uses the grid whatever its
 * child count. Clicks go through CommonBaseAdapter's OnItemClickListener instead of per-view
 * listeners, and each tapped child is passed to RouterUtils.intentToOther.
 */
package com.jalmevik.jf.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Model.ChildDataBean;
import com.jalmevik.jf.ui.Model.ManyResponse;
import com.jalmevik.jf.utils.RouterUtils;

import java.util.List;

public class ManyGroupAdapter extends CommonBaseAdapter<ManyResponse.DataBean> {

    public ManyGroupAdapter(Context context, List<ManyResponse.DataBean> data, boolean addAll) {
        super(context, data, addAll);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.many_group_item;
    }

    @Override
    protected void convert(ViewHolder holder, ManyResponse.DataBean manyGroupBean, int position) {
        String color = manyGroupBean.getColor();
        String name = manyGroupBean.getName();

        View labelView = holder.getView(R.id.label_color_tag);
        // Color.parseColor throws IllegalArgumentException for a string that is not a recognized
        // color. A null color also fails here.
        labelView.setBackgroundColor(Color.parseColor(color));

        holder.setText(R.id.group_name, name);
        List<ChildDataBean> data = manyGroupBean.getData();

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.child_list);
        // A new manager and inner adapter are made on every bind. Six children fill one row of 4
        // and a second row of 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        InnerAdapter innerAdapter = new InnerAdapter(mContext, data, false);
        recyclerView.setAdapter(innerAdapter);
        // Routing uses the outer adapter's mContext, the same context handed to InnerAdapter. The
        // child it opens is the one the listener receives.
        innerAdapter.setOnItemClickListener(new OnItemClickListener<ChildDataBean>() {
            @Override
            public void onItemClick(ViewHolder holder, ChildDataBean childDataBean, int position) {
                RouterUtils.intentToOther(mContext, childDataBean);
            }
        });
    }

    /**
     * Draws each child as an icon and a module name in item_home_index. The icon URL is loaded as
     * given.
     */
    class InnerAdapter extends CommonBaseAdapter<ChildDataBean> {

        public InnerAdapter(Context context, List<ChildDataBean> data, boolean addAll) {
            super(context, data, addAll);
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_home_index;
        }

        @Override
        protected void convert(ViewHolder holder, ChildDataBean childDataBean, int position) {

            ImageView imageView = (ImageView) holder.getView(R.id.img_menu_item_homefm);
            String moduleName = childDataBean.getModuleName();
            // contains is called on the module name, so a child with a null name throws
            // NullPointerException.
            if (moduleName.contains("公积金")){
                System.out.println(childDataBean.getModuleIcon());
            }
            Glide.with(mContext).load(childDataBean.getModuleIcon()).into(imageView);
            holder.setText(R.id.tv_menu_item_homefm, childDataBean.getModuleName());
        }
    }
}
