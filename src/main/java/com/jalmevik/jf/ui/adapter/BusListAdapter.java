/*
 * List adapter that shows one row per station entry, with line name, start and end stations, and
 * an arrival progress value parsed from its duration string. Rows are reused through a holder
 * stored in each view's tag, so views are looked up only when a row is first inflated.
 */
package com.jalmevik.jf.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Bean.GetLineByStationResponse;
import com.jalmevik.jf.ui.unitWidget.RoundProgressBar;

import java.util.List;

public class BusListAdapter extends android.widget.BaseAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<GetLineByStationResponse.StationsBean> mList;

    public BusListAdapter(Context context, List<GetLineByStationResponse.StationsBean> stations) {
        mContext = context;
        mList = stations;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            mLayoutInflater = LayoutInflater.from(mContext);
            convertView = mLayoutInflater.inflate(R.layout.bus_line_item, null);
            viewHolder = new ViewHolder(convertView);
            // Later calls that get this view back as convertView read the holder from the tag
            // instead of binding again.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        GetLineByStationResponse.StationsBean data = mList.get(position);
        viewHolder.mTextBusNumber.setText(data.getBusLineName());
        viewHolder.mTextBusStart.setText(data.getStartStation());
        viewHolder.mTextBusEnd.setText(data.getEndStation());
        // The duration must be a numeric string; a null, empty or non-numeric value makes
        // parseLong throw and fails the whole row.
        long dura = Long.parseLong(data.getDura());
        // The cast keeps the low 32 bits, so a value like 45 becomes progress 45 unchanged, while
        // values past the int range wrap.
        int progress =(int)(dura);
        viewHolder.mBusArrivalTimeProgress.setProgress(progress);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.text_bus_number)
        TextView mTextBusNumber;
        @BindView(R.id.text_bus_start)
        TextView mTextBusStart;
        @BindView(R.id.text_bus_end)
        TextView mTextBusEnd;
        @BindView(R.id.bus_arrival_time_progress)
        RoundProgressBar mBusArrivalTimeProgress;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
