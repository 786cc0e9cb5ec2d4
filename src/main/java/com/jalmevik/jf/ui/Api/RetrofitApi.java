/*
 * Declares the app's account, home-page, notice and configuration endpoints for Retrofit. Most
 * methods return a Call, which the caller must execute or enqueue itself. updatePhoto returns an
 * Observable, so it needs an RxJava call adapter on whatever Retrofit instance creates this
 * interface. Several methods post to api/user/update with different bodies: form fields for the
 * password, cellId, nickname or signature, and a multipart part map for a general update.
 */
package com.jalmevik.jf.ui.Api;

import com.jalmevik.jf.ui.Bean.AppAnnounceResponse;
import com.jalmevik.jf.ui.Bean.HandyBean;
import com.jalmevik.jf.ui.Bean.HomeAnnounceResponse;
import com.jalmevik.jf.ui.Bean.HomeResponse;
import com.jalmevik.jf.ui.Bean.InitInjectResponse;
import com.jalmevik.jf.ui.Bean.InitResponse;
import com.jalmevik.jf.ui.Bean.MineInformation;
import com.jalmevik.jf.ui.Bean.SigResponse;
import com.jalmevik.jf.ui.Bean.UpdatePhotoResponse;
import com.jalmevik.jf.ui.Model.BannerResponse;
import com.jalmevik.jf.ui.Model.CheckResponse;
import com.jalmevik.jf.ui.Model.IndexResponse;
import com.jalmevik.jf.ui.Model.LoginResp;
import com.jalmevik.jf.ui.Model.ManyResponse;
import com.jalmevik.jf.ui.Model.RegisterResp;
import com.jalmevik.jf.ui.Model.UserInfoResp;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

public interface RetrofitApi {
    /**
     * Interface fields are implicitly public static final compile-time constants, so they can be
     * joined into annotation values. For example, getIndex("x") requests
     * api/modules/getIndex?clientType=android&version=2.0.0&position=x.
     */
    String version = "2.0.0";
    String clientType = "android";

    //注册的手机号是否被注册
    @FormUrlEncoded
    @POST("api/user/isReg?")
    Call<CheckResponse> whetherRegistered(@Field("phone") String phone);

    // 注册

    @FormUrlEncoded
    @POST("api/user/register?")
    Call<RegisterResp> register(@Field("phone") String phone,
                                @Field("cellId") String cellId,
                                @Field("code") String code,
                                @Field("password") String password);

    //获取验证码
    @GET("api/user/sendSmsCode")
    Call<CheckResponse> getCode(@Query("phone") String phone);

    //登录
    @FormUrlEncoded
    @POST("api/user/loginByCode?")
    Call<LoginResp> loginByCode(@Field("phone") String phone,
                                @Field("code") String code);

    //注销用户
    @POST("api/user/loginOut?")
    Call<CheckResponse> loginOut();

    /**
     * Same path as the update overloads, sending only userId and password as form fields.
     */
    @FormUrlEncoded
    @POST("api/user/update?")
    Call<CheckResponse> updatePwd(@Field("userId") String userId, @Field("password") String password);

    /**
     * Each map entry becomes one multipart part named by its key, with the RequestBody giving its
     * content and media type. It overloads the two-String form update by parameter types.
     */
    @Multipart
    @POST("api/user/update?")
    Call<CheckResponse> update(@PartMap Map<String, RequestBody> params);

    //上传图片
    @Multipart
    @POST("appinit/getAppuserinfo.do?")
    Observable<UpdatePhotoResponse> updatePhoto(@PartMap Map<String, RequestBody> params);

    //更新cellID
    @FormUrlEncoded
    @POST("api/user/update?")
    Call<CheckResponse> update(@Field("cellId") String cellId,
                               @Field("userId") String useId);
    //更新NickName
    @FormUrlEncoded
    @POST("api/user/update?")
    Call<CheckResponse> updateNickName(@Field("username") String username,
                                       @Field("userId") String userId,
                                       @Field("nickName") String nickName);
    //更新QM
    @FormUrlEncoded
    @POST("api/user/update?")
    Call<CheckResponse> updateQM(@Field("username") String username,
                                       @Field("userId") String userId,
                                       @Field("gxqm") String qm);

