/*
 * Shows the life-payment screen: a title bar, a banner, a grid of menu entries and a bottom button
 * whose images and link come from the server. initData requests this module's page configuration
 * and splits the response into two parts. Entries typed "bottom" fill both bottom images and the
 * go_url field, and all other entries fill the grid. Tapping the bottom button opens WebActivity
 * with that go_url, while tapping any grid entry launches the WeChat mini program.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.utils.CrcUtil;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.HomeResponse;
import com.jalmevik.jf.ui.adapter.HomeMenuAdapter;
import com.jalmevik.jf.ui.global.Constant;
import com.jalmevik.jf.ui.unitWidget.NoSlidingGridView;
import com.jalmevik.jf.utils.CommonUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LifePaymentActivity extends BaseActivity {
    /**
     * Module key passed as the second argument of getHomeData for this page.
     */
    private static final String cG_function_button = "PAGE_LIFEMONEY_MODULE";
    private ConvenientBanner convenientBanner;
    private NoSlidingGridView gridView;

    @BindView(R.id.life_bottom_button)
    ImageView mLifeBottomButton;
    @BindView(R.id.life_show)
    ImageView mLifeShow;
    /**
     * Link for the bottom button, taken from the last "bottom" entry of the response; it stays
     * null until a response with such an entry arrives.
     */
    private String go_url;

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        TitleBar titleBar = findViewById(R.id.tb_life_payment);
        titleBar.setTitle("生活缴费");
        titleBar.setBack(true);
        convenientBanner = findViewById(R.id.convenientBanner_life_payment);
        gridView = findViewById(R.id.gv_life_payment);
    }

    @Override
    protected void initData() {
        try {
            // The base address for the request comes from the INIT_USER entry of
            // SplashActivity.map; if that entry is missing, the resulting exception is caught
            // below and no request is made.
            String go_url = SplashActivity.map.get("INIT_USER").getGO_URL();

            String str = Constant.getToken(go_url);
            String MD5_token = CrcUtil.MD5(str);

            getRetrofitService().getHomeData(go_url, cG_function_button).enqueue(new Callback<HomeResponse>() {

                @Override
                public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {

                    // Only an HTTP 200 with a body is handled; any other status leaves the grid
                    // without an adapter and shows no message.
                    if (response.code() == 200 && response.body() != null) {
                        ArrayList<HomeResponse.ListConfigBean> list1 = new ArrayList<>();
                        for (HomeResponse.ListConfigBean bean : response.body().getListconfig()) {
                            // Entries typed "bottom" never reach the grid; if several arrive, each
                            // reloads both images and the last one's link is kept.
                            if (bean.getMODULE_TYPE().equals("bottom")) {
                                String button = bean.getMODULE_ICON();
                                String buttonShow = bean.getMODULE_ICON_ACTIVE();

                                // Icon paths are joined to the FILE_SERVER base address, e.g. base
                                // "B/" and icon "a.png" load "B/a.png".
                                String go_url = SplashActivity.map.get("FILE_SERVER").getGO_URL();

                                Glide.with(LifePaymentActivity.this)
                                        .load(go_url + buttonShow)
                                        .into(mLifeShow);

                                Glide.with(LifePaymentActivity.this)
                                        .load(go_url + button)
                                        .into(mLifeBottomButton);

                                // The local go_url declared above shadows the field, so the field
                                // is reached through LifePaymentActivity.this.
                                LifePaymentActivity.this .go_url = bean.getMODULE_URL();
                            }else {
                                list1.add(bean);
                            }
                        }

                        HomeMenuAdapter adapter = new HomeMenuAdapter(LifePaymentActivity.this);
                        adapter.setItemList(list1);
                        gridView.setAdapter(adapter);

                        // The clicked position is not read, so every grid entry opens the same
                        // mini program.
                        gridView.setOnItemClickListener((parent, view, position, id) -> {
                            // Without WeChat installed, no SDK request is sent and a toast
                            // explains why.
                            if (CommonUtils.isWxInstalled(LifePaymentActivity.this)) {
                                IWXAPI api = WXAPIFactory.createWXAPI(LifePaymentActivity.this, "WX_APP_ID_PLACEHOLDER");
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = "MINI_PROGRAM_ID_PLACEHOLDER"; // 填小程序原始id
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                api.sendReq(req);
                            } else {
                                Toast.makeText(LifePaymentActivity.this, "您还没有安装微信，无法打开生活缴费小程序", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                }

                @Override
                public void onFailure(Call<HomeResponse> call, Throwable t) {
                    t.printStackTrace();
                    Toast.makeText(LifePaymentActivity.this, "加载失败，请检查网络后重试", Toast.LENGTH_SHORT).show();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initListener() {
        // The activity is the click listener, and its onClick routes by view id.
        mLifeBottomButton.setOnClickListener(this);
    }

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.life_bottom_button:
                // go_url is passed as it stands, so a tap before the response arrives sends a null
                // link.
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("name", "生活缴费指南");
                intent.putExtra("go_url", go_url);
                startActivity(intent);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        //停止图片自动切换效果
        convenientBanner.stopTurning();
    }

    @Override
    public int initContentView() {
        return R.layout.activity_life_payment;
    }
}
