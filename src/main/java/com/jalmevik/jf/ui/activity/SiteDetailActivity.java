/*
 * Shows one bus line's stations as an expandable list, with vehicle positions and per-station
 * arrival times, loaded through three injected presenters in a fixed chain. initData asks for the
 * line status with direction flag "1". Either status callback stores the vehicle positions and
 * then asks for the stations. The stations callback rebuilds the group and child lists and a new
 * adapter. Tapping a station asks for its arrival info, which fills that station's child list. The
 * exchange icon flips the flag between "1" and "2" and restarts the chain. The lists are created
 * once and shared by reference with each adapter, so they are cleared and refilled, never
 * replaced.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.BusSiteArriveInfoResponse;
import com.jalmevik.jf.ui.Bean.BusSiteResponse;
import com.jalmevik.jf.ui.Bean.BusSitelineStatusResponse;
import com.jalmevik.jf.ui.Contract.BusSiteArriveInfoContract;
import com.jalmevik.jf.ui.Contract.BusSiteLineInfoContract;
import com.jalmevik.jf.ui.Contract.BusSiteLineStatusContract;
import com.jalmevik.jf.ui.Model.BusSiteArriveInfoPresenter;
import com.jalmevik.jf.ui.Model.BusSiteInfoPresenter;
import com.jalmevik.jf.ui.Model.BusSiteLineStatusPresenter;
import com.jalmevik.jf.ui.Module.BusSiteLineInfoModule;
import com.jalmevik.jf.ui.PresentComponent.DaggerBusSiteLineInfoPresenterComponent;
import com.jalmevik.jf.ui.adapter.SiteDetailAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SiteDetailActivity extends BaseActivity implements BusSiteLineInfoContract.View, BusSiteLineStatusContract.View, BusSiteArriveInfoContract.View {
    @BindView(R.id.tb_report)
    TitleBar mTitleBar;
    @Inject
    BusSiteInfoPresenter busSiteInfoPresenter;
    @Inject
    BusSiteLineStatusPresenter busSiteLineStatusPresenter;
    @Inject
    BusSiteArriveInfoPresenter busSiteArriveInfoPresenter;
    @BindView(R.id.elv_site_detail)
    ExpandableListView elvSiteDetail;
    @BindView(R.id.tv_starting_station)
    TextView tvStartingStation;
    @BindView(R.id.tv_starting_time)
    TextView tvStartingTime;
    @BindView(R.id.tv_ending_station)
    TextView tvEndingStation;
    @BindView(R.id.tv_ending_time)
    TextView tvEndingTime;
    @BindView(R.id.iv_exchange_station)
    ImageView ivChangeStation;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    private String busLineId;
    private List<String> groupArray, groupArrayStatus;
    private BusSiteResponse.BusLineBean busLine;
    private List<BusSiteResponse.BusLineBean.StationsBean> stationsList;
    /**
     * Parallel to groupArray: entry i holds the arrival entries for station i and stays empty
     * until that station is tapped.
     */
    private List<List<BusSiteArriveInfoResponse.DurasBean>> childArray;
    /**
     * Index of the last tapped group; each arrival reply is written into this slot, so a reply
     * that comes back after a newer tap lands in the newer group.
     */
    private int groupPositioned;
    private SiteDetailAdapter adapter;
    private List<BusSitelineStatusResponse.VehiclePosBean> vehiclePosList;
    /**
     * Direction passed to the presenters; only onClick changes it.
     */
    private String flag = "1";

    @Override
    public int initContentView() {
        return R.layout.activity_site_detail;
    }

    @Override
    protected void initUi() {
        // Binding must happen before mTitleBar and the other views are used, and the presenters
        // are attached here before initData sends any request.
        ButterKnife.bind(this);
        mTitleBar.setTitle("站点详情");
        mTitleBar.setBack(true);
        busSiteInfoPresenter.attachView(this);
        busSiteLineStatusPresenter.attachView(this);
        busSiteArriveInfoPresenter.attachView(this);
        groupArray = new ArrayList<>();
        groupArrayStatus=new ArrayList<>();
        childArray = new ArrayList<>();
        vehiclePosList = new ArrayList<>();
        // Clicks on the exchange icon reach onClick below.
        ivChangeStation.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            busLineId = intent.getStringExtra("busLineId");
            // Only the status is requested here. The stations are requested from the status
            // callbacks, so vehiclePosList is filled before the adapter is built. With no intent,
            // nothing loads.
            busSiteLineStatusPresenter.getBusSiteLineStatus(flag, busLineId);
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {
        // The module gets this activity as its contract view, and inject fills the three @Inject
        // presenter fields.
        DaggerBusSiteLineInfoPresenterComponent.builder()
                .applicationComponent(appComponent)
                .busSiteLineInfoModule(new BusSiteLineInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_exchange_station:
                // Toggle the line direction and reload its vehicles, then its stations
                groupArray.clear();
                childArray.clear();
                if (flag.equals("1")) {
                    flag = "2";
                    busSiteLineStatusPresenter.getBusSiteLineStatus(flag, busLineId);
                } else {
                    flag = "1";
                    busSiteLineStatusPresenter.getBusSiteLineStatus(flag, busLineId);
                }
                // The list shows no groups until busSiteLineSuccess refills groupArray and builds
                // a new adapter. Before the first reply there is no adapter yet.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void busSiteLineSuccess(BusSiteResponse response) {
        busLine = response.getBusLine();
        stationsList = busLine.getStations();
        // The lists are cleared in place because earlier adapters still hold them. Adding one
        // empty child list per station keeps the sizes equal: 12 stations give 12 groups and 12
        // empty child lists.
        groupArray.clear();
        childArray.clear();
        for (BusSiteResponse.BusLineBean.StationsBean stationsBean : stationsList) {
            String stationName = stationsBean.getStationName();
            groupArray.add(stationName);
            List<BusSiteArriveInfoResponse.DurasBean> child = new ArrayList<>();
            childArray.add(child);
        }
        tvStartingStation.setText(busLine.getStartStation());
        tvStartingTime.setText(busLine.getStartTime());
        tvEndingStation.setText(busLine.getEndStation());
        tvEndingTime.setText(busLine.getEndTime());
        // A new adapter is built on every reply, and it shares vehiclePosList and both arrays by
        // reference.
        adapter = new SiteDetailAdapter(SiteDetailActivity.this, groupArray, vehiclePosList, childArray);
        elvSiteDetail.setAdapter(adapter);
        elvSiteDetail.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // The position is saved before the request so the reply knows which child list to
                // fill. Returning false lets the list expand the group as usual. The station id
                // has "" appended so it is passed as a String.
                groupPositioned = groupPosition;
                busSiteArriveInfoPresenter.getBusSiteArriveInfo(busLine.getFlag(), stationsList.get(groupPosition).getStationId() + "", stationsList.get(groupPosition).getStrank(), busLine.getBusLineId());
                return false;
            }
        });
        // Keep only one group expanded at a time
        elvSiteDetail.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // For example, with 5 groups, expanding group 2 collapses groups 0, 1, 3 and 4.
                int groupCount = elvSiteDetail.getExpandableListAdapter().getGroupCount();
                for (int i = 0; i < groupCount; i++) {
                    if (i != groupPosition) {
                        elvSiteDetail.collapseGroup(i);
                    }
                }
            }
        });
    }

    @Override
    public void onFailureBusSiteLine(Throwable e) {

    }

    @Override
    public void busSiteLineStatusSuccess(BusSitelineStatusResponse response) {
        // Cleared and refilled rather than reassigned, so the adapter's reference still sees the
        // new positions.
        vehiclePosList.clear();
        List<BusSitelineStatusResponse.VehiclePosBean> vehiclePos = response.getVehiclePos();
        for (BusSitelineStatusResponse.VehiclePosBean d : vehiclePos) {
            Log.i("AAAAA", "---upLineStationsList----status--*" + d.getStatus());
        }
        vehiclePosList.addAll(vehiclePos);
        // This is the next step in the chain; the stations reply rebuilds the adapter with these
        // positions.
        busSiteInfoPresenter.getBusSiteLineInfo(flag, busLineId);
    }

    @Override
    public void onFailureBusSiteLineStatus(Throwable e) {
        // When the status request fails, the chain goes on with no vehicles, so the stations still
        // load.
        vehiclePosList.clear();
        busSiteInfoPresenter.getBusSiteLineInfo(flag, busLineId);
    }

    @Override
    public void busSiteArriveInfoSuccess(BusSiteArriveInfoResponse response) {
        // A direction switch empties childArray, so a late reply for an index that no longer
        // exists is dropped. For example, after tapping group 7 and then switching, the size is 0
        // and the method returns.
        if (groupPositioned >= childArray.size()) {
            return;
        }
        List<BusSiteArriveInfoResponse.DurasBean> duras = childArray.get(groupPositioned);
        duras.clear();
        duras.addAll(response.getDuras());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailureBusSiteArriveInfo(Throwable e) {

    }
}
