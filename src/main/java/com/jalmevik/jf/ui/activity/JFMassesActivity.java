/*
 * Shows the masses screen, with a grid of report modules, a grid of entries from a suspect list,
 * and two images loaded from the file server. initData reads the stored user name and starts two
 * Retrofit requests. getSuspectList fills mGrid through SuspectListAdapter. getHomeData for
 * "PAGE_JINFENGP" splits the config entries, loading the images from "bottom" entries and handing
 * every other entry to the module grid. Tapping a module opens ReportActivity2 when a user id is
 * stored and LoginActivity otherwise. The buttons open guide pages in WebActivity, open
 * EntranceActivity or close the screen.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.ui.Bean.HomeResponse;
import com.jalmevik.jf.ui.Bean.SuspectBean;
import com.jalmevik.jf.ui.adapter.HomeMenuAdapter;
import com.jalmevik.jf.ui.adapter.SuspectListAdapter;
import com.jalmevik.jf.ui.global.Constant;
import com.jalmevik.jf.ui.unitWidget.NoSlidingGridView;
import com.jalmevik.jf.utils.CommonUtils;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *
 * 金凤群众
 */
@SuppressWarnings("ALL")
public class JFMassesActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Set by ButterKnife.bind from the ids in activity_jfmasses.
     */
    @BindView(R.id.the_masses_button)
    ImageView mTheMassesButton;
    @BindView(R.id.my_report)
    Button mMyReport;
    @BindView(R.id.gv_jf_masses)
    NoSlidingGridView gridView;

    @BindView(R.id.suspect_list)
    GridView mGrid;

    @BindView(R.id.tv_title_report)
    TextView mTvTitleReport;
    @BindView(R.id.iv_back)
    ImageView mMapIvBack;
    @BindView(R.id.the_masses_show)
    ImageView mTheMassesShow;

    @Override
    protected void initUi() {
        // The binding has to come first, because the listeners below are set on the bound fields;
        // all four clickable views route to this activity's onClick.
        ButterKnife.bind(this);
        mTvTitleReport.setText("金凤群众");
        mMyReport.setOnClickListener(this);
        mTheMassesButton.setOnClickListener(this);
        mMapIvBack.setOnClickListener(this);
        findViewById(R.id.expose_suspect).setOnClickListener(this);
        gridView.setOnItemClickListener(this);
    }

    /**
     * Null until the home data reply arrives; onItemClick reads the tapped module from it.
     */
    private HomeMenuAdapter menuAdapter;
    private SuspectListAdapter mSuspectAdapter;

    /**
     * Fetches the suspect entries for userName with the fixed arguments "1" and "20" and shows
     * them in mGrid.
     */
    public void initSuspectList(String userName) {
        Call<SuspectBean> suspectList = getRetrofitService().getSuspectList(userName, "1", "20");
        suspectList.enqueue(new Callback<SuspectBean>() { //查询详情列表接口
            @Override
            public void onResponse(Call<SuspectBean> call, Response<SuspectBean> response) {
                // Only a 200 status with a body replaces the adapter; any other status, or a
                // failure, leaves the grid as it was.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        List<SuspectBean.PdBean> pdBeans = response.body().getPd();
                        mSuspectAdapter = new SuspectListAdapter(JFMassesActivity.this);
                        mSuspectAdapter.setItemList(pdBeans);
                        mGrid.setAdapter(mSuspectAdapter);

                        // The tapped entry is taken from the adapter that fills the grid and
                        // passed to SuspectActivity as a Serializable extra under "item_bean".
                        mGrid.setOnItemClickListener((parent, view, position, id) -> {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("item_bean", mSuspectAdapter.getItem(position));
                            Intent intent = new Intent(JFMassesActivity.this, SuspectActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        });

                    }
                }
            }


            @Override
            public void onFailure(Call<SuspectBean> call, Throwable t) {
                t.printStackTrace();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_jfmasses;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The user name is read once and used for both requests. The requests run asynchronously,
        // so either grid may fill first.
        String userName = SharedPreferencesUtils.getUserName(this);
        initSuspectList(userName);
        Call<HomeResponse> homeData = getRetrofitService().getHomeData(userName, "PAGE_JINFENGP");
        homeData.enqueue(new Callback<HomeResponse>() {
            @Override
            public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
                // The reply can arrive after the screen is closed; Glide rejects a destroyed
                // activity, so UI work stops here.
                if (isDestroyed()) {
                    return;
                }
                if (response.code() == 200) {
                    if (response.body() != null) {
                        HomeResponse homeResponse = response.body();

                        ArrayList<HomeResponse.ListConfigBean> menuList = new ArrayList<>();
                        // A null module type throws NullPointerException at equals. Example:
                        // entries typed "bottom", "menu", "menu" load the two images from the
                        // bottom entry and give a grid of two items. With several bottom entries,
                        // each loads into the same two views, and the last one wins.
                        for (HomeResponse.ListConfigBean listConfigBean : homeResponse.getListconfig()) {
                            String moduleType = listConfigBean.getMODULE_TYPE();
                            if (moduleType.equals("bottom")) {
                                String moduleIcon = listConfigBean.getMODULE_ICON();
                                String moduleIconActive = listConfigBean.getMODULE_ICON_ACTIVE();
                                // Icon values are paths joined to the FILE_SERVER base URL;
                                // requireNonNull throws if SplashActivity.map has no FILE_SERVER
                                // entry.
                                String go_url = Objects.requireNonNull(SplashActivity.map.get("FILE_SERVER")).getGO_URL();
                                Glide.with(JFMassesActivity.this).load(go_url + moduleIcon).into(mTheMassesButton);
                                Glide.with(JFMassesActivity.this).load(go_url + moduleIconActive).into(mTheMassesShow);
                            } else {
                                menuList.add(listConfigBean);
                            }

                        }

                        // A new adapter on each reply, holding only the non-bottom entries in
                        // config order.
                        menuAdapter = new HomeMenuAdapter(JFMassesActivity.this);
                        menuAdapter.setItemList(menuList);
                        gridView.setAdapter(menuAdapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.the_masses_button:
                Intent mapIntent = new Intent(this, WebActivity.class);
                mapIntent.putExtra("name", "金凤群众指南");
                mapIntent.putExtra("go_url", Constant.serverUrl("http://static.app.example/zhjf/appexplain/jinfengqunzhongmokuai.html"));
                startActivity(mapIntent);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.my_report:
                // When CommonUtils.isFastClick returns true, the tap is ignored.
                if (CommonUtils.isFastClick()) {
                    return;
                }
                String userId = SharedPreferencesUtils.getUserId(JFMassesActivity.this);
                // A null or empty stored user id counts as logged out and leads to login instead.
                if (!TextUtils.isEmpty(userId)) {
                    Intent intent = new Intent(this, EntranceActivity.class);
                    startActivity(intent);
                } else {
                    toLoginActivity();
                }
                break;
            case R.id.expose_suspect:
                Intent suspectMapIntent = new Intent(this, WebActivity.class);
                suspectMapIntent.putExtra("name", "金凤e家话费奖励办法");
                suspectMapIntent.putExtra("go_url", Constant.serverUrl("http://static.app.example/zhjf/appexplain/jinfengqunzhonghuafeijiangli.html"));
                startActivity(suspectMapIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The same repeated-tap guard and login check as the report button apply to module taps.
        if (CommonUtils.isFastClick()) {
            return;
        }
        String userId = SharedPreferencesUtils.getUserId(JFMassesActivity.this);
        if (!TextUtils.isEmpty(userId)) {
            // The module's name becomes the screen title, and its short code becomes the flag
            // passed to ReportActivity2.
            HomeResponse.ListConfigBean menuBean = menuAdapter.getItem(position);
            String title = menuBean.getMODULE_NAME();
            String flag = menuBean.getMODULE_SHORT();
            Intent intent = new Intent(JFMassesActivity.this, ReportActivity2.class);
            intent.putExtra("title", title);
            intent.putExtra("flag", flag);
            startActivity(intent);
        } else {
            toLoginActivity();
        }

    }

    /**
     * Starts login without finishing this activity, so closing the login screen returns here.
     */
    private void toLoginActivity() {
        Intent intent = new Intent(JFMassesActivity.this, LoginActivity.class);
        startActivity(intent);
    }
}
