/*
 * Lets the user pick a residential cell and hands its id and short name back to the screen that
 * started this one. Two sources fill the same ListView. Each edit to the search box sends a
 * fuzzy-retrieval request through the injected presenter, and the answer arrives in
 * fuzzyRetrievalResult. Each successful location fix posts the coordinates with Retrofit, and
 * getFiveLocation's callback receives the answer. Whichever answer lands last replaces the adapter
 * and the item click listener. getFiveLocation needs mRetrofit from initUi and userName and key
 * from initData.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.utils.CrcUtil;
import com.jalmevik.jf.ui.Bean.FiveLocationBean;
import com.jalmevik.jf.ui.Bean.FuzzyRetrievalResponse;
import com.jalmevik.jf.ui.Bean.ListcellBean;
import com.jalmevik.jf.ui.Contract.FuzzyRetrievalContract;
import com.jalmevik.jf.ui.Model.FuzzyRetrievalModelPresenter;
import com.jalmevik.jf.ui.Module.FuzzyRetrievalModule;
import com.jalmevik.jf.ui.PresentComponent.DaggerFuzzyRetrievalComponent;
import com.jalmevik.jf.ui.adapter.CommunityListAdapter;
import com.jalmevik.jf.ui.global.Constant;
import com.jalmevik.jf.utils.SharedPreferencesUtils;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * <pre>
 * 搜索小区 界面
 * </pre>
 */
public class SearchCommunityActivity extends BaseActivity implements FuzzyRetrievalContract.View, View.OnClickListener, TencentLocationListener {
    public static final String TAG = "搜索小区--SearchCommunityActivity";
    /**
     * Filled by the Dagger component built in setupComponent, then attached to this view in
     * initData.
     */
    @Inject
    FuzzyRetrievalModelPresenter mFuzzyRetrievalModelPresenter;
    @BindView(R.id.community_iv_back)
    ImageView mCommunityIvBack;
    @BindView(R.id.community_edit_search)
    EditText mCommunityEditSearch;
    @BindView(R.id.community_btn_search)
    Button mCommunityBtnSearch;
    @BindView(R.id.search_community_list)
    ListView mSearchCommunityList;
    /**
     * Built in initUi and used only by getFiveLocation; that method would fail if a location fix
     * arrived before initUi ran.
     */
    Retrofit mRetrofit;
    /**
     * userName and key are read from shared preferences in initData and posted as USERNAME and
     * FKEY with each location request.
     */
    private String userName;
    private String key;
    /**
     * The last tapped cell; the search button returns it only when cellId is non-empty.
     */
    private String cellId;
    private String cellName;
    private CommunityListAdapter adapter;
    /**
     * Taken from the "code" extra, with -1 when the extra is absent. Any non-(-1) value is passed
     * back as the result code; with -1, Constant.COMMUNITY_CODE is used instead.
     */
    private int requestCode;

