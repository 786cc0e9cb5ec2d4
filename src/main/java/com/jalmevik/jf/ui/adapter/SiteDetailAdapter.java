/*
 * Backs an expandable list of bus stops: each group is a stop name from groupArray, and its
 * children are the arrival estimates in the matching entry of childArray. A group row also shows a
 * status badge when a vehicle in vehiclePosList is reported at that stop. A child row turns each
 * estimate into a sentence with a stop count and whole minutes. All three lists are held by
 * reference and indexed by group position, so childArray needs an entry for every group.
 */
package com.jalmevik.jf.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Bean.BusSiteArriveInfoResponse;
import com.jalmevik.jf.ui.Bean.BusSitelineStatusResponse;

import java.util.List;

public class SiteDetailAdapter extends BaseExpandableListAdapter {

    private List<String> groupArray;
    /**
     * Entry i holds the children of group i; getChildrenCount and getChild assume that entry
     * exists.
     */
    private List<List<BusSiteArriveInfoResponse.DurasBean>> childArray;
    /**
     * Must not be null, since getGroupView reads its size; an empty list leaves every badge
     * hidden.
     */
    private List<BusSitelineStatusResponse.VehiclePosBean> vehiclePosList;
    public Context mContext;
    public SiteDetailAdapter(Context mContext,  List<String> groupArray,
                             List<BusSitelineStatusResponse.VehiclePosBean> vehiclePosList, List<List<BusSiteArriveInfoResponse.DurasBean>> childArray) {
        this.mContext = mContext;
        this.groupArray = groupArray;
        this.childArray = childArray;
        this.vehiclePosList = vehiclePosList;
    }

    @Override
    public int getGroupCount() {
        return groupArray.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return  childArray.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupArray.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return  childArray.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * The ids are plain positions, so they are reported as not stable.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view;
        GroupViewHolder holder;
        if (convertView == null) {
            view = View.inflate(mContext, R.layout.item_site_detail_parents, null);
            holder = new GroupViewHolder(view);
            view.setTag(holder);
        }else {
            view = convertView;
            holder = (GroupViewHolder) view.getTag();
        }
        String site = groupArray.get(groupPosition);
        holder.tv_site.setText(site);
        // The badge is hidden first so a recycled view never keeps the badge of the stop it showed
        // before; it is shown again only if a vehicle matches below.
        holder.tv_site_state.setVisibility(View.INVISIBLE);

        if (vehiclePosList.size() > 0) {
            // Every vehicle whose station name equals this stop is checked, so with several
            // matches the last one decides the badge; a status other than "0", "1" or "2" leaves
            // the badge as it was set so far.
            for (BusSitelineStatusResponse.VehiclePosBean vehiclePosBean : vehiclePosList) {
                if (site.equals(vehiclePosBean.getStationName())) {
                    if ("0".equals(vehiclePosBean.getStatus())) {

                        holder.tv_site_state.setVisibility(View.VISIBLE);
                        holder.tv_site_state.setText("正在开往");
                        holder.tv_site_state.setBackgroundResource(R.mipmap.icon_sitedetail_drive);
                    } else if ("1".equals(vehiclePosBean.getStatus()) || "2".equals(vehiclePosBean.getStatus())) {
                        holder.tv_site_state.setVisibility(View.VISIBLE);
                        holder.tv_site_state.setText("正在停靠");
                        holder.tv_site_state.setBackgroundResource(R.mipmap.icon_sitedetail_stop);
                    }
                }
            }
        }


        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view;
        ChildViewHolder holder;
        if (convertView == null) {
            view = View.inflate(mContext, R.layout.item_site_detail_child, null);
            holder = new ChildViewHolder(view);
            view.setTag(holder);
        }else {
            view = convertView;
            holder = (ChildViewHolder) view.getTag();
        }
        List<BusSiteArriveInfoResponse.DurasBean> durasBeans = childArray.get(groupPosition);
        String stations = durasBeans.get(childPosition).getStations();
        // Integer division drops the remainder, so a dura of 150 gives 2 and any value under 60
        // gives 0.
        int dura = durasBeans.get(childPosition).getDura() / 60;

        // When the estimate is not real-time, a fixed sentence replaces the stop count and
        // minutes.
        if (durasBeans.get(childPosition).isIsReal()) {
            holder.tv_site_mark.setText("下一班车距离本站" + stations + "站,大约" + dura + "分钟到站");
        }else {
            holder.tv_site_mark.setText("下下班车还很远");
        }

        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class GroupViewHolder {
        TextView tv_site, tv_site_state;

        public GroupViewHolder(View view) {
            tv_site = (TextView) view.findViewById(R.id.tv_site);
            tv_site_state = (TextView) view.findViewById(R.id.tv_site_state);
        }
    }

    class ChildViewHolder {
        TextView tv_site_mark;

        public ChildViewHolder(View view) {
            tv_site_mark = (TextView) view.findViewById(R.id.tv_site_mark);
        }
    }


}
