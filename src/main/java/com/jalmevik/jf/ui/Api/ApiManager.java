/*
 * Wraps one Retrofit-generated service behind static methods, so callers get RxJava Observables of
 * response beans without touching Retrofit directly. A single Retrofit instance is built once when
 * the class loads, using Constant.BASE_URL, a Gson converter, an RxJava call adapter and a client
 * with three-minute timeouts, and it creates the shared apiManagerService. The methods that call
 * the service pass their arguments straight to the matching service method and return its
 * Observable unchanged. HTTP paths, verbs and parameter names are therefore fixed in
 * ApiManagerService, not here, and no request is sent until a caller subscribes.
 */
package com.jalmevik.jf.ui.Api;

import com.jalmevik.jf.ui.Bean.CollectionDeleteResponse;
import com.jalmevik.jf.ui.Bean.CollectionResponse;
import com.jalmevik.jf.ui.Bean.CommunityPeopleResponse;
import com.jalmevik.jf.ui.Bean.FuzzyRetrievalResponse;
import com.jalmevik.jf.ui.Bean.GetLocationResponse;
import com.jalmevik.jf.ui.Bean.HomeHotResponse;
import com.jalmevik.jf.ui.Bean.HomeResponse;
import com.jalmevik.jf.ui.Bean.InitInjectResponse;
import com.jalmevik.jf.ui.Bean.LoginInfo;
import com.jalmevik.jf.ui.Bean.LoginResponse;
import com.jalmevik.jf.ui.Bean.MineInformation;
import com.jalmevik.jf.ui.Bean.MoreResponse;
import com.jalmevik.jf.ui.Bean.MyCommunityResponse;
import com.jalmevik.jf.ui.Bean.MyReportListBean;
import com.jalmevik.jf.ui.Bean.RegisterResponse;
import com.jalmevik.jf.ui.Bean.ReportContentResponse;
import com.jalmevik.jf.ui.Bean.ResetPasswordResponse;
import com.jalmevik.jf.ui.Bean.SearchResponse;
import com.jalmevik.jf.ui.Bean.SubmitResponse;
import com.jalmevik.jf.ui.Bean.ThirdPartLoginBean;
import com.jalmevik.jf.ui.Bean.ThirdPartRegisterBean;
import com.jalmevik.jf.ui.Bean.UpdatePhotoResponse;
import com.jalmevik.jf.ui.global.Constant;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

/**
 * Holds no instance state; both fields are static, so every caller in the process shares the same
 * Retrofit instance and the same service proxy.
 */
public class ApiManager {
    /**
     * Built during static initialization, so any failure here surfaces as a class-initialization
     * error on first use of ApiManager. Retrofit rejects a base URL whose path does not end in
     * '/'. Because RxJavaCallAdapterFactory.create() runs calls synchronously on the subscribing
     * thread, Android callers must subscribe on a background scheduler.
     */
    private final static Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(Constant.BASE_URL)
            .client(getOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build();
    /**
     * Must be declared after retrofit, because static fields initialize in textual order; if the
     * order were swapped, retrofit would still be null here and class loading would throw.
     */
    private final static ApiManagerService apiManagerService = retrofit.create(ApiManagerService.class);

    // 设置超时时间
    public static OkHttpClient getOkHttpClient() {
        // Connect and read each allow three minutes before failing with a timeout, while the write
        // timeout keeps OkHttp's default. The method returns a new client with its own connection
        // pool on every call.
        return new OkHttpClient.Builder().connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES).
                        addInterceptor(new Interceptor() {
                            @Override
                            public Response intercept(Chain chain) throws IOException {
                                // Rebuilds the outgoing request through newBuilder() and forwards
                                // it with nothing changed, so every call from the service passes
                                // through this hook.
                                Request request = chain.request().newBuilder().build();
                                return chain.proceed(request);
                            }
                        })
                .build();
    }

    //获取登录信息 直接封装参数的方法
    public static Observable<LoginResponse> getUserData(LoginInfo loginInfo) {
        // Sends the whole LoginInfo bean as one argument, leaving its serialization to the service
        // method and the Gson converter.
        return apiManagerService.getUserData(loginInfo);
    }

    /**
     * Forwards to getUserDataED, an upper-case variant, with a form id, platform and authorization
     * string.
     */
    public static Observable<LoginResponse> getUserDataEd(String formId, String loginPlatform, String authorization) {
        return apiManagerService.getUserDataED(formId, loginPlatform, authorization);
    }

    //获取登录信息 直接封装好参数执行召唤
    public static Observable<LoginResponse> getUserDatas(String name, String pwd, String jpushId) {
        // Same LoginResponse as the bean form, but the name, password and push id travel as three
        // separate strings.
        return apiManagerService.getUserDatas(name, pwd, jpushId);
    }

    //获取用户自己的信息
    public static Observable<MineInformation> getMineInfo(String userId, String intervalTime, String loginState) {
        return apiManagerService.getMineInfo(userId, intervalTime, loginState);
    }

    //获取首页数据
    public static Observable<HomeResponse> getHomeData(String userId, String intervalTime, String loginState) {
        return apiManagerService.getHomeData(userId, intervalTime, loginState);
    }

    // 获取 共单站点列表 经纬度用于计算共单站点位置距离
    public static Observable<HomeHotResponse> getHomeHotData(String longitude, String latitude, String pageIndex, String pageSize, String siteName, String distance, String intervalTime, String loginState) {
        // Forwards all eight strings positionally, so their order here must match the service
        // method's parameter order. Numeric values such as the page index and size must be
        // formatted as strings by the caller.
        return apiManagerService.getHomeHotData(longitude, latitude, pageIndex, pageSize, siteName, distance, intervalTime, loginState);
    }

