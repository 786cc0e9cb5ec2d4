package com.jalmevik.jf.pay;

import java.util.ArrayList;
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
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 网络请求接口
 */
public interface RetrofitApi {

    /**
     * 获取验证码
     *
     * @param keyTime     　　时间戳
     * @param keyValidated 　　验证
     * @param phone        电话
     * @param mobile       电话
     * @return
     */
    @GET("/Xiao4rWS/profileService2/getVerifyCodeOfJSON")
    Call<String> getCode(@Query("phone") String phone, @Query("mobile") String mobile,
                         @Query("keyTime") String keyTime, @Query("keyValidate") String keyValidated);

    /**
     * 获取底部导航配置
     *
     * @return
     */
    @GET("guyuanapp_menu/2/{version}/menu.json")
    Call<ArrayList<Map<String, Object>>> getTabbar(@Path("version") String version);

    /**
     * 获取启动图广告
     *
     * @param ownerId    　　用户ID
     * @param positionId 　　城市列表版本号
     * @return
     */
    @GET("/Xiao4rWS/parkService2/getAdvertisementVS2")
    Call<String> getFullScreenAd(@Query("positionid") String positionId,
                                 @Query("ownerid") String ownerId);

    /**
     * 获取用户信息
     *
     * @param userId 　　用户ID
     * @param mobile 　　phone
     * @return
     */
    @GET("/Xiao4rWS/profileService2/getProfileByUserId")
    Call<List<Map<String, String>>> getProfile(@Query("userId") String userId, @Query("mobile") String mobile);

    /**
     * 登录
     *
     * @param map
     * @return
     */
    @GET("/Xiao4rWS/profileService2/loginV2")
    Call<String> loginV2(@QueryMap Map<String, String> map);

    /**
     * 发送身份证登录vts
     *
     * @param username
     * @param password
     * @param os
     * @param deviceToken
     * @return
     */
    @FormUrlEncoded
    @POST("/Xiao4rWS/profileService2/loginV2")
    Call<String> loginV2P(@Field("username") String username, @Field("password") String password,
                                @Field("os") String os, @Field("deviceToken") String deviceToken);

    /**
     * 老用户去绑定身份证接口vts
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/Xiao4rWS/profileService2/oldUserBindingPhoneVS2")
    Call<String> submitOldUser(@Field("phone") String phone, @Field("code") String code,
                                    @Field("username") String username, @Field("password") String password);

    /**
     * 新用户去绑定身份证接口
     *
     * @param phoneNum 　　phoneNum
     * @return
     */
    @GET("/Xiao4rWS/profileService2/getCodeForOldUserBindPhoneVS2")
    Call<String> sendCode(@Query("phone") String phoneNum);
    /**
     * 使用验证码登陆
     * phone 用户电话
     * code 验证码
     * regSource 注册来源
     *
     * @return
     */
    @GET("/Xiao4rWS/profileService2/getVerifyCodeSmsVS2")
    Call<String> useCodeLogin(@Query("phone") String phone, @Query("code") String code, @Query("regSource") String registerSource);
    /**
     * 忘记密码
     *
     * @param t　电话
     * @return
     */
    @FormUrlEncoded
    @POST("/Xiao4rWS/profileService2/updatePasswordByPhone")
    Call<String> sendCode2(@Field("phone") String t, @Field("code") String code,
                                 @Field("password") String pwd);
    /**
     * 忘记密码
     *
     * @param map　请求参数
     * @return
     */
    @GET("/Xiao4rWS/profileService2/getCodeSmsVS2")
    Call<String> getCodeByPhone(@QueryMap Map<String, String> map);

    /**
     * 保存订单
     *
     * @param outTradeNo 　　商户单号
     * @param prePayId    jsonstring
     * @return
     */
    @GET(".")
    Call<String> saveOrder(@Query("orderNo") String outTradeNo, @Query("prepayId") String prePayId);

    /**
     * 反馈
     *
     * @param mobile
     * @param fdcontext
     * @param userID jsonstring
     * @return
     */
    @GET("/Xiao4rWS/profileService2/feedBack")
    Call<String> feedBack(@Query("mobile") String mobile, @Query("fdcontext") String fdcontext,
                                @Query("userID") String userID,@Query("appVersion") String version);

    /**
     * 最新查询用户公积金
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/Xiao4rWS/publicQueryService2/newAccumulationFund")
    Call<String> getAccumulation(@Field("name") String name, @Field("password") String password,
                                       @Field("phoneNumber") String phone, @Field("verifyCode") String verifyCode,@Field("idCard") String idCard, @Field("cityCode") String cityCode,@Field("type") String type,@Field("key") String key);
    /**
     * 最新查询用户公积金
     *
     * @return
     */
    @GET("/Xiao4rWS/publicQueryService2/newAccumulationFund")
    Call<String> newAccumulationFund(@Query("phoneNumber") String phone,@Query("idCard") String idCard, @Query("cityCode") String cityCode,@Query("type") String type,@Query("key") String key);

    /**
     * 上传资格证照片，等信息
     *
     * @param partMap 上传支付单的基本信息 userId ： 用户id submitSubmissionTypeId :资格证类型id mobile :
     *                手机号码 submitPicContext: base64位编码的资料图 submitFormalName 资料名称
     * @return
     */
    @Multipart
    @POST("/Xiao4rWS/profileService2/updateProfileVS2")
    Call<String> register(@PartMap Map<String, RequestBody> partMap);

