/*
 * Shows a grid of government-service modules taken from page config "PAGE_EASYGOV". setupComponent
 * injects a HomePresenter through Dagger. initData attaches this view to it and asks for the page
 * data with an MD5 token, and the presenter answers through success or onFailure. success fills
 * the grid. Both a grid tap and the query link first check login through a stored id, then open
 * TeWebActivity or WebActivity.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.jalmevik.jf.ui.unitWidget.NoSlidingGridView;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class ConvenientGovernmentActivity extends BaseActivity implements HomeContract.View, View.OnClickListener {

    /**
     * Page code sent as the third argument of getHomeData; the fourth argument is the same text
     * written as a literal.
     */
    private static final String cG_function_button = "PAGE_EASYGOV";


    @Inject
    HomePresenter homePresenter;

    private ArrayList<HomeResponse.ListConfigBean> listFunctionButtonBean;

    private HomeMenuAdapter menuAdapter;
    private NoSlidingGridView gridView;

    private ImageView mImageViewBack;

    private TextView titleTextView;
    private TextView queryTextView;

    private TitleBar mTitleBar;

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {
        // homePresenter stays null until this injection runs, and initData depends on it.
        DaggerHomePresenterComponent.builder().applicationComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build().inject(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_convenient_government;
    }

    @Override
    protected void initUi() {
        mTitleBar = findViewById(R.id.tb_convenient_goverment);
        mTitleBar.setTitle("便民政务");
        mTitleBar.setBack(true);

        titleTextView = (TextView) findViewById(R.id.title_text);
        queryTextView = (TextView) findViewById(R.id.run_query);
        mImageViewBack = (ImageView) findViewById(R.id.title_iv_back);
        titleTextView.setText("便民政务");
        queryTextView.setOnClickListener(this);
        mImageViewBack.setOnClickListener(this);

        gridView = (NoSlidingGridView) findViewById(R.id.gv_convenient_goverment);
    }

    @Override
    protected void initData() {

        // The view is attached before the request so the presenter can deliver success or
        // onFailure back to this activity.
        homePresenter.attachView(this);


        try {
            // If there is no INIT_USER entry, or computing the token throws, the catch prints the
            // error, no request is sent, and the grid stays empty.
            String token = CrcUtil.MD5(Constant.getToken(SplashActivity.map.get("INIT_USER").getGO_URL()));
            String initUser = SplashActivity.map.get("INIT_USER").getGO_URL();
            homePresenter.getHomeData(token, initUser, cG_function_button, "PAGE_EASYGOV");

        } catch (Exception e) {

            e.printStackTrace();
        }


    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_iv_back:
                finish();
                break;
            case R.id.run_query:
                // Login is judged at tap time, so a login made after the screen opened counts.
                if (!this.isLogin()) {
                    this.toLoginActivity();
                    return;
                }
                Intent intentQuery = new Intent(ConvenientGovernmentActivity.this, WebActivity.class);
                intentQuery.putExtra("name", "办件查询");
                startActivity(intentQuery);
                break;
        }
    }

    /**
     * The user counts as logged in when getXiao4Id returns a non-null value; null is passed as the
     * default when nothing is stored.
     */
    public boolean isLogin() {
        if (SharedPreferencesUtils.getXiao4Id(this, null) == null) {
            return false;
        } else {
            return true;
        }
    }

    public void toLoginActivity() {
        Intent loginIntent = new Intent(this, LoginActivity.class);
        startActivity(loginIntent);
    }


    @Override
    public void onFailure(Throwable e) {

    }

    @Override
    public void success(HomeResponse response, String type) {
        // A new list and adapter are built on each success, replacing any earlier ones.
        listFunctionButtonBean = new ArrayList<>();
        listFunctionButtonBean.addAll(response.getListconfig());
        for (HomeResponse.ListConfigBean lc : listFunctionButtonBean) {
            String MODULE_NAME = lc.getMODULE_NAME();
        }
        menuAdapter = new HomeMenuAdapter(ConvenientGovernmentActivity.this);
        menuAdapter.setItemList(listFunctionButtonBean);
        gridView.setAdapter(menuAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Login is checked before the item is looked up, so a logged-out tap only opens
                // LoginActivity.
                if (!isLogin()){
                    toLoginActivity();
                    return;
                }

                // position indexes listFunctionButtonBean directly, because the adapter was given
                // that same list.
                HomeResponse.ListConfigBean lc = listFunctionButtonBean.get(position);
                Intent intent = new Intent(ConvenientGovernmentActivity.this, TeWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("model",lc);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
}
