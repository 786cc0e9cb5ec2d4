/*
 * Defines the Retrofit HTTP contract for the app's back-end calls: sign-in, registration and
 * verification-code checks, home and module configuration, community search, alarm reports with
 * image uploads, favourites, dog licence records, real-name and face certification, party-building
 * queries and map lookups. Each method's annotations set its HTTP method, path and encoding, and
 * the registered converter parses the reply into the declared type. A Call result is run by the
 * caller with execute or enqueue. An rx.Observable result needs an RxJava 1 call adapter and sends
 * nothing until it is subscribed. Several paths, such as appinit/mobileConfig.do and
 * app/getAppchaoyangreport.do, are reached by more than one method, differing only in parameters,
 * encoding or wrapper.
 */
package com.jalmevik.jf.ui.Api;

import com.jalmevik.jf.livingFace.FaceContrast;
import com.jalmevik.jf.livingFace.Manual;
import com.jalmevik.jf.livingFace.RealNameInfo;
import com.jalmevik.jf.livingFace.UnionCertificationBean;
import com.jalmevik.jf.ui.Bean.CertModularBean;
import com.jalmevik.jf.ui.Bean.CodeLoginBean;
import com.jalmevik.jf.ui.Bean.CodeLoginEntity;
import com.jalmevik.jf.ui.Bean.CollectionDeleteResponse;
import com.jalmevik.jf.ui.Bean.CollectionResponse;
import com.jalmevik.jf.ui.Bean.CommitteeBean;
import com.jalmevik.jf.ui.Bean.CommunityPeopleResponse;
import com.jalmevik.jf.ui.Bean.DogLicenseResultBean;
import com.jalmevik.jf.ui.Bean.FiveLocationBean;
import com.jalmevik.jf.ui.Bean.FuzzyRetrievalResponse;
import com.jalmevik.jf.ui.Bean.GeoCoderResponse;
import com.jalmevik.jf.ui.Bean.GetLocationResponse;
import com.jalmevik.jf.ui.Bean.HomeAnnounceResponse;
import com.jalmevik.jf.ui.Bean.HomeHotResponse;
import com.jalmevik.jf.ui.Bean.HomeResponse;
import com.jalmevik.jf.ui.Bean.HospitalBean;
import com.jalmevik.jf.ui.Bean.HouseCommitteeBean;
import com.jalmevik.jf.ui.Bean.InitInjectResponse;
import com.jalmevik.jf.ui.Bean.JwtBody;
import com.jalmevik.jf.ui.Bean.LoginInfo;
import com.jalmevik.jf.ui.Bean.LoginResponse;
import com.jalmevik.jf.ui.Bean.MineInformation;
import com.jalmevik.jf.ui.Bean.MoreResponse;
import com.jalmevik.jf.ui.Bean.MyCommunityResponse;
import com.jalmevik.jf.ui.Bean.MyReportListBean;
import com.jalmevik.jf.ui.Bean.OutbreakBean;
import com.jalmevik.jf.ui.Bean.PartBranchBean;
import com.jalmevik.jf.ui.Bean.PartyBranchIntroduce;
import com.jalmevik.jf.ui.Bean.PartyMemberBean;
import com.jalmevik.jf.ui.Bean.PartyMemberStyle;
import com.jalmevik.jf.ui.Bean.PropertyBean;
import com.jalmevik.jf.ui.Bean.RechargeBean;
import com.jalmevik.jf.ui.Bean.RegisterResponse;
import com.jalmevik.jf.ui.Bean.ReportContentResponse;
import com.jalmevik.jf.ui.Bean.ResetPasswordResponse;
import com.jalmevik.jf.ui.Bean.RewardBean;
import com.jalmevik.jf.ui.Bean.SearchResponse;
import com.jalmevik.jf.ui.Bean.SubmitResponse;
import com.jalmevik.jf.ui.Bean.SuggestionResponse;
import com.jalmevik.jf.ui.Bean.SuspectBean;
import com.jalmevik.jf.ui.Bean.ThirdPartLoginBean;
import com.jalmevik.jf.ui.Bean.ThirdPartRegisterBean;
import com.jalmevik.jf.ui.Bean.UpdatePhotoResponse;
import com.jalmevik.jf.ui.Bean.VerificationBean;
import com.jalmevik.jf.ui.Model.DogConfigBean;
import com.jalmevik.jf.ui.party.ActivitiesBean;
import com.jalmevik.jf.ui.party.CommonResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit builds the implementation from this interface at run time, so the field and query names
 * sent come only from the annotation strings, not from the Java parameter names. Overloads such as
 * getCode, getAnnounce, getHomeData, modifyCellId and getPartyMember are told apart only by their
 * parameter lists, so a new method reusing a name must differ in parameter types. Paths starting
 * with "/" resolve against the host root of the base URL and drop its path, while the other paths
 * are appended to the base URL's path.
 */
