/*
 * Binds each home-page group to a card with a colored tag, the group name and its child modules. A
 * group with exactly three children fills the three fixed cards of the included layout. A group
 * with any other number of children gets a nested two-column grid driven by
 * HomeBottomChildAdapter. Every tapped child is passed to RouterUtils.intentToOther together with
 * the adapter's context. Each adapter supplies CommonBaseAdapter with a layout id and a convert
 * method that fills one row.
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
import com.jalmevik.jf.ui.Model.IndexResponse;
import com.jalmevik.jf.utils.RouterUtils;

import java.util.List;

public class HomeBottomAdapter extends CommonBaseAdapter<IndexResponse.DataBean> {

    public HomeBottomAdapter(Context context, List<IndexResponse.DataBean> data, boolean addAll) {
        super(context, data, addAll);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.home_type_four_item;
    }

    @Override
    protected void convert(ViewHolder holder, IndexResponse.DataBean homeBottomBeans, int position) {
        String color = homeBottomBeans.getColor();
        View label = holder.getView(R.id.label_tag);
        // Color.parseColor throws IllegalArgumentException for a string that is not a recognized
        // color such as "#RRGGBB" or "#AARRGGBB". A null color also fails here.
        label.setBackgroundColor(Color.parseColor(color));

        String name = homeBottomBeans.getName();
        holder.setText(R.id.name_label, name);

        // size() is called on this list straight away, so a group whose getData returns null
        // throws NullPointerException.
        List<ChildDataBean> data = homeBottomBeans.getData();

        // Exactly three children use the fixed three-card layout, otherwise a two-column grid
        if (data.size() == 3) {
            // Visibility is set in both branches, so a reused row view never keeps the state left
            // by a group of the other kind.
            holder.setVisibility(R.id.include_layout, View.VISIBLE);
            // The final locals are captured by the click listeners, so each card routes to its own
            // child. For example, tapping card_two opens data.get(1).
            final ChildDataBean bean = data.get(0);

            holder.setText(R.id.name, bean.getModuleName());
            holder.setText(R.id.desc, bean.getModuleSubhead());
            ImageView icon = (ImageView) holder.getView(R.id.icon);
            Glide.with(mContext).load(bean.getModuleIcon()).into(icon);
            holder.setOnClickListener(R.id.card_one, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.intentToOther(mContext, bean);
                }
            });

            final ChildDataBean bean1 = data.get(1);
            holder.setText(R.id.name2, bean1.getModuleName());
            holder.setText(R.id.desc2, bean1.getModuleSubhead());
            ImageView icon1 = (ImageView) holder.getView(R.id.icon2);
            Glide.with(mContext).load(bean1.getModuleIcon()).into(icon1);
            holder.setOnClickListener(R.id.card_two, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.intentToOther(mContext, bean1);
                }
            });

            final ChildDataBean bean2 = data.get(2);
            holder.setText(R.id.name3, bean2.getModuleName());
            holder.setText(R.id.desc3, bean2.getModuleSubhead());
            ImageView icon2 = (ImageView) holder.getView(R.id.icon3);
            Glide.with(mContext).load(bean2.getModuleIcon()).into(icon2);
            holder.setOnClickListener(R.id.card_three, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.intentToOther(mContext, bean2);
                }
            });

        } else {
            holder.setVisibility(R.id.include_layout, View.GONE);
            // A new grid manager and child adapter are built on every bind. With 5 children the
            // grid lays out rows of 2, 2 and 1.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            RecyclerView view = (RecyclerView) holder.getView(R.id.recycler_view);
            view.setLayoutManager(layoutManager);
            HomeBottomChildAdapter adapter = new HomeBottomChildAdapter(mContext, data, false);
            view.setAdapter(adapter);
        }
    }

    /**
     * Renders one child per grid cell. Unlike the three-card branch, the click target here is the
     * labe_container view, and it routes the bean passed to convert.
     */
    class HomeBottomChildAdapter extends CommonBaseAdapter<ChildDataBean> {

        public HomeBottomChildAdapter(Context context, List<ChildDataBean> data, boolean addAll) {
            super(context, data, addAll);
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.home_type_four_child_item;
        }

        @Override
        protected void convert(ViewHolder holder, final ChildDataBean data, int position) {
            ChildDataBean bean = data;
            ImageView icon = (ImageView) holder.getView(R.id.icon);
            Glide.with(mContext).load(bean.getModuleIcon()).into(icon);
            holder.setText(R.id.name, bean.getModuleName());
            holder.setText(R.id.desc, bean.getModuleSubhead());
            holder.setOnClickListener(R.id.labe_container, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.intentToOther(mContext, data);
                }
            });
        }
    }
}
