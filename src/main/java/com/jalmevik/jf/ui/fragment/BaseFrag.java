/*
 * Base fragment that inflates a subclass's layout once, keeps it across view recreations and
 * passes it to initView; it also offers factory methods that build Retrofit services. Each factory
 * call builds a new Retrofit instance. The token and jwt variants also build a fresh OkHttpClient,
 * whose interceptor reads the saved credential from SharedPreferences on every request and adds it
 * as a header. Subclasses supply setContentLayout and initView. softApplication is set in
 * onCreate, before any view exists.
 */
package com.jalmevik.jf.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.jalmevik.jf.mvp.MyApplication;
import com.jalmevik.jf.ui.Api.ApiManager;
import com.jalmevik.jf.ui.Api.ApiManagerService;
import com.jalmevik.jf.ui.Api.RetrofitApi;
import com.jalmevik.jf.ui.global.Constant;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public abstract class BaseFrag extends Fragment {

    protected MyApplication softApplication;
    public Activity mContext;
    private View view;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        softApplication = MyApplication.get(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // mContext is refreshed on every view creation, so it holds the current host activity even
        // when the cached view is reused.
        mContext = getActivity();
        // The view is kept after the first inflate, so later calls return the same instance and
        // skip initView; subclasses get initView only once per fragment instance.
        if (this.view == null) {
            // Inflating with a null parent means no container supplies LayoutParams, so the layout
            // root's own layout_width and layout_height are not applied.
            view = inflater.inflate(setContentLayout(savedInstanceState), null);
            ButterKnife.bind(view);
            if (view != null) {
                initView(view);
            }
        }
        return view;
    }

    //使用jwt请求的接口
    public ApiManagerService getRetrofitXSJwt() {
        // Targets BASE_XS with the jwt client, and adds the RxJava adapter so service methods can
        // return Observables as well as Calls.
        return new Retrofit.Builder()
                .baseUrl(Constant.BASE_XS)
                .client(genericClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiManagerService.class);
    }


    public RetrofitApi getRetrofitWithToken() {
        return new Retrofit.Builder()
                .baseUrl(Constant.TEST_BASE)
                .client(getClientWithToken())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(RetrofitApi.class);
    }

    //登录后token的请求方式，把token加入header里
    public OkHttpClient getClientWithToken() {
        // Connect and read timeouts are both one minute.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .addInterceptor(chain -> {
                    // The token is read inside the interceptor on each request, so a token saved
                    // after this client was built is still sent.
                    String token = SharedPreferencesUtils.getToken(getContext());
                    // A missing or empty token becomes an empty string, so the header is always
                    // added, empty when nothing is saved.
                    if (TextUtils.isEmpty(token)) {
                        token = "";
                    }
                    Request request = chain.request()
                            .newBuilder()
                            .addHeader("token", token)
                            .build();
                    return chain.proceed(request);
                })
                .build();
        return okHttpClient;
    }


    /**
     * Static and with no custom client or RxJava adapter, so it adds no token or jwt header. Gson
     * is registered before scalars and is tried first.
     */
    public static RetrofitApi getRetrofitApiOld() {
        //初始化网络框架
        return new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
                .create(RetrofitApi.class);
    }

    /**
     * Uses the client from ApiManager rather than a new one, so any headers come from that client
     * and not from this class.
     */
    public RetrofitApi getRetrofitApi() {
        return new Retrofit.Builder()
                .baseUrl(Constant.TEST_BASE)
                .client(ApiManager.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(RetrofitApi.class);
    }


    /**
     * Same setup as getRetrofitApiOld, but against BASE_URL2.
     */
    public static RetrofitApi getRetrofitApi2() {
        return new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL2)
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
                .create(RetrofitApi.class);
    }

    //登录后的请求接口，把jwt加入header里
    public OkHttpClient genericClient() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .addInterceptor(chain -> {
                    // Unlike the token client, the jwt is read without a Context and is sent under
                    // the jwt header name.
                    String jwt = SharedPreferencesUtils.getJWT();
                    if (TextUtils.isEmpty(jwt)) {
                        jwt = "";
                    }
                    Request request = chain.request()
                            .newBuilder()
                            .addHeader("jwt", jwt)
                            .build();
                    return chain.proceed(request);
                })
                .build();
        return okHttpClient;
    }

    /**
     * Receives the freshly inflated view, on the first onCreateView only.
     */
    protected abstract void initView(View view);


    /**
     * Returns the layout resource to inflate; it is consulted only while no view is cached.
     */
    public abstract int setContentLayout(Bundle savedInstanceState);

}