    // 注入初始化数据
    public static Observable<InitInjectResponse> getInitInjectData(String versionId, String pageId) {
        return apiManagerService.getInitInjectData(versionId, pageId);
    }

    /**
     * One of three report-submission variants that all yield ReportContentResponse; this one takes
     * four ids plus a ready-made RequestBody.
     */
    public static Observable<ReportContentResponse> getReportData(String versionType, String versionId, String pageId, String userId, RequestBody requestBody) {
        return apiManagerService.getReportData(versionType, versionId, pageId, userId, requestBody);
    }

    /**
     * Takes the form fields as a map of part name to body, passed to the service untouched.
     */
    public static Observable<ReportContentResponse> getReportDatas(Map<String, RequestBody> params) {
        return apiManagerService.getReportDatas(params);
    }

    /**
     * Takes prebuilt multipart parts, so the caller controls names, file bodies and order.
     */
    public static Observable<ReportContentResponse> getReportDataed(List<MultipartBody.Part> parts) {
        return apiManagerService.getReportDataed(parts);
    }

    // 修改个人头像
    public static Observable<UpdatePhotoResponse> updatePhoto(Map<String, RequestBody> params) {
        return apiManagerService.updatePhoto(params);
    }

    //检查该用户是否存在
    public static Observable<RegisterResponse> checkUserExist(String userId, String intervalTime, String loginState) {
        return apiManagerService.checkUserExist(userId, intervalTime, loginState);
    }

    //提交填写好的注册信息
    public static Observable<SubmitResponse> userRegister(String name, String identityNumber, String phoneNumber, String userId, String intervalTime, String loginState) {
        // Delegates to submitBasicMessage despite the different public name; identity and phone
        // data go out alongside the session fields.
        return apiManagerService.submitBasicMessage(name, identityNumber, phoneNumber, userId, intervalTime, loginState);
    }

    //验证验证码是否正确
    public static Observable<RegisterResponse> verifyCode(String userId, String phoneNumber, String intervalTime, String loginState) {
        return apiManagerService.verifyCode(userId, phoneNumber, intervalTime, loginState);
    }

    public static Observable<RegisterResponse> getVerificationCode(String userId, String phoneNumber, String intervalTime, String loginState) {
        return null;
    }

    // 位置服务获取
    public static Observable<GetLocationResponse> getLocation(String longitude, String latitude, String userId, String locationState) {
        // Coordinates are passed as strings, so their precision is whatever text the caller
        // formats.
        return apiManagerService.getLocation(longitude, latitude, userId, locationState);
    }

    // 更多数据
    public static Observable<MoreResponse> getMoreData(String pageId, String userId, String loginState) {
        return apiManagerService.getMoreData(pageId, userId, loginState);
    }

    //模糊查询
    public static Observable<FuzzyRetrievalResponse> fuzzyRetrieval(String name, String intervalTime, String userId, String loginState) {
        return apiManagerService.fuzzyRetrieval(name, intervalTime, userId, loginState);
    }

    //重置密码
    public static Observable<ResetPasswordResponse> resetPassword(String password, String intervalTime, String userId, String loginState, String name, String idnumber) {
        return apiManagerService.resetPassword(password, intervalTime, userId, loginState, name, idnumber);
    }

    // 收藏获取
    public static Observable<CollectionResponse> getCollectionData(String pageId, String userId, String loginState, String orderId, String sortFields) {
        return apiManagerService.getCollectionData(pageId, userId, loginState, orderId, sortFields);
    }

    // 收藏删除
    public static Observable<CollectionDeleteResponse> getCollectionDeleteData(String codeListNumber, String intervalTime, String userId) {
        // Unlike the add call below, deletion sends no loginState and returns its own
        // CollectionDeleteResponse type.
        return apiManagerService.getCollectionDeleteData(codeListNumber, intervalTime, userId);
    }

    // 收藏添加
    public static Observable<CollectionResponse> getCollectionGroupData(String codeListNumber, String intervalTime, String userId, String loginState) {
        // Adding to the collection reuses CollectionResponse, the same type returned by the
        // collection fetch.
        return apiManagerService.getCollectionGroupData(codeListNumber, intervalTime, userId, loginState);
    }

    // 第三方授权登陆
    public static Observable<ThirdPartLoginBean> thirdWayLogin(Map<String, RequestBody> params) {
        return apiManagerService.thirdWayLogin(params);
    }

    // 第三方授权注册
    public static Observable<ThirdPartRegisterBean> thireWayRegister(Map<String, RequestBody> params) {
        // Forwards to the service's thirdWayRegister; the map of parts reaches it unchanged.
        return apiManagerService.thirdWayRegister(params);
    }

    // 搜索
    public static Observable<SearchResponse> getSearch(String pageId, String pageSize, String name, String userId, String loginState) {
        return apiManagerService.getSearch(pageId, pageSize, name, userId, loginState);
    }

    // 获取我的上报列表
    public static Observable<MyReportListBean> getMyReportList(String siteName, String pageId, String pageSize, String versionId, String userId, String loginState) {
        return apiManagerService.getMyReportList(siteName, pageId, pageSize, versionId, userId, loginState);
    }

    // 获取共单人员信息
    public static Observable<CommunityPeopleResponse> getCommunnityPeople(String q) {
        // The single q string is the only input, forwarded as is.
        return apiManagerService.getCommunnityPeople(q);
    }

    // 报备
    public static Observable<MyCommunityResponse> getMyCommunity(List<MultipartBody.Part> parts) {
        // Sends the report as a list of multipart parts, mirroring getReportDataed but yielding
        // MyCommunityResponse.
        return apiManagerService.getMyCommunity(parts);
    }
}
