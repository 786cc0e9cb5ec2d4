/*
 * Gives static access to the recycling service calls. A static initializer builds one Retrofit,
 * with Gson conversion, the RxJava call adapter and an OkHttp client carrying a logging
 * interceptor. It creates GarbageApiManagerService from that Retrofit once, when the class loads.
 * The static methods pass their arguments straight to the service and return its Observable, so no
 * request goes out until a caller subscribes.
 */
package com.jalmevik.jf.ui.Api;

import com.jalmevik.jf.ui.Bean.GarbageBean;
import com.jalmevik.jf.ui.global.Constant;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

/**
 * 垃圾回收接口：和 BusApiManager 一样，类加载时建好一个 Retrofit 和 GarbageApiManagerService，
 * 下面的静态方法都走它
 */
public class GarbageApiManager {

    private static final Retrofit retrofit;
    /**
     * Public, so callers can also use the service directly rather than through the wrappers below.
     */
    public static final GarbageApiManagerService mGarbageApiManagerService;

    static {
        // GarbageApiManagerService 的路径以 "/" 开头，只取这里的协议和主机
        retrofit = new Retrofit.Builder()
                .baseUrl(Constant.serverUrl("https://recycle.garbage.example/"))
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mGarbageApiManagerService = retrofit.create(GarbageApiManagerService.class);
    }

    /**
     * 添加OkHttp拦截器
     */
    private static OkHttpClient getOkHttpClient() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
            }
        });
        // At BODY level the interceptor passes full request and reply headers and bodies to the
        // logger above.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(interceptor);
        return builder.build();
    }

    //回收员登录
    public static Observable<GarbageBean> verification(String ak, String stamp, String hash) {
        // The three strings go through unchanged and in the same order.
        return mGarbageApiManagerService.RecoveryVerification(ak, stamp, hash);
    }

    //一键预约
    public static Observable<GarbageBean> order(String telephone, String province, String city, String district,
                                                String community, String number, String memo, String schedule) {
        // All eight strings go through in this order. Swapping two of them still compiles but
        // sends each value under the wrong parameter.
        return mGarbageApiManagerService.RecoveryOrder(telephone, province, city, district, community, number, memo, schedule);
    }
}
