/*
 * Provides the base screen for the party pages. onCreate applies the theme and a transparent
 * status bar, sets the layout returned by initContentView, then calls initUi and initData in that
 * order. Subclasses can therefore bind views in initUi and rely on them in initData. It also
 * builds Retrofit services for several base URLs, each with a Gson converter and an RxJava call
 * adapter, and every getter builds a new Retrofit instance per call. One service uses a client
 * that adds a jwt header read from stored preferences.
 */
package com.jalmevik.jf.ui.party;

import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Api.ApiManager;
import com.jalmevik.jf.ui.Api.ApiManagerService;
import com.jalmevik.jf.ui.global.Constant;
import com.jalmevik.jf.utils.SharedPreferencesUtils;
import com.jalmevik.jf.utils.StatusBarUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class PartyBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView, so the layout inflates with it.
        setTheme(R.style.AppTheme);
        setStatusBar();
        setContentView(initContentView());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.umeng.message.example.action.UPDATE_STATUS");
        // initUi runs before initData, so views bound there already exist when data loading
        // starts.
        initUi();
        initData();
    }

    /**
     * Subclasses may override this to change status bar handling; it runs before the layout is
     * set.
     */
    protected void setStatusBar() {
        StatusBarUtil.setTransparent(this);
    }

    public ApiManagerService getHisApiService() {
        return new Retrofit.Builder()
                .baseUrl(Constant.HIS_BASE)
                .client(ApiManager.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(ApiManagerService.class);
    }

    public ApiManagerService getRetrofitService() {
        return new Retrofit.Builder()
                .baseUrl(Constant.PARTY_BASE)
                .client(ApiManager.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(ApiManagerService.class);
    }

    /**
     * Service whose requests carry the stored jwt header.
     */
    public ApiManagerService getRetrofitXSJwt() {
        return new Retrofit.Builder()
                .baseUrl(Constant.BASE_XS)
                .client(genericClient())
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

    /**
     * Client for getRetrofitXSJwt; connect and read timeouts are both one minute.
     */
    public OkHttpClient genericClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES) //设置超时
                .readTimeout(1, TimeUnit.MINUTES) //设置读取超时
                .addInterceptor(chain -> {
                    //添加头部
                    String user_jwt = SharedPreferencesUtils.getJWT();
                    String token;
                    // A missing or empty stored jwt is sent as an empty header value rather than
                    // leaving the header out.
                    if (TextUtils.isEmpty(user_jwt)) {
                        token = "";
                    } else {
                        token = user_jwt;
                    }

                    Request.Builder builder = chain
                            .request().newBuilder()
                            .addHeader("jwt", token);
                    Request mRequest = builder.build();
                    // The interceptor reads the preference on every request, so a jwt saved after
                    // the client was built is still picked up.
                    Response response = chain.proceed(mRequest);
                    return response;
                }).build();
    }

    public abstract int initContentView();

    protected abstract void initUi();

    protected abstract void initData();
}
