/*
 * Shows the home-care screen, with a title bar, a grid of function buttons and a list of news
 * items, each filled through its own presenter. setupComponent builds two Dagger components that
 * inject homePresenter and homeHotPresenter. initData then attaches this activity to both
 * presenters and starts both requests with an MD5 of a token derived from the INIT_USER entry of
 * SplashActivity.map. Results arrive through the View callbacks success and homeHotSuccess, which
 * copy the response lists into fields, wrap them in adapters and set those on the grid and list.
 * Tapping a list row opens WebActivity for that row's item.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.utils.CrcUtil;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.HomeHotResponse;
import com.jalmevik.jf.ui.Bean.HomeMenuBean;
import com.jalmevik.jf.ui.Bean.HomeResponse;
import com.jalmevik.jf.ui.Bean.HotRecommendedBean;
import com.jalmevik.jf.ui.Contract.HomeContract;
import com.jalmevik.jf.ui.Contract.HomeHotContract;
import com.jalmevik.jf.ui.Model.HomeHotPresenter;
import com.jalmevik.jf.ui.Model.HomePresenter;
import com.jalmevik.jf.ui.Module.HomeHotModule;
import com.jalmevik.jf.ui.Module.HomeModule;
import com.jalmevik.jf.ui.PresentComponent.DaggerHomeHotPresenterComponent;
import com.jalmevik.jf.ui.PresentComponent.DaggerHomePresenterComponent;
import com.jalmevik.jf.ui.adapter.HomeHotListAdapter;
import com.jalmevik.jf.ui.adapter.HomeMenuAdapter;
import com.jalmevik.jf.ui.global.Constant;
import com.jalmevik.jf.ui.unitWidget.NoSlidingGridView;
import com.jalmevik.jf.ui.unitWidget.NoSlidingListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 居家养老页面
 */
@SuppressWarnings("ALL")
public class HomeCareActivity extends BaseActivity implements AdapterView.OnItemClickListener, HomeContract.View, HomeHotContract.View {


    private TitleBar mTitleBar;
    /**
     * Passed as both of the last two arguments of getHomeData; inside success, the parameter with
     * the same name shadows this constant.
     */
    private static final String PAGE_PROVIDE_MODULE = "PAGE_PROVIDE_MODULE";

    private ConvenientBanner convenientBanner;
    private NoSlidingListView listView;
    private NoSlidingGridView gridView;

    private ArrayList<HomeMenuBean> menuList;
    /**
     * Holds the function buttons of the latest HomeResponse, rebuilt on every success call.
     */
    private ArrayList<HomeResponse.ListConfigBean> listFunctionButtonBean;
    /**
     * Holds the news items of the latest HomeHotResponse; the row click handler indexes into this
     * same list, so a position always matches the row the adapter shows.
     */
    private ArrayList<HomeHotResponse.ListnewsBean> listpartybuildBean;
    private ImageView iv_home_care;
    private List<HotRecommendedBean> hotlist;


