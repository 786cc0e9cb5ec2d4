/*
 * Declares the Retrofit GET endpoints of the bus-information service, resolved against the base
 * URL set in BusApiManager. Each parameter becomes a query pair named by its @Query value, so
 * getNearestThreeStations sends its lng argument under the name "lon". The line methods take FLAG
 * and BUS_LINE_ID, and the arrival estimate adds STATION_ID and STRANK. Every method returns an
 * RxJava Observable, so the Retrofit instance must have the RxJava call adapter.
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

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Unlike the others, the nearest-stations path is not under yinchuanWeb, and its reply is a JSON
 * array decoded into a List rather than a single response object.
 */
public interface BusApiManagerService {
    //最近三站
    @GET("getstation3?")
    Observable<List<NearestThreeStationResponse>> getNearestThreeStations(@Query("lat") String lat,
                                                                          @Query("lon") String lng
    );


    //查询该站点的所有线
    @GET("yinchuanWeb/api/BusInfoService/queryBusStations.json?")
    Observable<SearchStationResponse> getSearchStationData(@Query("STATION_NAME") String querystation);


    //查询该路线的站点
    @GET("yinchuanWeb/api/BusInfoService/queryBusLines.json?")
    Observable<SearchLineResponse> getSearchLineData(@Query("BUS_LINE_NAME") String querystation);

    //路线站点信息
    @GET("yinchuanWeb/api/BusInfoService/queryBusLineInfo.json?")
    Observable<BusSiteResponse> getBusSiteLineInfo(@Query("FLAG") String flag,
                                                   @Query("BUS_LINE_ID") String id);

    //路线站点车辆信息
    @GET("yinchuanWeb/api/BusInfoService/getBusLineVehiclePos.json?")
    Observable<BusSitelineStatusResponse> getBusSiteLineStatus(@Query("FLAG") String flag,
                                                               @Query("BUS_LINE_ID") String id);

    //公交预计到站源
    @GET("yinchuanWeb/api/BusInfoService/getEstimatedTime.json?")
    Observable<BusSiteArriveInfoResponse> getBusSiteArriveInfo(@Query("FLAG") String flag,
                                                               @Query("STATION_ID") String stationId,
                                                               @Query("STRANK") String strank,
                                                               @Query("BUS_LINE_ID") String lineId);

    /**
     * Shares its path with getBusStationSearchLine below: the same STATION_NAME query is sent, and
     * only the bean that Gson fills differs.
     */
    @GET("yinchuanWeb/api/BusInfoService/queryBusLinesByStationName.json?")
    Observable<GetLineByStationResponse> getLineByStation(@Query("STATION_NAME") String stationName);

    //站点查询路过的公交线
    @GET("yinchuanWeb/api/BusInfoService/queryBusLinesByStationName.json?")
    Observable<BusStationSearchLineResponse> getBusStationSearchLine(@Query("STATION_NAME") String stationName);

}
