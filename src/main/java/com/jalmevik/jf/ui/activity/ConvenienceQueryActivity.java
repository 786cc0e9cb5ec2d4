/*
 * Builds a grid of convenience-query modules from two requests made one after the other. initData
 * first loads search modules into showList, and whatever that request returns, initModel then
 * loads the "PAGE_EASYSEARCH_MODULE" page config. From that config, "bottom" entries supply the
 * bottom button's images and URL, and all other entries are appended to the grid. Grid taps open
 * TeWebActivity. For four query groups, the user must first have a stored user id and pass a
 * real-name check, which checkVerify refreshes on every resume.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalmevik.jf.R;
import com.jalmevik.jf.certification.CertificationTypeAc;
import com.jalmevik.jf.livingFace.RealNameInfo;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.utils.CrcUtil;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.HomeResponse;
import com.jalmevik.jf.ui.adapter.HomeMenuAdapter;
import com.jalmevik.jf.ui.global.Constant;
import com.jalmevik.jf.ui.unitWidget.NoSlidingGridView;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConvenienceQueryActivity extends BaseActivity {

    @BindView(R.id.yqHy)
    ImageView yqheImg;
    @BindView(R.id.bus_bottom_button)
    ImageView mBusBottomButton;
    @BindView(R.id.bus_show)
    ImageView mBusShow;
    /**
     * MD5 of a token derived from the INIT_USER URL; it stays null if computing it throws.
     */
    private String token;
    /**
     * Read again on every resume, so a login finished in another screen counts when the user comes
     * back.
     */
    private String userId;
    private NoSlidingGridView gridView;
    /**
     * Backing list for the grid. It holds the search modules first and then the non-bottom
     * page-config entries, in that order, and grid positions index straight into it.
     */
    private List<HomeResponse.ListConfigBean> showList;
    /**
     * URL of the last "bottom" config entry; it stays null until initModel gets a successful
     * response.
     */
    private String go_url;
    /**
     * Starts false and is set only by checkVerify responses; a network failure keeps the previous
     * value.
     */
    private Boolean isVerify = false;

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {

    }

    @Override
    public int initContentView() {
        return R.layout.activity_convenience_query;
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        TitleBar mTitleBar = findViewById(R.id.tb_convenience_query);
        mTitleBar.setTitle("便民查询");
        mTitleBar.setBack(true);
        gridView = findViewById(R.id.gv_convenience_query);
    }

    public void checkVerify() {
        // Only a 200 response with a body counts as verified, and that body is also cached in
        // preferences. Any other response resets the flag to false.
        getRetrofitXSJwt().getRealNameInfo().enqueue(new Callback<RealNameInfo>() {
            @Override
            public void onResponse(Call<RealNameInfo> call, Response<RealNameInfo> response) {
                if (response.code() == 200 && response.body() != null) {
                    RealNameInfo realNameInfo = response.body();
                    SharedPreferencesUtils.setRealNameInfo(ConvenienceQueryActivity.this, realNameInfo);
                    isVerify = true;
                } else {
                    isVerify = false;
                }
            }

            @Override
            public void onFailure(Call<RealNameInfo> call, Throwable t) {
                // A failed request leaves isVerify as it was.
                t.printStackTrace();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        userId = SharedPreferencesUtils.getUserId(this);
        // Checking again on each resume lets a verification finished in CertificationTypeAc take
        // effect when the user returns.
        checkVerify();
    }

    @Override
    protected void initData() {
        checkVerify();
        userId = SharedPreferencesUtils.getUserId(this);
        try {
            // requireNonNull throws when there is no INIT_USER entry. The catch prints that error,
            // and token stays null for initModel.
            token = CrcUtil.MD5(Constant.getToken(Objects.requireNonNull(SplashActivity.map.get("INIT_USER")).getGO_URL()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The list is created before the request, so both callbacks always have a list to add to.
        showList = new ArrayList<>();
        getRetrofitH5XS().getSearchModel().enqueue(new Callback<List<HomeResponse.ListConfigBean>>() {
            @Override
            public void onResponse(Call<List<HomeResponse.ListConfigBean>> call, Response<List<HomeResponse.ListConfigBean>> response) {
                if (response.code() == 200 && response.body() != null) {
                    List<HomeResponse.ListConfigBean> items = response.body();
                    if (items.size() > 0) {
                        showList.addAll(items);
                    }
                }
                // initModel runs after both success and failure, so the page-config entries always
                // follow the search modules in showList.
                initModel();
            }

            @Override
            public void onFailure(Call<List<HomeResponse.ListConfigBean>> call, Throwable t) {
                t.printStackTrace();
                // Even when the search-module request fails, the page config is still loaded and
                // shown.
                initModel();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending loads for the two icon views, using the same application context that
        // started them.
        Glide.with(getApplicationContext()).clear(mBusShow);
        Glide.with(getApplicationContext()).clear(mBusBottomButton);
    }

    public void initModel() {
        getRetrofitService().getModel(token, SplashActivity.map.get("INIT_USER").getGO_URL(), "PAGE_EASYSEARCH_MODULE").enqueue(new Callback<HomeResponse>() {
            @Override
            public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
                if (response.code() == 200 && response.body() != null) {
                    // This image gets its click listener only after a successful page-config
                    // response.
                    yqheImg.setOnClickListener(view -> {
                        Intent intent = new Intent(ConvenienceQueryActivity.this, YiQingActivity.class);
                        startActivity(intent);
                    });
                    HomeResponse data = response.body();
                    for (HomeResponse.ListConfigBean lc : data.getListconfig()) {
                        // "bottom" entries never enter the grid; when there are several, the last
                        // one's icons and URL replace the earlier ones.
                        if (lc.getMODULE_TYPE().equals("bottom")) {
                            String ICON = lc.getMODULE_ICON();
                            String ICON_ACTIVE = lc.getMODULE_ICON_ACTIVE();

                            String go_URL = Objects.requireNonNull(SplashActivity.map.get("FILE_SERVER")).getGO_URL();
                            // The active icon goes to mBusShow and the normal icon to
                            // mBusBottomButton, both under the FILE_SERVER base URL.
                            Glide.with(getApplicationContext()).load(go_URL + ICON_ACTIVE).into(mBusShow);
                            Glide.with(getApplicationContext()).load(go_URL + ICON).into(mBusBottomButton);
                            go_url = lc.getMODULE_URL();
                        } else {
                            showList.add(lc);
                        }
                    }
                    // A new adapter is built over showList itself, so click positions match the
                    // list.
                    HomeMenuAdapter adapter = new HomeMenuAdapter(ConvenienceQueryActivity.this);
                    adapter.setItemList(showList);
                    gridView.setAdapter(adapter);
                    gridView.setOnItemClickListener((parent, view, position, id) -> {
                        // positions is a group code, not a grid index. For example, "traffic"
                        // gives 3 and goes through the login and verification checks, while an
                        // unknown group gives -1 and opens directly.
                        int positions =0;
                        switch (showList.get(position).getMODULE_GROUP()) {
                            case "socialSecurity":
                                positions =0;
                                break;
                            case "healthInsurance":
                                positions =1;
                                break;
                            case "accumulationFund":
                                positions =2;
                                break;
                            case "traffic":
                                positions =3;
                                break;
                            default:
                                positions =-1;
                                break;
                        }
                        // Only the four query groups above require login and real-name verification
                        if(positions!=0&&positions!=1&&positions!=2&&positions!=3){
                            Intent intent = new Intent(ConvenienceQueryActivity.this, TeWebActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("model", showList.get(position));
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }else{
                            // Login is checked before verification: a user with no stored id goes
                            // to LoginActivity even if isVerify is true from earlier.
                            if (TextUtils.isEmpty(userId)) {
                                startActivity(new Intent(ConvenienceQueryActivity.this, LoginActivity.class));
                                return;
                            }
                            if (!isVerify) {
                                startActivity(new Intent(ConvenienceQueryActivity.this, CertificationTypeAc.class));
                                return;
                            }
                            // Passes the same "model" extra as the unchecked branch, once both
                            // checks have passed.
                            Intent intent = new Intent(ConvenienceQueryActivity.this, TeWebActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("model", showList.get(position));
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }

                    });
                }
            }

            @Override
            public void onFailure(Call<HomeResponse> call, Throwable t) {
                t.printStackTrace();
                // On failure, only a toast is shown; the grid gets no adapter from this call.
                Toast.makeText(ConvenienceQueryActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void initListener() {
        // Registers this activity as the bottom button's listener; onClick handles only that id.
        mBusBottomButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bus_bottom_button:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("name", "便民查询指南");
                // go_url is still null if no successful config response has arrived yet.
                intent.putExtra("go_url", go_url);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }
}
