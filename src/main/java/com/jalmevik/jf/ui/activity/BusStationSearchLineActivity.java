/*
 * MVP view for looking up bus lines. setupComponent has Dagger inject the presenter, then initUi
 * binds the list and attaches this view to the presenter. The search button hands a trimmed
 * station name to the presenter, which answers through busStationSearchLineSuccess or
 * onFailureBusStationSearchLine. The adapter is built over the same lines list that the item-click
 * handler indexes, so both depend on that one list's contents.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.BusStationSearchLineResponse;
import com.jalmevik.jf.ui.Bean.GetLineByStationResponse;
import com.jalmevik.jf.ui.Contract.BusStationSearchLineContract;
import com.jalmevik.jf.ui.Model.BusStationSearchLinePresenter;
import com.jalmevik.jf.ui.Module.BusStationSearchLineModule;
import com.jalmevik.jf.ui.PresentComponent.DaggerBusStationSearchLinePresenterComponent;
import com.jalmevik.jf.ui.adapter.BusListAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 站点查询路过的公交线：输入站点名称，按名称查询经过该站的线路（BusListAdapter），
 * 点一条线路打开线路详情 SiteDetailActivity
 */
public class BusStationSearchLineActivity extends BaseActivity implements BusStationSearchLineContract.View {

    @Inject
    BusStationSearchLinePresenter busStationSearchLinePresenter;

    private TitleBar mTitleBar;
    private EditText mEtStationName;
    private Button mBtnSearch;
    private ListView mLvLines;
    /**
     * Final and changed only in place (clear then addAll), so the adapter and click handler keep
     * reading the same object.
     */
    private final List<GetLineByStationResponse.StationsBean> lines = new ArrayList<>();
    private BusListAdapter busListAdapter;

    @Override
    public int initContentView() {
        return R.layout.activity_bus_station_search_line;
    }

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {
        // The injection must be done before initUi, since initUi calls attachView on the injected
        // presenter field.
        DaggerBusStationSearchLinePresenterComponent.builder()
                .applicationComponent(appComponent)
                .busStationSearchLineModule(new BusStationSearchLineModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initUi() {
        mTitleBar = findViewById(R.id.tb_bus_station_search);
        mTitleBar.setTitle("站点查询");
        mTitleBar.setBack(true);
        mEtStationName = findViewById(R.id.et_station_name);
        mBtnSearch = findViewById(R.id.btn_search_line);
        mLvLines = findViewById(R.id.lv_bus_lines);
        busListAdapter = new BusListAdapter(this, lines);
        mLvLines.setAdapter(busListAdapter);
        // Attached last, after the list and adapter exist, so a reply can safely update them.
        busStationSearchLinePresenter.attachView(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        mBtnSearch.setOnClickListener(this);
        // position indexes lines directly, which holds because the list shows exactly the lines
        // entries with no headers added here.
        mLvLines.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, SiteDetailActivity.class);
            intent.putExtra("busLineId", lines.get(position).getBusLineId());
            startActivity(intent);
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search_line:
                // Trimmed, so input of only spaces becomes empty. The check below then shows a
                // toast and sends no request.
                String stationName = mEtStationName.getText().toString().trim();
                if (TextUtils.isEmpty(stationName)) {
                    Toast.makeText(this, "请输入站点名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                busStationSearchLinePresenter.getBusStationSearchLine(stationName);
                break;
        }
    }

    /**
     * Leaves the previous results on screen; only a toast reports the error.
     */
    @Override
    public void onFailureBusStationSearchLine(Throwable t) {
        Toast.makeText(this, "查询失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void busStationSearchLineSuccess(BusStationSearchLineResponse resp) {
        // Cleared first so a new search replaces the old rows instead of appending. A null
        // stations field yields an empty list and the "no lines" toast rather than an exception.
        lines.clear();
        if (resp.getStations() != null) {
            lines.addAll(resp.getStations());
        }
        // Must follow the list change so the ListView redraws from the updated lines.
        busListAdapter.notifyDataSetChanged();
        if (lines.isEmpty()) {
            Toast.makeText(this, "没有经过该站点的线路", Toast.LENGTH_SHORT).show();
        }
    }
}
