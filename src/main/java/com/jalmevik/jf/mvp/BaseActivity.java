/*
 * Base screen. onCreate runs fixed steps in order: the layout from initContentView, injection with
 * the application component, initUi, the status bar, initData, then initListener. Each later step
 * can rely on what the earlier ones set up. The class also builds Retrofit services, one new
 * Retrofit instance per getter call, each aimed at a base URL from Constant with Gson conversion
 * and RxJava call adapters. Two of them use their own clients, which add a header read on each
 * request: the stored token or the stored JWT, sent as an empty string when none is stored.
 */
package com.jalmevik.jf.mvp;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.jalmevik.jf.ui.Api.ApiManager;
import com.jalmevik.jf.ui.Api.ApiManagerService;
import com.jalmevik.jf.ui.Api.RetrofitApi;
import com.jalmevik.jf.ui.global.Constant;
import com.jalmevik.jf.utils.SharedPreferencesUtils;
import com.jalmevik.jf.utils.StatusBarUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 所有界面的基类。onCreate 的顺序：布局、注入、initUi、状态栏、initData、initListener
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView gets a layout resource id here, so initContentView must return one.
        setContentView(initContentView());
        // 注入在 initUi 之前，子类在 initUi 里就会用到注入的 presenter
        setupComponent(MyApplication.get(this).getApplicationComponent());
        initUi();
        // 状态栏在 initUi 之后，子类用 initUi 里找到的控件
        setStatusBar();
        // Data loading comes after views and status bar are set, and listeners come last, once
        // everything they touch exists.
        initData();
        initListener();
    }

    protected void setStatusBar() {
        // The default makes the status bar transparent. Subclasses override this to change it.
        StatusBarUtil.setTransparent(this);
    }

    /**
     * 布局id
     */
    public abstract int initContentView();

    protected abstract void initUi();

    protected abstract void initData();

    protected abstract void initListener();

    /**
     * 在这里用 Dagger 组件注入 presenter
     */
    protected abstract void setupComponent(ApplicationComponent applicationComponent);

    /**
     * Redeclared abstract so every screen must handle clicks itself, since the base implements
     * View.OnClickListener.
     */
    @Override
    public abstract void onClick(View v);

    //主服务器
    public ApiManagerService getRetrofitService() {
        // The scalars converter comes before Gson, so String return types get the raw body and
        // other types are parsed as JSON. Only this service adds it.
        return new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL)
                .client(ApiManager.getOkHttpClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(ApiManagerService.class);
    }

    //静态资源（初始化配置）
    public RetrofitApi getRetrofitApiH5Base() {
        return new Retrofit.Builder()
                .baseUrl(Constant.H5_BASE)
                .client(ApiManager.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(RetrofitApi.class);
    }

    //新接口
    public RetrofitApi getRetrofitServiceTest() {
        return new Retrofit.Builder()
                .baseUrl(Constant.TEST_BASE)
                .client(ApiManager.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(RetrofitApi.class);
    }

    //登录后的新接口，header 里带 token
    public RetrofitApi getRetrofitWithToken() {
        // Same TEST_BASE as getRetrofitServiceTest, but its client adds the token header.
        return new Retrofit.Builder()
                .baseUrl(Constant.TEST_BASE)
                .client(getClientWithToken())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(RetrofitApi.class);
    }

    //使用jwt请求的接口
    public ApiManagerService getRetrofitXSJwt() {
        // BASE_XS with the client that adds the jwt header.
        return new Retrofit.Builder()
                .baseUrl(Constant.BASE_XS)
                .client(genericClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(ApiManagerService.class);
    }

    //官网静态资源（zhjf/...json）
    public ApiManagerService getRetrofitH5XS() {
        // Delegates entirely, so both names give the same static-resource service.
        return getRetrofitServiceStatic();
    }

    public ApiManagerService getRetrofitServiceStatic() {
        return new Retrofit.Builder()
                .baseUrl(Constant.serverUrl(Constant.XIAO4R_STATIC))
                .client(ApiManager.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(ApiManagerService.class);
    }

    /**
     * 腾讯定位地址
     */
    public ApiManagerService getRetrofitTen() {
        return new Retrofit.Builder()
                .baseUrl(Constant.serverUrl("https://apis.map.qq.com"))
                .client(ApiManager.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(ApiManagerService.class);
    }

    public OkHttpClient getClientWithToken() {
        // A separate client built on every call, with 1-minute connect and read timeouts, instead
        // of ApiManager.getOkHttpClient().
        return new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .addInterceptor(chain -> {
                    // Read inside the interceptor, so each request sends the token stored at send
                    // time, even one saved after the service was built.
                    String token = SharedPreferencesUtils.getToken(this);
                    // A missing token is sent as an empty header, since OkHttp rejects a null
                    // header value.
                    if (TextUtils.isEmpty(token)) {
                        token = "";
                    }
                    Request request = chain.request().newBuilder()
                            .addHeader("token", token)
                            .build();
                    return chain.proceed(request);
                })
                .build();
    }

    public OkHttpClient genericClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .addInterceptor(chain -> {
                    // Same pattern for the JWT, which is read from storage without a Context.
                    String jwt = SharedPreferencesUtils.getJWT();
                    if (TextUtils.isEmpty(jwt)) {
                        jwt = "";
                    }
                    Request request = chain.request().newBuilder()
                            .addHeader("jwt", jwt)
                            .build();
                    return chain.proceed(request);
                })
                .build();
    }
}