    /**
     * Posts an empty body; unlike getInfo it sends no userId, yet it decodes into the same
     * UserInfoResp.
     */
    @POST("api/user/getUserInfoByToken?")
    Call<UserInfoResp> getInfoWithToken();

    @FormUrlEncoded
    @POST("api/user/getUserInfo?")
    Call<UserInfoResp> getInfo(@Field("userId") String userId);

    /**
     * Sends only the phone number and reads a plain CheckResponse.
     */
    @FormUrlEncoded
    @POST("api/user/testToken?")
    Call<CheckResponse> testToken(@Field("phone") String phone);

    /**
     * The fixed clientType and version stay in the path, and Retrofit appends the position query
     * after them.
     */
    @GET("api/modules/getIndex?clientType=" + clientType + "&version=" + version)
    Call<IndexResponse> getIndex(@Query("position") String position);

    /**
     * Builds the same kind of URL as getIndex but on the getMany endpoint, with ManyResponse as
     * the result.
     */
    @GET("api/modules/getMany?clientType=" + clientType + "&version=" + version)
    Call<ManyResponse> getMany(@Query("position") String position);

    /**
     * The caller's type argument is sent under the query name "position".
     */
    @GET("api/banners/get?clientType=" + clientType + "&version=" + version)
    Call<BannerResponse> getBannerNew(@Query("position") String type);

    /**
     * Takes no arguments; every value comes from the fixed clientType and version in the path.
     */
    @GET("api/appNotice/getList?clientType=" + clientType + "&version=" + version)
    Call<AppAnnounceResponse> getHomeAnnounce();
    /**
     * Returns the same AppAnnounceResponse type as getHomeAnnounce, but from a different path
     * filtered by typeinfo and without the fixed clientType and version.
     */
    @GET("api/notice/getList")
    Call<AppAnnounceResponse> getList(@Query("typeinfo") String typeinfo);

    //获取签名
    @GET("apphttp/genSig.do?")
    Call<SigResponse> getSig(@Query("identifier") String identifier,
                             @Query("expire") String expire);

//初始化相关地址
    @GET("app_menu/2/2.0.0/appConfig.json")
    Call<InitInjectResponse> doInit();
    /**
     * Fetches the same configuration file as doInit but decodes it into InitResponse. Gson skips
     * JSON fields that the chosen bean does not declare.
     */
    @GET("app_menu/2/2.0.0/appConfig.json")
    Call<InitResponse> appInit();

    //登陆
    @FormUrlEncoded
    @POST("api/user/login?")
    Call<LoginResp> loginByPwd(@Field("phone") String phone,
                               @Field("password") String password);

    /**
     * Sends the same three form fields as getBanner but to mobileConfig rather than
     * mobileConfig.do; both decode into HomeResponse.
     */
    @FormUrlEncoded
    @POST("appinit/mobileConfig?")
    Call<HomeResponse> getModel(@Field("FKEY") String fkey,
                                @Field("USERNAME") String username,
                                @Field("MODULE_GROUP") String groupId);

    /**
     * Sends the user name, user id and key as query parameters of a GET.
     */
    @GET("app/getApppageuser.do?")
    Call<MineInformation> getMineInfo(@Query("USERNAME") String username,
                                      @Query("USER_ID") String userId,
                                      @Query("FKEY") String fkey);

    /**
     * The reply is a top-level JSON array, so it is decoded into a List of HandyBean.
     */
    @GET("zhjf/zhjfHandyService.json")
    Call<List<HandyBean>> getHandy();

    @FormUrlEncoded
    @POST("appinit/mobileConfig.do?")
    Call<HomeResponse> getBanner(@Field("FKEY") String fkey,
                                 @Field("USERNAME") String username,
                                 @Field("MODULE_GROUP") String groupId);

    //app信息通告
    @FormUrlEncoded
    @POST("app/getApppageinfo?")
    Call<HomeAnnounceResponse> getHomeAnnounceData(@Field("USERNAME") String username,
                                               @Field("sign") String sign,
                                               @Field("currentPage") String currentPage,
                                               @Field("showCount") String showCount,
                                               @Field("BELONG") String belong,
                                               @Field("TYPEINFO") String typeinfo);
}
