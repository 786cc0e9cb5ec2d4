/*
 * Shows geocoder points of interest as rows with a title and an address, and highlights one chosen
 * position. The caller stores that position with setChecked. getView compares each row against it
 * and paints the match with item_bg and every other row white. ButterKnife fills the holder fields
 * when a row is first inflated, and the holder is kept in the view's tag for reuse.
 */
package com.jalmevik.jf.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Bean.GeoCoderResponse;

import java.util.List;

public class MapListAdapter extends android.widget.BaseAdapter {

    private List<GeoCoderResponse.ResultBean.PoisBean> pois;
    private Context mContext;
    /**
     * -1 highlights no row, because positions start at 0.
     */
    private int mChecked = -1;
    private LayoutInflater mLayoutInflater;

    public MapListAdapter(List<GeoCoderResponse.ResultBean.PoisBean> pois, Context mContext) {
        this.pois = pois;
        this.mContext = mContext;
    }

    /**
     * Only stores the position. Rows already on screen change colour only when getView next runs
     * for them.
     */
    public void setChecked(int position) {
        mChecked = position;
    }


    @Override
    public int getCount() {
        // The list is used without a null check, so it must be non-null before the adapter is
        // asked for rows.
        return pois.size();
    }

    @Override
    public Object getItem(int position) {
        return pois.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Valid positions run from 0 to getCount() - 1. Any other position throws
     * IndexOutOfBoundsException.
     */
    public String getAddressName(int position) {
        return pois.get(position).getAddress();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {

            mLayoutInflater = LayoutInflater.from(mContext);
            convertView = mLayoutInflater.inflate(R.layout.map_location_item, null);

            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        GeoCoderResponse.ResultBean.PoisBean model = pois.get(position);

        holder.mapTitle.setText(model.getTitle());
        holder.mapAddress.setText(model.getAddress());

        // The background is set in both branches, so a recycled row that was highlighted goes back
        // to white.
        if (mChecked == position) {
            convertView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.item_bg));
        } else {
            convertView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.map_title)
        TextView mapTitle;
        @BindView(R.id.map_address)
        TextView mapAddress;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