    @Override
    protected void initUi() {
        ButterKnife.bind(this);

        // The connect, read and write timeouts are each three minutes, so a stalled location
        // request can hold its callback that long.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES)
                .writeTimeout(3, TimeUnit.MINUTES)
                .build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(Constant.getBaseUrl(this))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Intent intent = getIntent();
        requestCode = intent.getIntExtra("code", -1);

        mCommunityEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Runs after every edit. An empty box sends nothing, so clearing the text leaves the
            // last list on screen.
            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    if (!TextUtils.isEmpty(mCommunityEditSearch.getText())) {
                        // This local key shadows the field key, so the FKEY sent with location
                        // requests is not affected.
                        String key = mCommunityEditSearch.getText().toString();
                        // The fuzzy search authenticates with the MD5 of the "phone" token rather
                        // than the stored field key.
                        String fkey = CrcUtil.MD5(Constant.getToken("phone"));
                        mFuzzyRetrievalModelPresenter.fuzzyRetrieval("phone", "cell", key, fkey);
                    }
                } catch (Exception exception) {
                    // Any exception from hashing or the request is printed and swallowed, so one
                    // failed keystroke leaves the screen running.
                    exception.printStackTrace();
                }
            }
        });
    }

    TencentLocationManager manager;

    /**
     * These fields are static, so they are shared by every instance and overwritten on each
     * accepted fix.
     */
    private static String map_lat;
    private static String map_lng;

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // Only error code 0 counts as a fix. Any other code is ignored, and no request is sent.
        if (i == 0) {
            map_lat = String.valueOf(tencentLocation.getLatitude());
            map_lng = String.valueOf(tencentLocation.getLongitude());
            getFiveLocation(map_lat, map_lng);
        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    /**
     * The path starts with a slash, so Retrofit resolves it from the host root of
     * Constant.getBaseUrl and drops any base path. The four values are sent as form fields.
     */
    interface GetFiveLocationService {

        @POST("/appinit/getAppcelldistance.do?")
        @FormUrlEncoded
        Call<FiveLocationBean> getLocation(@Field("FKEY") String mFKey, @Field("USERNAME") String userName, @Field("LATITUDE") String lat, @Field("LONGITUDE") String lng);

    }

    public void getFiveLocation(String lat, String lng) {
        // A new service proxy is created for each fix.
        GetFiveLocationService service = mRetrofit.create(GetFiveLocationService.class);
        Call<FiveLocationBean> call = service.getLocation(key, userName, lat, lng);
        call.enqueue(new Callback<FiveLocationBean>() {
            @Override
            public void onResponse(Call<FiveLocationBean> call, final Response<FiveLocationBean> response1) {
                // A null body is what Retrofit returns for a non-2xx status, so the current list
                // stays as it is.
                if (response1.body() == null) {
                    return;
                }
                final List<ListcellBean> listcell = response1.body().getListcell();
                // cells shown in the list, kept in step with the adapter positions
                final List<ListcellBean> cells = new ArrayList<ListcellBean>();
                List<String> data = new ArrayList<String>();
                // Entries whose CELL_ID is null are dropped from cells and data together, so a
                // list position indexes cells directly. For example, [A(id), B(null), C(id)] gives
                // data [A, C], and tapping position 1 returns C.
                for (ListcellBean bean : listcell) {
                    if (bean.getCELL_ID() != null) {
                        cells.add(bean);
                        data.add(bean.getCELL_SHORT());
                    }
                }
                adapter = new CommunityListAdapter(data, SearchCommunityActivity.this);
                mSearchCommunityList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // This replaces any listener set by fuzzyRetrievalResult, so taps always resolve
                // against the list currently shown.
                mSearchCommunityList.setOnItemClickListener((parent, view, position, id) -> {
                    adapter.setSelectPosition(position);
                    adapter.notifyDataSetInvalidated();
                    cellId = cells.get(position).getCELL_ID();
                    cellName = cells.get(position).getCELL_SHORT();
                    // If the id is empty, the row stays highlighted but the screen does not close.
                    if (!TextUtils.isEmpty(cellId)) {
                        Intent intent = new Intent();
                        intent.putExtra("cell_id", cellId);
                        intent.putExtra("cell_name", cellName);
                        if (requestCode != -1) {
                            setResult(requestCode, intent);
                        } else
                            setResult(Constant.COMMUNITY_CODE, intent);
                        finish();
                    }
                });
            }

            // A network failure is ignored, and the current list is kept.
            @Override
            public void onFailure(Call<FiveLocationBean> call, Throwable throwable) {
            }
        });
    }

    @Override
    protected void initData() {
        mFuzzyRetrievalModelPresenter.attachView(this);
        userName = SharedPreferencesUtils.getUserName(this);
        key = SharedPreferencesUtils.getKeyByUserName(this);
        manager = TencentLocationManager.getInstance(this);//定位单例
        TencentLocationRequest request = TencentLocationRequest.create();
        // 120 * 60 * 1000 = 7,200,000 ms, so the interval between updates is two hours.
        request.setInterval(120 * 60 * 1000);
        // Fixes are delivered to onLocationChanged until onDestroy removes this listener.
        manager.requestLocationUpdates(request, this);
    }

    @Override
    protected void initListener() {
        mCommunityIvBack.setOnClickListener(this);
        mCommunityBtnSearch.setOnClickListener(this);
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {
        // The module receives this activity as the contract View, and inject fills
        // mFuzzyRetrievalModelPresenter.
        DaggerFuzzyRetrievalComponent.builder()
                .applicationComponent(applicationComponent)
                .fuzzyRetrievalModule(new FuzzyRetrievalModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_search_community;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.community_iv_back:
                // Result code -1 is sent with no intent, so the caller gets no cell_id or
                // cell_name.
                setResult(-1);
                finish();
                break;
            case R.id.community_btn_search:
                // Uses the cell stored by the last tap. If nothing has been stored, the user is
                // prompted with a toast to choose a cell.
                if (!TextUtils.isEmpty(cellId)) {
                    Intent intent = new Intent();
                    intent.putExtra("cell_id", cellId);
                    intent.putExtra("cell_name", cellName);
                    if (requestCode != -1) {
                        setResult(requestCode, intent);
                    } else
                        setResult(Constant.COMMUNITY_CODE, intent);
                    finish();
                } else {
                    Toast.makeText(SearchCommunityActivity.this, "请选择小区", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // manager is null if initData never ran. Removing updates stops location callbacks into a
        // destroyed activity.
        if (manager != null) {
            manager.removeUpdates(this);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        setResult(-1);
        finish();
    }

    @Override
    public void fuzzyRetrievalResult(final FuzzyRetrievalResponse retrievalResponse) {
        // The answer is accepted only when the result is "01" and the list is non-empty. Otherwise
        // a toast asks for a valid cell. Unlike the location path, entries are not filtered, so
        // positions map straight onto the response list.
        if (retrievalResponse.getResult().equals("01") && retrievalResponse.getListcell().size() != 0) {
            List<String> data = new ArrayList<String>();
            for (FuzzyRetrievalResponse.ListcellBean bean : retrievalResponse.getListcell()) {
                data.add(bean.getCELL_SHORT());
            }
            adapter = new CommunityListAdapter(data, SearchCommunityActivity.this);
            mSearchCommunityList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            mSearchCommunityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    adapter.setSelectPosition(position);
                    adapter.notifyDataSetInvalidated();
                    // Reads from the captured response. A later search installs a new listener
                    // with its own response.
                    cellId = retrievalResponse.getListcell().get(position).getCELL_ID();
                    cellName = retrievalResponse.getListcell().get(position).getCELL_SHORT();
                    if (!TextUtils.isEmpty(cellId)) {
                        Intent intent = new Intent();
                        intent.putExtra("cell_id", cellId);
                        intent.putExtra("cell_name", cellName);
                        if (requestCode != -1) {
                            setResult(requestCode, intent);
                        } else
                            setResult(Constant.COMMUNITY_CODE, intent);
                        finish();
                    }
                }
            });
        } else {
            Toast.makeText(SearchCommunityActivity.this, "请输入正确的小区", Toast.LENGTH_SHORT).show();
        }
    }
}
