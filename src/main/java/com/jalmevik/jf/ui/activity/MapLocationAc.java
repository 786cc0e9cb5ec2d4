/*
 * Lets the user pick a location on a map and returns its coordinates and address to the calling
 * screen. After the views are bound, initData reads the request code, centres the map on the last
 * known fix and asks for one fresh fix. Every "lat,lng" string written into latAndLon, whether
 * from that fix, from lifting a finger off the map or from tapping a search suggestion, goes
 * through its text watcher to reGeoCoder. reGeoCoder fills the nearby-places list and stores the
 * chosen place in the result fields. goBack sends those fields back only once a place with a name
 * and latitude is stored.
 */
package com.jalmevik.jf.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.MyApplication;
import com.jalmevik.jf.ui.Bean.GeoCoderResponse;
import com.jalmevik.jf.ui.Bean.SuggestionResponse;
import com.jalmevik.jf.ui.adapter.MapListAdapter;
import com.jalmevik.jf.ui.adapter.MapSearchAdapter;
import com.jalmevik.jf.utils.LocationHelper;
import com.jalmevik.jf.utils.Utils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.map.geolocation.TencentGeofence;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MapLocationAc extends BaseActivity implements View.OnTouchListener {

    @BindView(R.id.map_iv_back)
    ImageView mapIvBack;
    @BindView(R.id.map_edit_search)
    EditText mapEditSearch;
    @BindView(R.id.map_finish_button)
    Button mapFinishButton;
    @BindView(R.id.search_list)
    ListView searchList;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.lat_and_lon)
    TextView latAndLon;
    @BindView(R.id.location_list)
    ListView locationList;
    private MapSearchAdapter mMapSearchAdapter;
    /**
     * Holds the map centre, written by updatePosition whenever the map is moved or centred.
     */
    private final Location mCenter = new Location("");
    private TencentMap mTenMap;
    private LocationHelper mLocationHelper;
    private Context mContext;
    private TencentLocationManager locationManager;
    /**
     * Read from the "set_code" extra and passed to setResult as the result code, not as a request
     * code.
     */
    private int request_code;
    /**
     * This and the next three fields stay null until reGeoCoder or a tap on the places list stores
     * a place; goBack tests them.
     */
    private String result_lat;
    private String result_lng;
    private String address_name;
    private String address_title;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the finger lift is handled, so a drag gives one update for its final centre rather
        // than one per move event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            updatePosition();
            double lat = mTenMap.getMapCenter().getLatitude();
            double lon = mTenMap.getMapCenter().getLongitude();
            // A centre of lat 30.5 and lon 114.3 writes "30.5,114.3". The latAndLon watcher then
            // passes that exact string to reGeoCoder.
            latAndLon.setText(lat + "," + lon);
        }
        // Returning false leaves the event unconsumed, so the map still pans and zooms on touch.
        return false;
    }

    @Override
    protected void initUi() {
        mContext = this;
        // A denial only shows a toast; the map is set up either way.
        RxPermissions.getInstance(MapLocationAc.this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE)
                .subscribe(aBoolean -> {
                    if (!aBoolean) {
                        Toast.makeText(mContext, "地图定位需要打开权限", Toast.LENGTH_SHORT).show();
                    }

                });
        // Binding has to come before mapView is used on the next line, or mapView would still be
        // null.
        ButterKnife.bind(this);
        mTenMap = mapView.getMap();
        mTenMap.setZoom(18);
        mLocationHelper = new LocationHelper(this);
        mapView.setOnTouchListener(this);
        locationManager = TencentLocationManager.getInstance(this);
    }


    @Override
    protected void initData() {
        Intent intent = getIntent();
        // When the extra is absent this is -1, the same value as Activity.RESULT_OK.
        request_code = intent.getIntExtra("set_code", -1);
        doMyLoc();
        // Geofences from MyApplication fill searchList at first; the first suggestion response
        // replaces this adapter.
        ArrayAdapter<TencentGeofence> fenceAdapter = new ArrayAdapter<TencentGeofence>(this,
                android.R.layout.simple_list_item_checked,
                MyApplication.getFence()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TencentGeofence geofence = getItem(position);
                TextView txtView = (TextView) super.getView(position, convertView,
                        parent);
                txtView.setText(Utils.toString(geofence));
                return txtView;
            }
        };
        searchList.setAdapter(fenceAdapter);
        searchList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Delivering on the main looper lets the callback update latAndLon and start the network
        // call without switching threads.
        locationManager.requestSingleFreshLocation(null,
                new TencentLocationListener() {
                    @Override
                    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
                        // A failed fix returns at once, so the places list stays empty until the
                        // user moves the map or searches.
                        if (i != TencentLocation.ERROR_OK) {
                            return;
                        }
                        String location = tencentLocation.getLatitude() + "," + tencentLocation.getLongitude();
                        System.out.println("单次定位" + tencentLocation.getLatitude() + "," + tencentLocation.getLongitude());
                        reGeoCoder(tencentLocation.getLatitude() + "," + tencentLocation.getLongitude());
                        // Setting this text also fires the latAndLon watcher, which calls
                        // reGeoCoder again with the same string.
                        latAndLon.setText(location);
                    }

                    @Override
                    public void onStatusUpdate(String s, int i, String s1) {

                    }
                }, Looper.getMainLooper());
    }


    /**
     * Sends the "lat,lng" string for reverse geocoding and shows the places near it in
     * locationList, storing the selected place in the result fields.
     */
    public void reGeoCoder(String location) {
        Call<GeoCoderResponse> geoCoderResponseCall = getRetrofitTen().geo2address(location);
        geoCoderResponseCall.enqueue(new Callback<GeoCoderResponse>() {
            @Override
            public void onResponse(Call<GeoCoderResponse> call, Response<GeoCoderResponse> response) {
                // Non-200 replies and empty bodies are dropped with no message; only a body with a
                // non-zero status shows its message.
                if (response.code() == 200 && response.body() != null) {
                    GeoCoderResponse body = response.body();
                    if (body.getStatus() == 0) {
                        List<GeoCoderResponse.ResultBean.PoisBean> pois = body.getResult().getPois();
                        // The adapter is built even for an empty or null list, so an earlier list
                        // is replaced each time.
                        MapListAdapter mapListAdapter = new MapListAdapter(pois, mContext);
                        locationList.setAdapter(mapListAdapter);
                        // The first place is preselected and stored, so goBack can succeed without
                        // a tap on the list.
                        if (pois != null && pois.size() > 0) {
                            GeoCoderResponse.ResultBean.PoisBean poisBean = pois.get(0);
                            result_lat = String.valueOf(poisBean.getLocation().getLat());
                            result_lng = String.valueOf(poisBean.getLocation().getLng());
                            address_name = poisBean.getAddress();
                            address_title = poisBean.getTitle();
                            mapListAdapter.setChecked(0);
                            mapListAdapter.notifyDataSetChanged();
                        }
                        // The position indexes the same pois list the adapter was built from, so
                        // each tapped row maps to its own place.
                        locationList.setOnItemClickListener((parent, view, position, id) -> {
                            GeoCoderResponse.ResultBean.PoisBean poisBean = pois.get(position);
                            result_lat = String.valueOf(poisBean.getLocation().getLat());
                            result_lng = String.valueOf(poisBean.getLocation().getLng());
                            address_name = poisBean.getAddress();
                            address_title = poisBean.getTitle();
                            mapListAdapter.setChecked(position);
                            mapListAdapter.notifyDataSetChanged();
                        });
                    } else {
                        Toast.makeText(mContext, body.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<GeoCoderResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    public void goBack() {
        // The result is sent only when address_name and result_lat are non-empty; result_lng and
        // address_title are sent as they stand.
        if (!TextUtils.isEmpty(address_name) && !TextUtils.isEmpty(result_lat)) {
            Intent intent = new Intent();
            intent.putExtra("map_lat", result_lat);
            intent.putExtra("map_lng", result_lng);
            intent.putExtra("address_name", address_name);
            intent.putExtra("address_title", address_title);
            // finish follows setResult, so the caller receives these extras together with
            // request_code as the result code.
            setResult(request_code, intent);
            finish();
        } else {
            Toast.makeText(this, "请选择具体定位", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void initListener() {
        mapFinishButton.setOnClickListener(this);
        mapIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        // Each edit runs a suggestion search; clearing the box hides the suggestion list.
        mapEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                suggestion(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                suggestion(s.toString());
            }
        });
        latAndLon.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any new text, from the location fix, a map touch or a suggestion tap, is treated
                // as a "lat,lng" pair and reverse geocoded.
                String message = s.toString();
                System.out.println("change结果" + s.toString());
                reGeoCoder(message);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.map_finish_button:
                goBack();
                break;
            default:
                break;
        }
    }


    @Override
    public int initContentView() {
        return R.layout.map_location;

    }

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {
    }


    /**
     * Uses the last known location when there is one; if a fix is already in progress it only
     * logs; otherwise it starts the helper and centres the map when the fix arrives.
     */
    private void doMyLoc() {
        if (mLocationHelper.getLastLocation() != null) {
            animateTo(mLocationHelper.getLastLocation());
        } else if (mLocationHelper.isStarted()) {
            System.out.println("正在定位");
        } else {
            mLocationHelper.start(() -> animateTo(mLocationHelper.getLastLocation()));
        }

    }

    private void animateTo(TencentLocation location) {
        // A null location leaves the map where it is.
        if (location == null) {
            return;
        }
        mapView.getController().animateTo(Utils.of(location));
        mapView.getController().setCenter(Utils.of(location));
        // Refreshes mCenter after centring, so it holds the new centre rather than the old one.
        updatePosition();
    }

    /**
     * 用地图中心点的坐标更新 mCenter
     */
    private void updatePosition() {
        double lat1 = mTenMap.getMapCenter().getLatitude();
        double lon1 = mTenMap.getMapCenter().getLongitude();
        mCenter.setLatitude(lat1);
        mCenter.setLongitude(lon1);
    }

    /**
     * 搜索关键字
     *
     * @param keyword 搜索关键字
     */
    protected void suggestion(String keyword) {
        //关键字为空时隐藏搜索列表
        if (keyword.trim().length() == 0) {
            searchList.setVisibility(View.GONE);
            return;
        }
        //关键字suggest检索参数
        new SuggestionParam().keyword(keyword);
        //异步suggest
        Call<SuggestionResponse> call = getRetrofitTen().getSuggestion(keyword);
        call.enqueue(new Callback<SuggestionResponse>() {
            @Override
            public void onResponse(Call<SuggestionResponse> call, Response<SuggestionResponse> response) {
                // A null body, or a search box cleared meanwhile, is rejected here; the HTTP code is
                // not checked. After the first response the adapter is reused and only its data is swapped.
                if (response.body() != null && mapEditSearch.getText().toString().trim().length() != 0) {
                    searchList.setVisibility(View.VISIBLE);
                    List<SuggestionResponse.DataBean> data = response.body().getData();
                    if (mMapSearchAdapter == null) {
                        mMapSearchAdapter = new MapSearchAdapter(mContext, data);
                    } else {
                        mMapSearchAdapter.setDatas(mContext, data);
                    }
                    searchList.setAdapter(mMapSearchAdapter);
                    // Tapping a suggestion centres the map on it, hides the list and writes its
                    // coordinates to latAndLon, which then reverse geocodes that point.
                    searchList.setOnItemClickListener((parent, view, position, id) -> {
                        SuggestionResponse.DataBean dataBean = data.get(position);
                        SuggestionResponse.DataBean.LocationBean location = dataBean.getLocation();
                        LatLng latLng = new LatLng(location.getLat(), location.getLng());
                        mTenMap.setCenter(latLng);
                        searchList.setVisibility(View.GONE);
                        latAndLon.setText(location.getLat() + "," + location.getLng());
                    });
                }
            }

            @Override
            public void onFailure(Call<SuggestionResponse> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(mContext, "没有检索到", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