    /**
     * Package-visible because the generated members injector assigns it directly; it stays null
     * until setupComponent has run.
     */
    @Inject
    HomePresenter homePresenter;
    @Inject
    HomeHotPresenter homeHotPresenter;
    private HomeMenuAdapter menuAdapter;
    private HomeHotListAdapter hotAdapter;

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {
        // Each builder gets a module holding this activity as its view, and each inject call fills
        // the activity's @Inject fields before initData uses them.
        DaggerHomePresenterComponent.builder().applicationComponent(applicationComponent)
                .homeModule(new HomeModule(this))
                .build().inject(this);
        DaggerHomeHotPresenterComponent.builder().applicationComponent(applicationComponent)
                .homeHotModule(new HomeHotModule(this))
                .build().inject(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_home_care;
    }

    @Override
    protected void initUi() {
        mTitleBar = findViewById(R.id.tb_home_care);
        mTitleBar.setTitle("居家养老");
        mTitleBar.setBack(true);

        convenientBanner = findViewById(R.id.convenientBanner_home_care);
        iv_home_care = findViewById(R.id.iv_home_care);

        gridView = findViewById(R.id.gv_home_care);
        listView = findViewById(R.id.lv_home_care);

        // Grid taps go to this class's onItemClick; list taps get their own listener in
        // homeHotSuccess.
        gridView.setOnItemClickListener(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        homePresenter.attachView(this);
        homeHotPresenter.attachView(this);
        // Both requests share one try block. If SplashActivity.map has no INIT_USER entry, the
        // NullPointerException from getGO_URL is caught here, as is anything CrcUtil.MD5 throws,
        // and neither request is sent. A failure inside getHomeData likewise stops the hot
        // request.
        try {
            String md5Token = CrcUtil.MD5(Constant.getToken(SplashActivity.map.get("INIT_USER").getGO_URL()));
            homePresenter.getHomeData(md5Token, SplashActivity.map.get("INIT_USER").getGO_URL(), PAGE_PROVIDE_MODULE, PAGE_PROVIDE_MODULE);
            homeHotPresenter.getHomeHotData(md5Token, SplashActivity.map.get("INIT_USER").getGO_URL(), "04762c0b28b643939455c7800c2e2412", "partybuild", "1", "10", "news", "HOME_NEWS");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* 菜单数据
    * */
    private void getMenuData() {

        // Builds a fresh list on each call, one icon resource and label per entry, in display
        // order.
        menuList = new ArrayList<>();
        menuList.add(new HomeMenuBean(R.mipmap.icon_home_care_01, "夕阳红菜单"));
        menuList.add(new HomeMenuBean(R.mipmap.icon_home_care_02, "老人饭桌"));
        menuList.add(new HomeMenuBean(R.mipmap.icon_home_care_03, "邻里助老"));
        menuList.add(new HomeMenuBean(R.mipmap.icon_home_care_04, "智能手环"));
    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void success(HomeResponse homeResponse, String PAGE_PROVIDE_MODULE) {
        // A new list on each call, so a repeated response replaces the buttons rather than
        // appending to them; ArrayList.addAll throws NullPointerException if getListconfig returns
        // null.
        listFunctionButtonBean = new ArrayList<>();
        listFunctionButtonBean.addAll(homeResponse.getListconfig());
        for (HomeResponse.ListConfigBean listConfigBean : listFunctionButtonBean) {

            String mModuleName = listConfigBean.getMODULE_NAME();
        }
        // A new adapter is set on every success, so the grid shows exactly the latest response's
        // buttons.
        menuAdapter = new HomeMenuAdapter(this);
        menuAdapter.setItemList(listFunctionButtonBean);
        gridView.setAdapter(menuAdapter);

    }

    @Override

    public void onFailure(Throwable e) {

    }

    @Override
    public void homeHotSuccess(HomeHotResponse homeHotResponse) {
        // Replaced on each call, like the button list; a null getListnews makes addAll throw.
        listpartybuildBean = new ArrayList<>();
        listpartybuildBean.addAll(homeHotResponse.getListnews());
        for (HomeHotResponse.ListnewsBean listHostBean : listpartybuildBean) {

            String mTitleName = listHostBean.getTitle();
        }
        hotAdapter = new HomeHotListAdapter(this);
        hotAdapter.setItemList(listpartybuildBean);
        listView.setAdapter(hotAdapter);

        // The listener is reset on each response and reads listpartybuildBean at click time, which
        // is the list just given to hotAdapter.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // WebActivity opens an untagged news item from flag "1" and the item under
                // "bean". "start" carries the clicked position as a String, e.g. "3" for the
                // fourth row.
                Intent intent = new Intent(HomeCareActivity.this, WebActivity.class);
                HomeHotResponse.ListnewsBean item = listpartybuildBean.get(i);
                intent.putExtra("id", item.getId());
                intent.putExtra("type", item.getType());
                intent.putExtra("flag", "1");
                intent.putExtra("bean", item);
                intent.putExtra("start", "" + i);
                startActivity(intent);
            }
        });

    }

    @Override
    public void homeHotFailure(Throwable e) {

    }
}
