/*
 * Shows a health services screen: an auto-turning image banner, a grid of function entries and one
 * bottom image button. initData attaches the activity to the injected presenter and sends two
 * home-data requests, one per page id, with a token hashed from a value derived from the INIT_USER
 * entry in SplashActivity.map. Each reply reaches success with its page id, which either fills the
 * banner or splits the entries into the bottom button (its images and target URL) and the grid
 * items. Grid and button clicks open web, list or login screens, and the banner's turning is
 * started in initUi and onResume and stopped in onPause.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;
import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.utils.CrcUtil;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.HomeResponse;
import com.jalmevik.jf.ui.Contract.HomeContract;
import com.jalmevik.jf.ui.Model.HomePresenter;
import com.jalmevik.jf.ui.Module.HomeModule;
import com.jalmevik.jf.ui.PresentComponent.DaggerHomePresenterComponent;
import com.jalmevik.jf.ui.adapter.HomeMenuAdapter;
import com.jalmevik.jf.ui.global.Constant;
import com.jalmevik.jf.ui.holder.NetworkImageHolderView;
import com.jalmevik.jf.ui.unitWidget.NoSlidingGridView;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * 该activity为《全民健康》界面
 */
public class NationalHealthActivity extends BaseActivity implements HomeContract.View {
    /**
     * Page ids for the two requests; success switches on page_id against these constants, so the
     * two values must stay distinct.
     */
    private static final String nH_banner = "PAGE_HEALTH_BANNER";
    private static final String nH_function_button = "PAGE_HEALTH";
    private ConvenientBanner<HomeResponse.ListConfigBean> convenientBanner;
    private NoSlidingGridView gridView;
    private HomeMenuAdapter menuAdapter;
    /**
     * Set from the bottom module's MODULE_URL in success; it stays null until the function-button
     * reply arrives, so a tap before then passes a null go_url extra.
     */
    private String go_url;

    /**
     * Filled by setupComponent through the Dagger component; initData dereferences it, so
     * injection has to have happened first.
     */
    @Inject
    HomePresenter homePresenter;
    private ImageView imageViewShow;
    private ImageView imageViewButton;

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        TitleBar titleBar = findViewById(R.id.tb_national_health);
        titleBar.setTitle("全民健康");
        titleBar.setBack(true);

        imageViewButton = findViewById(R.id.image_button);
        // The activity is the listener, and onClick dispatches by view id.
        imageViewButton.setOnClickListener(this);
        imageViewShow = findViewById(R.id.show_img);
        convenientBanner = findViewById(R.id.convenientBanner_national_health);
        gridView = findViewById(R.id.gv_national_health);