public interface ApiManagerService {

    /**
     *手机号校验
     */
    @GET("appinit/getAppregister.do?")
    Call<RegisterResponse> checkCode(@Query("USERNAME") String username, @Query("PHONE") String phone,
                                     @Query("CheckCode") String checkCode, @Query("FKEY") String FKEY);

    /**
     *重置密码
     */
    @FormUrlEncoded
    @POST("appinit/getAppusereditpwd.do?")
    Observable<ResetPasswordResponse> resetPassword(@Field("USERNAME") String username, @Field("PHONE") String phone,
                                                @Field("FKEY") String FKEY, @Field("PASSWORD") String PASSWORD,
                                                @Field("forgetPassword") String forgetPassword, @Field("CheckCode") String checkCode);

    /**
     *老用户登录
     */
    @FormUrlEncoded
    @POST("appinit/getApplogin.do?")
    Call<LoginResponse> userLogin(@Field("USERNAME") String username, @Field("PASSWORD") String psd);
    /**
     *老用户手机登陆
     */
    @FormUrlEncoded
    @POST("appinit/appSuperLogin.do?")
    Call<CodeLoginEntity> loginByCode(@Field("PHONE") String username, @Field("CheckCode") String CheckCode);

    /**
     *老用户登录
     */
    @FormUrlEncoded
    @POST("appinit/appSuperLogin.do?")
    Call<CodeLoginBean> getCode(@Field("PHONE") String username, @Field("Code") String psd);

    /**
     *获取注册验证码
     */
    @GET("appinit/getAppregister.do?")
    Call<RegisterResponse> getCode(@Query("USERNAME") String username, @Query("PHONE") String phone,
                                   @Query("Code") String code, @Query("FKEY") String FKEY);

    /**
     *校验手机号
     */
    @FormUrlEncoded
    @POST("appother/getApphasp.do?")
    Call<VerificationBean> verification(@Field("FKEY") String FKEY, @Field("USERNAME") String username, @Field("PHONE") String PHONE);


    /**
     *注册
     */
    @FormUrlEncoded
    @POST("appinit/getAppregister.do?")
    Call<SubmitResponse> register(@Field("USERNAME") String username, @Field("PHONE") String phone,
                                        @Field("FKEY") String FKEY, @Field("PASSWORD") String PASSWORD, @Field("CELL_ID") String CELL_ID,
                                        @Field("CheckCodeEnd") String CheckCodeEnd);
    /**
     *获取jwt
     */
    @FormUrlEncoded
    @POST("api/v2/verify/auth_with_username_or_phone_without_password/")
    Call<JwtBody> getJwt(@Field("username_or_phone") String name);

    /**
     * 获取物业信息
     */
    @FormUrlEncoded
    @POST("app/getPropertyPage.do?")
    Call<PropertyBean> getPropertyMsg(@Field("USERNAME") String username, @Field("CELL_ID") String CELL_ID);

    /**
     * 获取首页配置项
     */
    @FormUrlEncoded
    @POST("appinit/mobileConfig.do?")
    Call<HomeResponse> getModel(@Field("FKEY") String FKEY, @Field("USERNAME") String username, @Field("MODULE_GROUP") String MODULE_GROUP);

