/*
 * Wraps the bus-information web service in static calls. The static initializer runs once, when
 * the class is first used, and does two things. It builds a single Retrofit instance, whose base
 * URL is a fixed address passed through Constant.serverUrl, over an OkHttp client from
 * getOkHttpClient. It then creates the BusApiManagerService proxy from that instance. Each public
 * method passes its arguments unchanged to the matching proxy method and returns its Observable,
 * and with the RxJava adapter the HTTP request runs only when that Observable is subscribed.
 */
package com.jalmevik.jf.ui.Api;

import com.jalmevik.jf.ui.Bean.BusSiteArriveInfoResponse;
import com.jalmevik.jf.ui.Bean.BusSiteResponse;
import com.jalmevik.jf.ui.Bean.BusSitelineStatusResponse;
import com.jalmevik.jf.ui.Bean.BusStationSearchLineResponse;
import com.jalmevik.jf.ui.Bean.GetLineByStationResponse;
import com.jalmevik.jf.ui.Bean.NearestThreeStationResponse;
import com.jalmevik.jf.ui.Bean.SearchLineResponse;
import com.jalmevik.jf.ui.Bean.SearchStationResponse;
import com.jalmevik.jf.ui.global.Constant;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

public class BusApiManager {

    private static final Retrofit retrofit;
    public static final BusApiManagerService mBusApiManagerService;

    static {

        // The Gson converter turns JSON bodies into the response beans. The RxJava adapter is what
        // lets the service interface return Observable rather than Call, so without it those
        // methods could not be served.
        retrofit = new Retrofit.Builder()
                .baseUrl(Constant.serverUrl("https://bus.nxshzs.com/"))
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mBusApiManagerService = retrofit.create(BusApiManagerService.class);
    }

    /**
     * 添加OkHttp拦截器
     */
    private static OkHttpClient getOkHttpClient() {
        // BODY level formats headers and bodies for logging, but the Logger below has an empty log
        // method, so every message is dropped and nothing is printed.
        HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.BODY;
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
            }
        });
        interceptor.setLevel(logLevel);
        //拦截器添加顺序有关系
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The logger is added with addInterceptor, so it is an application interceptor and runs
        // once per call, outside OkHttp's own network handling.
        builder.addInterceptor(interceptor);
        return builder.build();
    }

    //用Retrofit+RxJava组合,获得最近的三个站
    public static Observable<List<NearestThreeStationResponse>> getNearestThreeStations(String lat, String lng) {
        return mBusApiManagerService.getNearestThreeStations(lat, lng);
    }

    //查询该站点的所有线
    public static Observable<SearchStationResponse> getSearchStationData(String stationName) {
        return mBusApiManagerService.getSearchStationData(stationName);
    }

    //查询该路线的站点
    public static Observable<SearchLineResponse> getSearchLineData(String lineName) {
        return mBusApiManagerService.getSearchLineData(lineName);
    }

    //路线站点信息
    public static Observable<BusSiteResponse> getBusSiteLineInfo(String flag, String id) {
        return mBusApiManagerService.getBusSiteLineInfo(flag, id);
    }

    //获取路线上数据
    public static Observable<BusSitelineStatusResponse> getBusSiteLineStatus(String flag, String id) {
        return mBusApiManagerService.getBusSiteLineStatus(flag, id);
    }

    //获取路线的到站信息数据
    public static Observable<BusSiteArriveInfoResponse> getBusSiteArriveInfo(String flag, String stationId, String strank, String lineId) {
        return mBusApiManagerService.getBusSiteArriveInfo(flag, stationId, strank, lineId);
    }

    /**
     * Goes to the same endpoint as getBusStationSearchLine but decodes the reply into
     * GetLineByStationResponse.
     */
    public static Observable<GetLineByStationResponse> getLineByStation(String stationName) {
        return mBusApiManagerService.getLineByStation(stationName);
    }

    public static Observable<BusStationSearchLineResponse> getBusStationSearchLine(String stationName) {
        return mBusApiManagerService.getBusStationSearchLine(stationName);
    }
}
