/*
 * Declares two form-encoded POST calls for a recycling service. One logs a collector in with ak,
 * stamp and hash fields, and the other places a one-key pickup order with a phone number, address
 * parts, number, memo and schedule. Both decode the reply into GarbageBean and return an
 * Observable.
 */
package com.jalmevik.jf.ui.Api;

import com.jalmevik.jf.ui.Bean.GarbageBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * The paths begin with "/", so Retrofit resolves them against the host root and drops any path
 * segments in the base URL.
 */
public interface GarbageApiManagerService {
    //回收员登录
    @FormUrlEncoded
    @POST("/Api/Opendev/login")
    Observable<GarbageBean> RecoveryVerification(@Field("ak") String ak,
                                                 @Field("stamp") String stamp,
                                                 @Field("hash") String hash);

    //预约方法
    @FormUrlEncoded
    @POST("/Api/Opendev/onekey_order")
    Observable<GarbageBean> RecoveryOrder(@Field("telephone") String telephone,
                                          @Field("province") String province,
                                          @Field("city") String city,
                                          @Field("district") String district,
                                          @Field("community") String community,
                                          @Field("number") String number,
                                          @Field("memo") String memo,
                                          @Field("schedule") String schedule);

}