        // The turning interval is 3000 ms; with no pages set yet there is nothing to turn until
        // the banner reply arrives.
        convenientBanner.startTurning(3000);
    }

    @Override
    protected void initData() {

        homePresenter.attachView(this);

        try {
            // The token is the MD5 of Constant.getToken applied to INIT_USER's GO_URL.
            // requireNonNull throws if the splash map has no INIT_USER entry; the catch then only
            // prints, no request is sent, and the banner and grid stay empty.
            String token = CrcUtil.MD5(Constant.getToken(Objects.requireNonNull(
                    SplashActivity.map.get("INIT_USER")).getGO_URL()));
            String initUser_url = Objects.requireNonNull(SplashActivity.map.get("INIT_USER")).getGO_URL();

            // The same token and URL serve both requests; only the page id differs, and success
            // uses it to tell the replies apart.
            homePresenter.getHomeData(token, initUser_url, nH_banner, nH_banner);
            homePresenter.getHomeData(token, initUser_url, nH_function_button, nH_function_button);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        ButterKnife.bind(NationalHealthActivity.this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_national_health;
    }

    @Override
    public void onClick(View v) {
        // Only the bottom image button is handled; any other id falls through to default.
        switch (v.getId()) {
            case R.id.image_button:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("name", "预约挂号指南");
                // The relative URL taken from the bottom module, or null if that reply has not
                // arrived.
                intent.putExtra("go_url", go_url);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {
        DaggerHomePresenterComponent.builder().applicationComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build().inject(this);
    }

    /**
     * 判断是否登录
     */
    public boolean isLogin() {
        // Logged in means a stored id exists; the null default makes a missing preference count as
        // logged out.
        return SharedPreferencesUtils.getXiao4Id(NationalHealthActivity.this, null) != null;
    }

    /**
     * 跳到登录页面
     */
    public void toLoginActivity() {
        Intent intent = new Intent(NationalHealthActivity.this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        convenientBanner.stopTurning();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the turning that onPause stopped.
        convenientBanner.startTurning(3000);
    }

    /**
     * Failures change nothing, so the banner and grid keep whatever they last showed.
     */
    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void success(HomeResponse value, String page_id) {
        ArrayList<HomeResponse.ListConfigBean> listConfigBeans;
        switch (page_id) {
            case nH_banner:
                // The banner is given a fresh copy of the reply's list.
                listConfigBeans = new ArrayList<>(value.getListconfig());
                // Each banner page is inflated from item_local_image and bound by a
                // NetworkImageHolderView tied to this activity.
                convenientBanner.setPages(new CBViewHolderCreator() {
                    @Override
                    public NetworkImageHolderView createHolder(View itemView) {
                        return new NetworkImageHolderView(itemView, NationalHealthActivity.this);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.item_local_image;
                    }
                }, listConfigBeans)

                        //显示指示器
                        .setPointViewVisible(true)
                                //设置指示器的图片
                        .setPageIndicator(new int[]{R.mipmap
                                .ico_dot_not_selected, R.mipmap.ico_dot_selected
                        });
                break;
            case nH_function_button:
                ArrayList<HomeResponse.ListConfigBean> functionResponses = new ArrayList<>();
                List<HomeResponse.ListConfigBean> listconfig = value.getListconfig();
                for (HomeResponse.ListConfigBean item : listconfig) {
                    // Entries typed "bottom" configure the bottom button, and every other entry
                    // goes to the grid. If several are "bottom", the last one's images and URL
                    // remain.
                    if (item.getMODULE_TYPE().equals("bottom")){
                        //图片地址，底部按钮图片
                        String module_ICON = item.getMODULE_ICON();
                        //相对地址
                        String module_ICON_ACTIVE = item.getMODULE_ICON_ACTIVE();
                        // Image URLs are FILE_SERVER's GO_URL concatenated with the relative icon
                        // path: the active icon goes to the shown image, the plain icon to the
                        // button. requireNonNull throws if FILE_SERVER is absent.
                        Glide.with(NationalHealthActivity.this)
                                .load(Objects.requireNonNull(
                                        SplashActivity.map.get("FILE_SERVER")).getGO_URL()+module_ICON_ACTIVE)
                                .into(imageViewShow);
                        //地址，底部按钮图片
                        Glide.with(NationalHealthActivity.this)
                                .load(Objects.requireNonNull(
                                        SplashActivity.map.get("FILE_SERVER")).getGO_URL()+module_ICON)
                                .into(imageViewButton);
                        //跳转到指定网页的相对路径，根据路径跳转到指定页面
                        go_url = item.getMODULE_URL();
                    }else {
                        functionResponses.add(item);
                    }

                }
                //适配器绑定数据
                menuAdapter = new HomeMenuAdapter(this);
                menuAdapter.setItemList(functionResponses);
                gridView.setAdapter(menuAdapter);
                //进行监听
                gridView.setOnItemClickListener((parent, view, position, id) -> {
                    // The target is chosen by exact match on the module name string, so a renamed
                    // module falls into the final else branch.
                    String name = menuAdapter.getItem(position).getMODULE_NAME();
                    // Community hospital and nearby pharmacy both open NoRefreshWebActivity with
                    // only the name as extra.
                    if (name.equals("社区医院")) {
                        //社区医院
                        Intent intent = new Intent(this, NoRefreshWebActivity.class);
                        intent.putExtra("name", name);
                        startActivity(intent);
                    } else if (name.equals("附近药店")) {
                        //附近药店
                        Intent intent = new Intent(this, NoRefreshWebActivity.class);
                        intent.putExtra("name", name);
                        startActivity(intent);
                    } else if (name.equals("预约挂号")) {
                        //跳转到预约挂号列表界面
                        Intent intent = new Intent(this, HospitalListActivity.class);
                        startActivity(intent);
                    } else if (name.equals("化验单")) {
                        //先判断是否登录，跳入webActivity
                        if (isLogin()) {
                            //跳入webActivity
                            Intent intent = new Intent(this, WebActivity.class);
                            intent.putExtra("name", name);
                            startActivity(intent);
                        } else {
                            toLoginActivity();
                        }
                    } else {
                        // Every other module opens WebActivity identified only by its name.
                        Intent intent = new Intent(this, WebActivity.class);
                        intent.putExtra("name", name);
                        startActivity(intent);
                    }
                });
                break;
            default:
                break;
        }
    }

}
