/*
 * Shows a property-services screen with an auto-turning banner, a grid of function buttons and a
 * list of news rows. initUi first fills the banner with three local images. initData then attaches
 * both presenters and sends three requests: two banner/module requests through one presenter and
 * one news request through the other. The results come back through success, which routes by tag
 * to the banner or the grid, and through homeHotSuccess, which fills the list. setupComponent must
 * have injected both presenters before initData runs, because initData calls attachView on them
 * straight away.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.utils.CrcUtil;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.HomeHotResponse;
import com.jalmevik.jf.ui.Bean.HomeResponse;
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
import com.jalmevik.jf.ui.holder.NetworkImageHolderView;
import com.jalmevik.jf.ui.holder.NetworkImageHolderView1;
import com.jalmevik.jf.ui.unitWidget.NoSlidingGridView;
import com.jalmevik.jf.ui.unitWidget.NoSlidingListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Acts as the click listener for the grid and as the view for both presenter contracts, so every
 * network result and every grid tap arrives back in this class.
 */
public class WisdomPropertyActivity extends BaseActivity
        implements AdapterView.OnItemClickListener, HomeContract.View, HomeHotContract.View {

    private ConvenientBanner convenientBanner;
    private NoSlidingGridView gridView;
    private NoSlidingListView listView;
    /**
     * Each of these two constants is used twice: as the page key of a request and as the tag that
     * success switches on, so each response can be told apart.
     */
    private static final String wP_banner = "PAGE_WISEPROPERTY_BANNER";
    private static final String wP_function_button = "PAGE_WISEPROPERTY_MODULE";
    @Inject
    HomePresenter homePresenter;
    @Inject
    HomeHotPresenter homeHotPresenter;
    /**
     * Keeps the rows that the list adapter shows, so the row click listener can turn a position
     * into an item; homeHotSuccess replaces it on each call.
     */
    private ArrayList<HomeHotResponse.ListnewsBean> listpartybuildBean;


    @Override
    protected void initUi() {
        TitleBar mTitleBar = findViewById(R.id.tb_wisdom_property);
        mTitleBar.setTitle("智慧物业");
        mTitleBar.setBack(true);
        convenientBanner = findViewById(R.id.convenientBanner_wisdom_property);
        gridView = findViewById(R.id.gv_wisdom_property);
        listView = findViewById(R.id.lv_wisdom_property);
        gridView.setOnItemClickListener(this);
        // Local drawable ids stay on screen until a banner response replaces these pages in
        // success.
        List<Integer> s = new ArrayList<>();
        s.add(R.mipmap.bg_home_banner1);
        s.add(R.mipmap.bg_home_banner3);
        s.add(R.mipmap.bg_home_banner2);
        // Pages turn every 3000 ms; onResume restarts with the same interval after onPause stops
        // it.
        convenientBanner.startTurning(3000);
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                // NetworkImageHolderView1 is built for the resource-id pages; the network pages in
                // success use NetworkImageHolderView instead.
                return new NetworkImageHolderView1(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_local_image;
            }
        }, s).setPointViewVisible(true)
                .setPageIndicator(new int[]{R.mipmap.ico_dot_not_selected, R.mipmap.ico_dot_selected});
    }

    @Override
    protected void initData() {
        // Attach comes before the requests so that callbacks arriving later have a view to report
        // to.
        homePresenter.attachView(this);
        homeHotPresenter.attachView(this);
        try {
            // The "INIT_USER" entry of SplashActivity.map is read for every argument. If it is
            // missing, requireNonNull throws NullPointerException before any request is sent, and
            // the catch below only logs it. The token passed to every request is the MD5 of
            // Constant.getToken applied to that entry's GO_URL.
            String s = CrcUtil.MD5(
                    Constant.getToken(Objects.requireNonNull(SplashActivity.map.get("INIT_USER")).getGO_URL()));
            // The banner constant is passed for both of the last two arguments; the next call does
            // the same with the module constant.
            homePresenter.getHomeData(s, Objects.requireNonNull(SplashActivity.map.get("INIT_USER")).getGO_URL(), wP_banner, wP_banner);
            homePresenter.getHomeData(s, Objects.requireNonNull(SplashActivity.map.get("INIT_USER")).getGO_URL(), wP_function_button, wP_function_button);
            // The fixed string and numeric-string arguments are passed exactly as written, and the
            // response comes back through homeHotSuccess.
            homeHotPresenter.getHomeHotData(s, Objects.requireNonNull(SplashActivity.map.get("INIT_USER")).getGO_URL(), "04762c0b28b643939455c7800c2e2412", "partybuild", "1", "10", "news", "HOME_NEWS");

        } catch (Exception e) {
            // Any failure is only printed. Requests sent before the throw still go out, and the
            // screen keeps its local banner and an empty grid and list.
            e.printStackTrace();
        }
    }

    @Override
    public int initContentView() {
        return R.layout.activity_wisdom_property;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {
        // Builds one component per presenter, each from the shared application component and a
        // module bound to this view, and injects this activity with each.
        DaggerHomePresenterComponent.builder().applicationComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build().inject(this);
        DaggerHomeHotPresenterComponent.builder().applicationComponent(appComponent)
                .homeHotModule(new HomeHotModule(this))
                .build().inject(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Taps are handled by grid position alone, not by the adapter item at that position.
        // Positions 0, 2 and 4 open NoRefreshWebActivity with a "name" extra. Position 2 also
        // shows a toast, and every other position, 7 and beyond included, shows only a toast.
        switch (i) {
            case 0:
                Intent com_wd = new Intent(this, NoRefreshWebActivity.class);
                com_wd.putExtra("name", "餐饮娱乐");
                startActivity(com_wd);
                break;
            case 1:
                Toast.makeText(this, "功能尚在开发中", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Intent com_byx = new Intent(this, NoRefreshWebActivity.class);
                com_byx.putExtra("name", "智能停车");
                startActivity(com_byx);
                Toast.makeText(this, "功能尚在开发中", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                Toast.makeText(this, "功能尚在开发中", Toast.LENGTH_SHORT).show();
                break;
            case 4:
                Intent com_jd = new Intent(this, NoRefreshWebActivity.class);
                com_jd.putExtra("name", "社区电商");
                startActivity(com_jd);
                break;
            case 5:
                Toast.makeText(this, "功能尚在开发中", Toast.LENGTH_SHORT).show();
                break;
            case 6:
                Toast.makeText(this, "功能尚在开发中", Toast.LENGTH_SHORT).show();
                break;
            case 7:
            default:
                Toast.makeText(this, "功能尚在开发中", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onPause() {
        // Stops the banner timer while the screen is not visible.
        super.onPause();
        //停止翻页
        convenientBanner.stopTurning();
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始翻页
        convenientBanner.startTurning(3000);
    }

    @Override
    public void success(HomeResponse homeResponse, String tag) {
        // A tag that matches neither constant is ignored.
        switch (tag) {
            case wP_banner:
                // The config list is copied into a new list; a null list from the response throws
                // NullPointerException at this line.
                List<HomeResponse.ListConfigBean> responseBeans = new ArrayList<>(homeResponse.getListconfig());
                // Replaces the local placeholder pages with the network entries, using
                // NetworkImageHolderView with this activity as its context.
                convenientBanner.setPages(new CBViewHolderCreator() {
                    @Override
                    public NetworkImageHolderView createHolder(View itemView) {
                        return new NetworkImageHolderView(itemView, WisdomPropertyActivity.this);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.item_local_image;
                    }
                }, responseBeans).setPointViewVisible(true)
                        .setPageIndicator(new int[]{R.mipmap.ico_dot_not_selected, R.mipmap.ico_dot_selected});
                break;
            case wP_function_button:
                List<HomeResponse.ListConfigBean> mfunction_button = new ArrayList<>(homeResponse.getListconfig());
                // A new adapter is built on each call, so a repeated module response replaces the
                // grid contents instead of adding to them.
                HomeMenuAdapter adapter = new HomeMenuAdapter(this);
                adapter.setItemList(mfunction_button);
                gridView.setAdapter(adapter);
                break;
        }
    }

    @Override
    public void homeHotSuccess(HomeHotResponse homeHotResponse) {
        // Builds a fresh list on every response, so the click listener below always indexes the
        // rows currently on screen.
        listpartybuildBean = new ArrayList<>();
        listpartybuildBean.addAll(homeHotResponse.getListnews());
        HomeHotListAdapter homeListAdapter = new HomeHotListAdapter(this);
        homeListAdapter.setItemList(listpartybuildBean);
        listView.setAdapter(homeListAdapter);
        // The "start" extra is the tapped position as a string; the third row, for example, sends
        // "2".
        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            Intent intent = new Intent(this, WebActivity.class);
            HomeHotResponse.ListnewsBean listnewsBean = listpartybuildBean.get(i);
            intent.putExtra("id", listnewsBean.getId());
            intent.putExtra("type", listnewsBean.getType());
            intent.putExtra("start", "" + i);
            startActivity(intent);
        });

    }

    /**
     * No action is taken, so the list keeps whatever adapter it last had.
     */
    @Override
    public void homeHotFailure(Throwable e) {

    }

    @Override
    public void onFailure(Throwable e) {

    }

    @Override
    public void onClick(View view) {

    }
}