    /**
     * 发送用户信息 登陆使用
     *
     * @param partMap
     * @return
     */
    @Multipart
    @POST("verify/auth_with_openid_v2/")
    Call<String> sendServerLogin(@PartMap Map<String, RequestBody> partMap);

    /**
     * 发送用户信息 绑定使用
     *
     * @param phone       　　电话
     * @param openID      　　微信openID　或者qq openID　查　微信或者qq端的数据字典
     * @param nickName    　　用户昵称
     * @param accessToken 　　远程连接授权token
     * @param snsType     　　第三方SNS类型 查后台的枚举数据table: enum_type type_header: SNSType
     * @param deviceToken 　　apns推送
     * @param os          　　操作系统　 查后台的枚举数据table: enum_type type_header: osType
     * @return
     */
    @FormUrlEncoded
    @POST("verify/binduser_with_mobile")
    Call<String> bindPhone(@Field("phone") String phone, @Field("openID") String openID,
                                 @Field("nickname") String nickName, @Field("accessToken") String accessToken,
                                 @Field("SNType") String snsType, @Field("deviceToken") String deviceToken, @Field("os") String
                                             os);

    /**
     * 上传用户信息
     *
     * @param partMap
     * @return
     */
    @Multipart
    @POST("/Xiao4rWS/profileService2/updateProfile")
    Call<String> updateProfile(@PartMap Map<String, RequestBody> partMap);

    /**
     * 缴费记录
     *
     * @return
     */
    @GET("user/yibao_record/")
    Call<String> getRecordsOfConsumption();

    /**
     * 获取支付信息
     *
     * @param outTradeNo
     * @return
     */
    @POST("/order/create")
    Call<String> getPayMsg(@Query("orderNo") String outTradeNo);
    /**
     * 获取支付结果
     *
     * @param outTradeNo
     * @return
     */
    @POST("/notify/fromApp")
    Call<String> paySuccess(@Query("orderNo") String outTradeNo);
    /**
     * 驾驶证违章信息
     *
     * @param token
     * @param page
     * @param size
     * @return
     */
    @GET("Xiao4rWS/drvendorseService/vehundosurveils")
    Call<String> getStr(@Query("token") String token, @Query("page") String page, @Query("size") String size);

    /**
     * 获取缴费记录
     *
     * @param t
     * @return
     */
    @GET("user/shebao_id/")
    Call<String> sheBaoTest(@QueryMap Map<String, String> t);

    /**
     * 查询用户驾驶证信息
     *
     * @param token
     * @return
     */
    @GET("/Xiao4rWS/drvendorseService/drvvio")
    Call<String> getLicenseMsgString(@Query("token") String token);
    /**
     * 查询用户车辆违章信息
     *
     * @param token
     * @param page
     * @param size
     * @return
     */
    @GET("Xiao4rWS/drvendorseService/vehundosurveils")
    Call<String> getViolationUntreated2(@Query("token") String token, @Query("page") String page, @Query("size") String size);

    /**
     * 用户是否实名认证
     *
     * @param t
     * @return
     */
    @GET("/Xiao4rWS/realAuthCardService/realAuthStatus")
    Call<String> realAuthStatus(@Query("userid") String t);

    /**
     * 用户资格证类型等
     *
     * @param t
     * @return
     */
    @GET("/Xiao4rWS/profileService2/getSubmission")
    Call<String> getCertificatesList(@QueryMap Map<String, String> t);

    /**
     * 用户订单列表
     *
     * @param t
     * @return
     */
    @GET("/Xiao4rWS/profileService2/getOrder")
    Call<String> getOrderList(@QueryMap Map<String, String> t);
    /**
     * 获取首页配置信息
     *
     * @return
     */
    @GET()
    Call<String> getConfig(@Url String url);
    /**
     * 获取分享模板
     *
     * @return
     */
    @GET()
    Call<String> getShareTemplate(@Url String url);
    /**
     * 获取模块配置信息
     *
     * @param t
     * @return
     */
    @GET("/Xiao4rWS/systemService2/getAppConfigValuesList")
    Call<String> getModuleIcon(@QueryMap Map<String, String> t);
    /**
     * 检查更新
     *
     * @param t
     * @return
     */
    @GET("tools/appUpdate")
    Call<String> updateCheck(@QueryMap Map<String, String> t);
    /**
     * 获取天气
     *
     * @param t
     * @return
     */
    @GET("/api/v2/tools/weather/")
    Call<String> getWeather(@QueryMap Map<String, String> t);
    /**
     * 检测资格证是否绑定过
     *
     * @param phone
     * @param partyCardId
     * @return
     */
    @GET("/Xiao4rWS/parkService2/checkPhone")
    Call<String> checkPhone(@Query("phone") String phone, @Query("supe_uid") String partyCardId);

    /**
     * 获取非油渠道接口
     *
     * @return
     */
    @GET("guyuanapp_menu/2/{version}/vlc.json")
    Call<String> getTrafficTravelJson(@Path("version") String version);
    /**
     * 获取首页数据
     *
     * @return
     */
    @GET("guyuanapp_menu/2/{version}/module.json")
    Call<String> getHomeData(@Path("version") String version);
    /**
     * 获取个人中心数据
     *
     * @return
     */
    @GET("app_menu/2/{version}/personcenter.json")
    Call<String> getPersonUrl(@Path("version") String version);


}
