/*
 * Lets the user pick a residential cell from a list the presenter fetches. initData attaches this
 * view to the injected presenter and starts the request. The presenter answers through
 * getLocationSuccess, which fills the list, preselects the first cell and updates the chosen name
 * and id on each tap. The choice is written to shared preferences only when the user leaves with
 * Back. A separate link opens AddStationActivity when the wanted cell is not listed.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.GetLocationResponse;
import com.jalmevik.jf.ui.Contract.GetLocationContract;
import com.jalmevik.jf.ui.Model.GetLocationPresenter;
import com.jalmevik.jf.ui.Module.GetLocationModule;
import com.jalmevik.jf.ui.PresentComponent.DaggerGetLocationComponent;
import com.jalmevik.jf.ui.adapter.LocationAdapter;
import com.jalmevik.jf.ui.unitWidget.NoSlidingListView;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LocationActivity extends BaseActivity implements GetLocationContract.View, View.OnClickListener{

    /**
     * Injected in setupComponent, which must run before initData uses it.
     */
    @Inject
    GetLocationPresenter mGetLocationPresenter;
    @BindView(R.id.tb_location)
    TitleBar mTbLocation;
    @BindView(R.id.et_search_content)
    TextView mEtSearchContent;
    @BindView(R.id.iv_location)
    ImageView mLvReportLocation;
    @BindView(R.id.lv_location)
    NoSlidingListView mLvLocation;
    /**
     * The current choice; both stay null until a list with at least one cell arrives.
     */
    private String cellName;
    private String cellID;

    @Override
    public int initContentView() {
        return R.layout.activity_location;
    }

    @Override
    protected void initUi() {
        mTbLocation = findViewById(R.id.tb_location);
        mTbLocation.setTitle("选择小区");
        mTbLocation.setBack(true);
        mLvLocation = findViewById(R.id.lv_location);

        findViewById(R.id.location_not_found).setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // Attaching first lets the presenter deliver its result back through getLocationSuccess.
        mGetLocationPresenter.attachView(this);
        // The communities near the last saved location ("lat,lng"). The values go by position into
        // USERNAME, LONGITUDE, LATITUDE and FKEY, so longitude comes before latitude here.
        String[] latLng = SharedPreferencesUtils.getLatAndLng().split(",");
        // With a saved value of "30.5,114.3", latLng[1] "114.3" goes first and latLng[0] "30.5"
        // second; a value without a comma leaves only latLng[0], and reading latLng[1] throws.
        mGetLocationPresenter.getLocation(SharedPreferencesUtils.getUserName(this), latLng[1], latLng[0],
                SharedPreferencesUtils.getKeyByUserName(this));
    }

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {
        // Builds the component with this activity in GetLocationModule and injects
        // mGetLocationPresenter.
        DaggerGetLocationComponent.builder()
                .applicationComponent(appComponent)
                .getLocationModule(new GetLocationModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.location_not_found:

                Intent intent = new Intent(this, AddStationActivity.class);
                startActivity(intent);
                break;
        }

    }

    @Override
    public void getLocationSuccess(GetLocationResponse response) {

        // Only result "01" is handled; any other result or a null response leaves the list
        // unchanged.
        if (response != null && response.getResult().equals("01")){

            List<String> list = new ArrayList<>();
            List<GetLocationResponse.ListCellBean> listcell = response.getListcell();

            // The name list is built in the same order as listcell, so an adapter position indexes
            // both.
            for (GetLocationResponse.ListCellBean bean : listcell){

                list.add(bean.getCELL_SHORT());
            }

            // When there is at least one cell, the first one is preselected so a choice exists
            // even without a tap.
            if (!listcell.isEmpty()) {
                mEtSearchContent.setText(listcell.get(0).getCELL_SHORT());
                cellName = listcell.get(0).getCELL_SHORT();
                cellID = listcell.get(0).getCELL_ID();
            }

            LocationAdapter locationAdapter = new LocationAdapter(this);
            locationAdapter.setItemList(list);
            mLvLocation.setAdapter(locationAdapter);

            mLvLocation.setOnItemClickListener((parent, view, position, id) -> {

                mEtSearchContent.setText(listcell.get(position).getCELL_SHORT());
                cellName = listcell.get(position).getCELL_SHORT();
                cellID = listcell.get(position).getCELL_ID();
            });

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity, but the code below still runs before this
        // method returns.
        super.onBackPressed();

        // Runs after super.onBackPressed. If no list arrived, cellID and cellName are still null
        // and the saved choice is kept.
        if (cellID != null) {
            SharedPreferencesUtils.setCellID(this, cellID);
            SharedPreferencesUtils.setCellName(this, cellName);
        }
    }
}