    /**
     * Reaches the same login path as userLogin, getUserDataED and getUserDatas, but sends the
     * whole LoginInfo object as a request body built by the registered converter instead of as
     * form fields. The Content-Type header labels that body as JSON, so the converter in use must
     * produce JSON for the label to be accurate. The header annotation and the line comment below
     * it both sit in the same annotation list, so the header still applies to this method. The
     * request goes out only once the Observable is subscribed.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    //用户登录
    @POST("appinit/getApplogin.do?")
    Observable<LoginResponse> getUserData(@Body LoginInfo loginInfo);

    /**
     * 搜索小区
     */
    @GET("appinit/getAppregion.do?")
    Call<FiveLocationBean> searchCommunity(@Query("USERNAME") String username, @Query("sign") String sign,
                                           @Query("CELL_SHORT") String CELL_SHORT);

    /**
     * 获取附近的小区
     */
    @FormUrlEncoded
    @POST("appinit/getAppcelldistance.do?")
    Call<FiveLocationBean> getLocationTen(@Field("FKEY") String FKEY, @Field("USERNAME") String username, @Field("LATITUDE") String LATITUDE, @Field("LONGITUDE") String LONGITUDE);

    /**
     * 银联认证
     */
    @POST("/certification/unionpay/certification4xiao4r")
    Call<UnionCertificationBean> unionCertification(@Query("bankcardNo") String bankcardNo, @Query("idcard") String idcard,
                                                    @Query("name") String name, @Query("phone") String phone);

    /**
     * 首页公告
     */
    @FormUrlEncoded
    @POST("app/getApppageinfo?")
    Call<HomeAnnounceResponse> getAnnounce(@Field("FKEY") String FKEY, @Field("USERNAME") String username,
                                           @Field("sign") String sign, @Field("currentPage") String currentPage,
                                           @Field("showCount") String showCount);

    /**
     * 查询疫情登记记录
     */
    @GET("appother/getRecordTheOutbreak")
    Call<OutbreakBean> postPhone(@Query("title") String username, @Query("query_phone") String query_phone, @Query("query_car_num") String query_car_num);


    /**
     * 获取线索列表
     */
    @FormUrlEncoded
    @POST("/app/getClue.do?")
    Call<SuspectBean> getSuspectList(@Field("USERNAME") String username, @Field("currentPage") String currentPage,
                                           @Field("showCount") String showCount);


    /**
     * 首页公告
     */
    @GET("app/getApppageinfo?sign=cell&currentPage=1&showCount=20&TYPEINFO=CELL")
    Call<HomeAnnounceResponse> getAnnounce(@Query("USERNAME") String USERNAME, @Query("BELONG") String BELONG);

    /**
     * 获取首页配置项
     */
    @FormUrlEncoded
    @POST("appinit/mobileConfig.do?")
    Call<HomeResponse> getHomeData(@Field("USERNAME") String username, @Field("MODULE_GROUP") String MODULE_GROUP);

    /**
     * 获取搜索页配置
     */
    @GET("zhjf/fourQuery.json")
    Call<List<HomeResponse.ListConfigBean>> getSearchModel();

    /**
     * 获取认证状态模块配置
     */
    @GET("zhjf/app_menu/2/1.0.0/authStatus.json")
    Call<List<CertModularBean>> getCertModular();

    /**
     * 用户登录
     */
    @FormUrlEncoded
    @POST("appinit/getApplogin.do?")
    Observable<LoginResponse> getUserDataED(@Field("FKEY") String FKEY, @Field("USERNAME") String username,
                                            @Field("PASSWORD") String PASSWORD);

    /**
     * 获取社区人员
     */
    @FormUrlEncoded
    @POST("appfhadminserver/getAppcommunitylist.do?")
    Observable<CommunityPeopleResponse> getCommunnityPeople(@Field("CELL_ID") String CELL_ID);

    /**
     * 获取个人信息
     */

    @GET("app/getApppageuser.do?")
    Call<MineInformation> queryMineInfo(@Query("USERNAME") String username, @Query("USER_ID") String USER_ID,
                                            @Query("FKEY") String FKEY);

    /**
     * 获取个人信息
     */
    @GET("app/getApppageuser.do?")
    Call<MineInformation> getUserInfo(@Query("USERNAME") String username, @Query("USER_ID") String USER_ID,
                                      @Query("FKEY") String FKEY);

