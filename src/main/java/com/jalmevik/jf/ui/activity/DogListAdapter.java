/*
 * Fills each row of the dog licence result list with the owner name, application date and licence
 * number of a PdlistBean, and forwards taps on the row, its cancellation button and its yearly
 * inspection button to a single InnerClick callback. Each listener reads innerClick only when
 * tapped, so setInnerClick has to be called before the user can tap a row, not before the adapter
 * is built.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Context;
import android.view.View;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Bean.DogLicenseResultBean;
import com.jalmevik.jf.ui.adapter.CommonBaseAdapter;
import com.jalmevik.jf.ui.adapter.ViewHolder;

import java.util.List;

public class DogListAdapter  extends CommonBaseAdapter<DogLicenseResultBean.PdlistBean> {


    public DogListAdapter(Context context, List<DogLicenseResultBean.PdlistBean> mList, boolean isOpenItemAnim) {
        super(context, mList, isOpenItemAnim);

    }

    /**
     * 绑定组件以及修改组件上的内容
     * @param position 位置
     */
    @Override
    protected void convert(ViewHolder holder, DogLicenseResultBean.PdlistBean pdlistBean, final int position) {
        // Each label is a fixed prefix joined to the raw value; string concatenation turns a null
        // value into the text "null".
        holder.setText(R.id.result_name, "犬主姓名: " + pdlistBean.getNAME());
        holder.setText(R.id.result_data, "申请日期: "+ pdlistBean.getADDTIME());
        holder.setText(R.id.result_num, "犬证编号: "+ pdlistBean.getBIANMA());

        // The listeners capture the position and bean of this bind, so a recycled row reports the
        // item it currently shows.
        holder.setOnClickListener(R.id.line_group, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                innerClick.itemClick(position,pdlistBean);
            }
        });
        holder.setOnClickListener(R.id.btn_cancellation, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                innerClick.itemCancel(position,pdlistBean);
            }
        });
        holder.setOnClickListener(R.id.yearly_inspection, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                innerClick.itemInspection(position,pdlistBean);
            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.dog_license_item;
    }

    /**
     * Shared by all rows; replacing it redirects taps on rows that are already bound.
     */
    private InnerClick  innerClick;
    public void setInnerClick(InnerClick innerClick) {
        this.innerClick = innerClick;
    }

    public InnerClick getInnerClick() {
        return innerClick;
    }

    //设置一个内部点击接口
    public interface InnerClick{

        //定义触发事件模板
        void itemClick(int position, DogLicenseResultBean.PdlistBean pdlistBean);
        /**
         * Called for a tap on the row's cancellation button.
         */
        void itemCancel(int position, DogLicenseResultBean.PdlistBean pdlistBean);
        /**
         * Called for a tap on the row's yearly inspection button.
         */
        void itemInspection(int position, DogLicenseResultBean.PdlistBean pdlistBean);
    }
}
