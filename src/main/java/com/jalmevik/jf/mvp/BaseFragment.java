/*
 * Base fragment that injects its presenter in onCreate with the application component. It also
 * builds two Retrofit services over ApiManager's shared client: the main server, and BASE_XS
 * without a jwt header. Unlike BaseActivity's main-server service, this one has only the Gson
 * converter.
 */
package com.jalmevik.jf.mvp;

import android.os.Bundle;

import com.jalmevik.jf.ui.Api.ApiManager;
import com.jalmevik.jf.ui.Api.ApiManagerService;
import com.jalmevik.jf.ui.fragment.BaseFrag;
import com.jalmevik.jf.ui.global.Constant;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * BaseFrag 加上注入：onCreate 里调用 setupComponent，在 initView 之前
 */
public abstract class BaseFragment extends BaseFrag {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after BaseFrag.onCreate, so whatever that sets up, softApplication included, is in
        // place before injection.
        setupComponent(softApplication.getApplicationComponent());
    }

    protected abstract void setupComponent(ApplicationComponent applicationComponent);

    //主服务器
    public ApiManagerService getRetrofitService() {
        return new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL)
                .client(ApiManager.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(ApiManagerService.class);
    }

    //官网接口（获取 jwt），不带 jwt header
    public ApiManagerService getRetrofitXS() {
        return new Retrofit.Builder()
                .baseUrl(Constant.BASE_XS)
                .client(ApiManager.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(ApiManagerService.class);
    }
}