    /**
     * 更新头像
     */
    @Multipart
    @POST("appinit/getAppuserinfo.do?")
    Call<UpdatePhotoResponse> updateImagePhoto(@Query("FKEY") String FKEY, @Query("USERNAME") String username,
                                               @Query("USER_ID") String USER_ID, @Part("file\"; filename=\"image.png\"") RequestBody file);


    /**
     * 更新头像
     */
    @Multipart
    @POST("appinit/getAppuserinfo.do?")
    Observable<UpdatePhotoResponse> updatePhoto(@PartMap Map<String, RequestBody> map);


    /**
     * 更改小区
     */
    @Multipart
    @POST("appinit/getAppuserinfo.do?")
    Call<UpdatePhotoResponse> modifyCellId(@PartMap Map<String, RequestBody> map);


    /**
     * 更改小区
     */
    @FormUrlEncoded
    @POST("appinit/getAppuserinfo.do?")
    Call<UpdatePhotoResponse> modifyCellId(@Field("USERNAME") String username, @Field("USER_ID") String USER_ID,
                                           @Field("CELL_ID") String CELL_ID);


    /**
     * 获取首页配置项
     */
    @FormUrlEncoded
    @POST("appinit/mobileConfig.do?")
    Observable<HomeResponse> getHomeData(@Field("FKEY") String FKEY, @Field("USERNAME") String username,
                                         @Field("MODULE_GROUP") String MODULE_GROUP);


    /**
     * 获取  更多配置项
     */
    @FormUrlEncoded
    @POST("appinit/mobileConfig.do?")
    Observable<MoreResponse> getMoreData(@Field("FKEY") String FKEY, @Field("USERNAME") String username,
                                         @Field("MODULE_MANY") String MODULE_MANY);

    /**
     * 获取首页通知
     */
    @FormUrlEncoded
    @POST("app/getApppageinfo?")
    Call<HomeAnnounceResponse> getHomeAnnounceData(@Field("FKEY") String FKEY, @Field("USERNAME") String username,
                                                         @Field("sign") String sign, @Field("currentPage") String currentPage,
                                                         @Field("showCount") String showCount, @Field("BELONG") String BELONG,
                                                         @Field("TYPEINFO") String TYPEINFO);

    /**
     * 提交报警内容
     */
    @Multipart
    @POST("app/getAppchaoyangreport.do?")
    Observable<ReportContentResponse> getReportData(@Part("FKEY") String FKEY, @Part("USERNAME") String username,
                                                    @Part("USER_ID") String USER_ID, @Part("EVENT_CONTENT") String EVENT_CONTENT,
                                                    @Part("file\"; filename=\"image.png\"") RequestBody... file);

    /**
     * 提交报警内容
     */
    @Multipart
    @POST("app/getAppchaoyangreport.do?")
    Observable<ReportContentResponse> getReportDataed(@Part List<MultipartBody.Part> file);


