/*
 * Hosts the login and register pages in a swipeable pager with a two-tab indicator, and at start
 * fetches default configuration into the static map keyed by module group. initData builds both
 * fragments and wires the adapter and indicator. It also computes an MD5 token that is saved under
 * "token" and sent with the request, and the callback fills map. When a child screen returns with
 * Constant.COMMUNITY_CODE, the chosen cell id and name are sent on as a broadcast.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.utils.CrcUtil;
import com.jalmevik.jf.ui.Bean.InitInjectResponse;
import com.jalmevik.jf.ui.fragment.LoginFragment;
import com.jalmevik.jf.ui.fragment.RegisterFragment;
import com.jalmevik.jf.ui.global.Constant;
import com.jalmevik.jf.ui.unitWidget.ViewPagerIndicator;
import com.jalmevik.jf.utils.SharedPreferencesUtils;
import com.jalmevik.jf.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {
    ImageView mImageView;
    /**
     * Tab titles in the same order as mFragments: index 0 is login and index 1 is register.
     */
    private final List<String> mTitles = Arrays.asList("登录", "注册");

    private ViewPager mViewpager;
    private ViewPagerIndicator mViewPagerIndicator;
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * Shared config cache filled by the default-data response; a later bean with the same
     * MODULE_GROUP replaces the earlier one.
     */
    public static final Map<String,InitInjectResponse.ListConfigBean> map = new HashMap<>();

    @Override
    public int initContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initUi() {
        mImageView=findViewById(R.id.imageView);
        mViewpager = (ViewPager) findViewById(R.id.login_page_view_pager);
        mViewPagerIndicator = (ViewPagerIndicator) findViewById(R.id.indicator);

    }
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this,mImageView);
    }
    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The registration type comes from the HandStream extra and falls back to "normal" when
        // that extra is absent or empty.
        String type = intent.getStringExtra("HandStream");
        if (TextUtils.isEmpty(type)) {
            type = "normal";
        }

        LoginFragment loginFragment = new LoginFragment();
        RegisterFragment registerFragment = new RegisterFragment(type);

        mFragments.add(loginFragment);
        mFragments.add(registerFragment);

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };

        mViewPagerIndicator.setTabItemTitles(mTitles);
        mViewPagerIndicator.setVisibleTabCount(2);
        mViewpager.setAdapter(adapter);
        // Starts the indicator and the pager on page 0, the login page.
        mViewPagerIndicator.setViewPager(mViewpager, 0);

        String mdtoken = null;
        try {
            String token = Constant.getToken("dsfsd");
            mdtoken = CrcUtil.MD5(token);
        } catch (Exception e) {
            e.printStackTrace();

        }
        // If building the token threw, mdtoken is still null here, and that null is both saved and
        // sent.
        SharedPreferencesUtils.setPrefString(this,"token",mdtoken);
        getRetrofitService().getDefaultData(mdtoken, "dsfsd").enqueue(new Callback<InitInjectResponse>() {

            @Override
            public void onResponse(Call<InitInjectResponse> call, Response<InitInjectResponse> response) {

                // A response without a body leaves map unchanged.
                if (response.body() == null) {
                    return;
                }
                List<InitInjectResponse.ListConfigBean> listconfig1 = response.body().getListconfig();
                List<InitInjectResponse.ListConfigBean> listconfig = new ArrayList<>(listconfig1);

                // 按模块分组缓存配置
                for (InitInjectResponse.ListConfigBean bean : listconfig) {

                    String MODULE_GROUP = bean.getMODULE_GROUP();

                    map.put(MODULE_GROUP, bean);

                }

            }

            @Override
            public void onFailure(Call<InitInjectResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @Override
    protected void initListener() {

    }
    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {

    }
    @Override
    public void onBackPressed() {
        System.out.println("退出");
        finish();
    }


    @Override
    public void onClick(View v) {

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying Constant.COMMUNITY_CODE are relayed; such a result must come with
        // a data Intent, which is read directly.
        if (resultCode == Constant.COMMUNITY_CODE){

            String cell_id = data.getStringExtra("cell_id");
            String cell_name = data.getStringExtra("cell_name");

            Intent intent = new Intent();
            // The broadcast action is this activity's class name, so receivers registered for that
            // action get the cell id and name.
            intent.setAction("com.jalmevik.jf.ui.activity.LoginActivity");
            intent.putExtra("cell_id",cell_id);
            intent.putExtra("cell_name",cell_name);

            sendBroadcast(intent);
        }

    }
}