    /**
     * 提交报警内容
     */
    @Multipart
    @POST("app/getAppchaoyangreport.do?")
    Observable<ReportContentResponse> getReportDatas(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("app/getAppchaoyangreport.do?")
    Call<ReportContentResponse> reportData(@Part List<MultipartBody.Part> parts);

    /**
     * 获取报警奖励总额
     */
    @GET("app/getAppchaoyangreportTotalfee.do")
    Call<RewardBean> getReward(@Query("USER_ID") String USER_ID);

    /**
     * 获取首页热点
     */
    @FormUrlEncoded
    @POST("app/getApppageinfo?")
    Observable<HomeHotResponse> getHomeHotData(@Field("FKEY") String FKEY, @Field("USERNAME") String username,
                                               @Field("USER_ID") String USER_ID, @Field("TYPE") String TYPE,
                                               @Field("currentPage") String currentPage,
                                               @Field("showCount") String showCount,
                                               @Field("sign") String sign,
                                               @Field("MODULE_GROUP") String MODULE_GROUP);

    /**
     * 获取收藏列表
     *
     * @param FKEY          标识
     * @param username      用户名
     * @param USER_ID       用户id
     * @param CONLLECT_URL  收藏的链接
     * @param CONLLECT_GROUP 收藏分组
     */
    @FormUrlEncoded
    @POST("app/getAppconllect.do?")
    Observable<CollectionResponse> getCollectionData(@Field("FKEY") String FKEY, @Field("USERNAME") String username,
                                                     @Field("USER_ID") String USER_ID, @Field("CONLLECT_URL") String CONLLECT_URL,
                                                     @Field("CONLLECT_GROUP") String CONLLECT_GROUP);

    /**
     * 删除收藏
     *
     * @param FKEY          标识
     * @param username      用户名
     */
    @FormUrlEncoded
    @POST("app/getAppconllectdel.do?")
    Observable<CollectionDeleteResponse> getCollectionDeleteData(@Field("FKEY") String FKEY, @Field("USERNAME") String username,
                                                     @Field("CONLLECT_M_ID") String CONLLECT_M_ID);
    /**
     * 我的收藏
     *
     * @param FKEY          标识
     * @param username      用户名
     * @param USER_ID       用户id
     */
    @FormUrlEncoded
    @POST("app/getApppageuser.do?")
    Observable<CollectionResponse> getCollectionGroupData(@Field("FKEY") String FKEY, @Field("USERNAME") String username,
                                                          @Field("USER_ID") String USER_ID,
                                                          @Field("CONLLECT_GROUP") String CONLLECT_GROUP);

    /**
     * 获取个人信息
     */
    @GET("app/getApppageuser.do?")
    Observable<MineInformation> getMineInfo(@Query("USERNAME") String username, @Query("USER_ID") String USER_ID,
                                      @Query("FKEY") String FKEY);

    /**
     * 获取我的报警
     */
    @FormUrlEncoded
    @POST("app/getAppchaoyangreportlist.do?")
    Call<MyReportListBean> getCall(@Field("USERNAME") String username, @Field("currentPage") String currentPage,
                                   @Field("showCount") String showCount, @Field("EVENT_STATE") String EVENT_STATE,
                                   @Field("USER_ID") String USER_ID, @Field("FKEY") String FKEY);


    /**
     * 获取我的社区申请列表
     */
    @Multipart
    @POST("appfhadminserver/getAppapplyforcommunitylist.do?")
    Observable<MyCommunityResponse> getMyCommunity(@Part List<MultipartBody.Part> map);

    /**
     * 获取我的社区申请列表
     */
    @Multipart
    @POST("appfhadminserver/getAppapplyforcommunitylist.do?")
    Call<MyCommunityResponse> getMyCommunityNew(@Part List<MultipartBody.Part> map);

    /**
     * 获取我的报警
     */
    @FormUrlEncoded
    @POST("app/getAppchaoyangreportlist.do?")
    Observable<MyReportListBean> getMyReportList(@Field("USERNAME") String username, @Field("currentPage") String currentPage,
                                                 @Field("showCount") String showCount, @Field("EVENT_STATE") String EVENT_STATE,
                                                 @Field("USER_ID") String USER_ID, @Field("FKEY") String FKEY);

    /**
     * 获取搜索
     */
    @FormUrlEncoded
    @POST("appSearch/getAppindexsearch.do?")
    Observable<SearchResponse> getSearch(@Field("USERNAME") String username, @Field("title") String title,
                                         @Field("currentPage") String currentPage, @Field("showCount") String showCount,
                                         @Field("FKEY") String FKEY);


    /**
     * 获取初始化配置
     */
    @FormUrlEncoded
    @POST("appinit/mobileConfig.do?")
    Call<InitInjectResponse> getDefaultData(@Field("FKEY") String FKEY, @Field("USERNAME") String username);

    /**
     * 获取初始化配置
     */
    @FormUrlEncoded
    @POST("appinit/mobileConfig.do?")
    Call<InitInjectResponse> getInitData(@Field("FKEY") String FKEY, @Field("USERNAME") String username);

    /**
     * 获取初始化配置
     */
    @FormUrlEncoded
    @POST("appinit/mobileConfig.do?")
    Observable<InitInjectResponse> getInitInjectData(@Field("FKEY") String FKEY, @Field("USERNAME") String username);

    /**
     * 获取政务模块配置
     */
    @GET("zhjf/appConfig/government_module.json")
    Call<DogConfigBean> getDogConfig();

    /**
     * 获取医院列表
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("wxhealth/public/hospitals")
    Call<HospitalBean> getHospitals(@Body RequestBody body);

    /**
     * 人工实名认证
     */
    @Multipart
    @POST("/Xiao4rWS/realAuthCardService/putRealAuthCardfile")
    Call<String> artificial( @Query("userid") String userid,
                             @Query("realname") String realname,
                             @Query("idcardno") String idcardno,
                             @Part("idcardimg1\"; filename=\"image.png\"") RequestBody file
                             );

    /**
     * The action type is fixed in the path, and Retrofit appends partybranchId_eq after it with
     * "&". For example, an id of 12 gives
     * collect/ApiPartyBuildingAction.do?actionType=queryGridPartybranchactivityList&partybranchId_eq=12.
     * A null branch id is left out of the query, so the server then receives only the action type.
     */
    @GET("collect/ApiPartyBuildingAction.do?actionType=queryGridPartybranchactivityList")
    Call<ActivitiesBean> getPartyActivities(@Query("partybranchId_eq") String partybranchId_eq);

    /**
     * Although it records a sign-in, this request is a GET, so every value travels URL-encoded in
     * the query string, and long address texts lengthen the URL. Both coordinates go in one
     * string, so the caller decides their order and separator. Any null argument is dropped from
     * the query rather than sent as an empty value.
     */
    @GET("collect/ApiPartyBuildingAction.do?actionType=insert")
    Call<CommonResponse> signIn(@Query("activityId") String activityId, @Query("signinName") String signinName, @Query("signinPhone") String signinPhone,
                                @Query("signinAddressText") String signinAddressText, @Query("signinAddressLaglnt") String signinAddressLaglnt);

    /**
     * The leading "/" makes this path ignore any path segment of the base URL, so the call only
     * works through a Retrofit instance whose base URL points at the suggestion service's host.
     * Region and key are fixed in the path, and only keyword varies. Retrofit URL-encodes the
     * keyword, so a Chinese term such as 银川 is sent as percent-encoded UTF-8 bytes.
     */
    @GET("/ws/place/v1/suggestion?region=宁夏&key=YOUR_TENCENT_MAP_KEY")
    Call<SuggestionResponse> getSuggestion(@Query("keyword") String address);


    /**
     * This path is also root-relative, so it needs a Retrofit instance bound to the map service's
     * host. location is a single string that carries both coordinates in whatever order and
     * separator the caller formats. get_poi=1 is fixed in the path and goes with every call.
     */
    @GET("/ws/geocoder/v1?key=YOUR_TENCENT_MAP_KEY&get_poi=1")
    Call<GeoCoderResponse> geo2address(@Query("location") String location);

    /**
     * Hits the same path as getLocationTen, but as a GET with query parameters returning an
     * Observable, and the reply is parsed into GetLocationResponse instead of FiveLocationBean.
     * Its parameters take LONGITUDE before LATITUDE, the reverse of getLocationTen. Both are plain
     * strings, so swapped arguments still compile and send each value under the other name.
     */
    @GET("appinit/getAppcelldistance.do?")
    Observable<GetLocationResponse> getLocation(@Query("USERNAME") String username, @Query("LONGITUDE") String LONGITUDE,
                                                @Query("LATITUDE") String LATITUDE,@Query("FKEY") String FKEY);

    /**
     * 用户登录
     */
    @FormUrlEncoded
    @POST("appinit/getApplogin.do?")
    Observable<LoginResponse> getUserDatas(@Field("FKEY") String FKEY, @Field("USERNAME") String USERNAME,
                                           @Field("PASSWORD") String PASSWORD);

    /**
     * 模糊检索小区
     */
    @GET("appinit/getAppregion.do?")
    Observable<FuzzyRetrievalResponse> fuzzyRetrieval(@Query("USERNAME") String USERNAME, @Query("sign") String sign,
                                                @Query("CELL_SHORT") String CELL_SHORT, @Query("FKEY") String FKEY);

    /**
     * 上传狗证信息
     */
    @Multipart
    @POST("appdog/uploadDogCrad?")
    Call<ReportContentResponse> postDogMsg(@Part List<MultipartBody.Part> map);

    /**
     * 获取狗证信息
     */
    @GET("appdog/getDoginfoByUserId?")
    Call<DogLicenseResultBean> getDogMsg(@Query("USER_ID") String USER_ID);

    /**
     * 提交注册信息
     */
    @FormUrlEncoded
    @POST("appinit/getAppregister.do?")
    Observable<SubmitResponse> submitBasicMessage( @Field("USERNAME") String username,  @Field("PHONE") String phone,
                                     @Field("FKEY") String FKEY,  @Field("PASSWORD") String PASSWORD, @Field("CELL_ID") String CELL_ID,
                                      @Field("CheckCodeEnd") String CheckCodeEnd);


    /**
     * Posts the user name, phone and FKEY as form fields to appinit/getApphasu.do, a different
     * path from registration. The reply is still parsed into RegisterResponse, the bean that
     * checkCode, getCode and verifyCode also use, so a change to that bean affects all of them.
     * The request is sent only when the Observable is subscribed.
     */
    @FormUrlEncoded
    @POST("appinit/getApphasu.do?")
    Observable<RegisterResponse> checkUserExist(@Field("USERNAME") String username, @Field("PHONE") String phone,
                                              @Field("FKEY") String FKEY);

    /**
     * 校验验证码
     */
    @GET("appinit/getAppregister.do?")
    Observable<RegisterResponse> verifyCode(@Query("USERNAME") String username, @Query("PHONE") String phone,
                                            @Query("CheckCode") String checkCode, @Query("FKEY") String FKEY);


    /**
     * 第三方注册
     */
    @Multipart
    @POST("appauth/getAppregister.do?")
    Observable<ThirdPartRegisterBean> thirdWayRegister(@PartMap Map<String, RequestBody> body);

    /**
     * 第三方登录
     */
    @Multipart
    @POST("appauth/getApplogin?")
    Observable<ThirdPartLoginBean> thirdWayLogin(@PartMap Map<String, RequestBody> body);

    /**
     * 删除狗证
     */
    @GET("appdog/delDogCard")
    Call<ReportContentResponse> delDogCard(@Query("DOGMANAGER_ID") String DOGMANAGER_ID);

    /**
     * 删除狗证
     */
    @GET("appdog/delDogCard")
    Call<String> delDogCardStr(@Query("DOGMANAGER_ID") String DOGMANAGER_ID);

    /**
     * 人工实名认证
     */
    @Multipart
    @POST("/Xiao4rWS/realAuthCardService/putRealAuthCardfile")
    Call<Manual>artificial2( @PartMap Map<String, RequestBody>map);

    /**
     * 获取验证码
     */
    @GET("appinit/getAppregister.do?")
    Call<RegisterResponse> getVerificationCode(@Query("USERNAME") String USERNAME, @Query("PHONE") String PHONE,
                                             @Query("Code") String Code, @Query("FKEY") String FKEY);

    /**
     * 获取实名信息
     */
    @GET("/api/v2/verify/realnameinfo/")
    Call<RealNameInfo>getRealNameInfo();


    /**
     * 人脸比对认证
     */
    @POST("/certification/face/certToken")
    Call<FaceContrast> newFaceVerify(@Body RequestBody body );

   /**
    * USER_ID is the only query parameter. A null id is dropped from the URL, and the request then
    * names no user at all.
    */
   @GET("app/getAppRechargeFeeList.do")
    Call<RechargeBean> getRecharge(@Query("USER_ID") String USER_ID);


   /**
    * Here the action type is not fixed in the path: the caller passes it as the first argument, so
    * this method can request any action. Whatever that action returns, the reply is parsed as
    * PartBranchBean. The trailing "?" in the path is followed by the query parameters that
    * Retrofit appends.
    */
   @GET("collect/ApiPartyBuildingAction.do?")
    Call<PartBranchBean> getPartyBranch(@Query("actionType") String actionType, @Query("deptId_eq") String deptId_eq);

    /**
     * The request has the same shape as getPartyBranch; only the declared CommitteeBean changes
     * how the reply is parsed. The actionType passed in must therefore be one whose reply fits
     * that bean.
     */
    @GET("collect/ApiPartyBuildingAction.do?")
    Call<CommitteeBean> getCommitteeBeans(@Query("actionType") String actionType, @Query("deptId_eq") String deptId_eq);

    /**
     * Same request shape again, with the reply parsed into HouseCommitteeBean. This two-argument
     * getPartyMember overloads the one-argument version below, which fixes actionType=queryList2
     * in its path and returns a list of PartyMemberStyle. The argument count alone decides which
     * endpoint and bean are used.
     */
    @GET("collect/ApiPartyBuildingAction.do?")
    Call<HouseCommitteeBean> getPartyMember(@Query("actionType") String actionType, @Query("deptId_eq") String deptId_eq);

    /**
     * Fixes actionType=queryList in the path and appends only deptId_eq. For example, a department
     * id of 5 gives collect/ApiPartyBuildingAction.do?actionType=queryList&deptId_eq=5.
     */
    @GET("collect/ApiPartyBuildingAction.do?actionType=queryList")
    Call<PartyBranchIntroduce> getPartyBranchIntroduce(@Query("deptId_eq") String deptId_eq);

    /**
     * Unlike most of the party queries, the reply is parsed into a List of PartyMemberStyle, so
     * the converter must find a list at the top level of the body rather than an object. This
     * version is picked by calling getPartyMember with one argument; the two-argument overload
     * above uses a caller-chosen action instead.
     */
    @GET("collect/ApiPartyBuildingAction.do?actionType=queryList2")
    Call<List<PartyMemberStyle>> getPartyMember(@Query("deptId_eq") String deptId_eq);

    /**
     * Looks members up by personalPerno. Like the one-argument getPartyMember, it expects the
     * reply body itself to be a list, here of PartyMemberBean.
     */
    @GET("collect/ApiPartyBuildingAction.do?actionType=queryByPersonalPerno")
    Call<List<PartyMemberBean>> getPartyMemberMsg(@Query("personalPerno") String personalPerno);

    /**
     * Sends twenty string form fields by position. Since all share the String type, the compiler
     * cannot catch two arguments given in the wrong order, and the server then receives each value
     * under the other's name. Retrofit leaves out any field whose value is null, for example
     * remarks, whereas an empty string is sent as a field with an empty value. The dates are plain
     * strings, so their format is whatever the caller builds.
     */
    @FormUrlEncoded
    @POST("collect/ApiPartyBuildingAction.do?actionType=insertDirectPartyMember")
   Call<CommonResponse> insertDirectPartyMember(@Field("partybranchId")String partybranchId,
                                                @Field("personalType") String personalType,
                                                @Field("typesOfPartyMembers") String typesOfPartyMembers,
                                                @Field("personalName") String personalName,
                                                @Field("personalPerno")String personalPerno,
                                                @Field("personalSex") String personalSex,
                                                @Field("educationBackground") String educationBackground,
                                                @Field("personalNation") String personalNation,
                                                @Field("nativePlace") String nativePlace,
                                                @Field("joinDate")String joinDate,
                                                @Field("positiveDate") String positiveDate,
                                                @Field("buildingNo") String buildingNo,
                                                @Field("transferDate")String transferDate,
                                                @Field("speciality") String speciality,
                                                @Field("certificate") String certificate,
                                                @Field("duty")String duty,
                                                @Field("address") String address,
                                                @Field("contactNumber") String contactNumber,
                                                @Field("remarks") String remarks,
                                                @Field("ossid")String ossid);

   /**
    * Takes no arguments, so every call requests the same URL. The reply is parsed into
    * FiveLocationBean, the same bean that searchCommunity and getLocationTen use.
    */
   @GET("appinit/getAppCellAll.do")
    Call<FiveLocationBean> getCommunityList();
}
