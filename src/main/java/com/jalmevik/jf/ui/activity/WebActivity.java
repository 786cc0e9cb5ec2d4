/*
 * Shows web pages in a WebView, and the page to load is chosen in initData from the launching
 * intent. A "push_url" extra loads directly. Otherwise a "name" title is mapped to an index, and
 * the index picks a URL from SplashActivity's config map or from another extra. With no title, a
 * news-detail URL is built from a bean or from id/type extras. initData relies on webView and the
 * bound views that initUi sets up, including the chrome client, web client, JS bridges and
 * download listener. Load progress travels from the chrome client through handler to the progress
 * bar and the refresh spinner. File-chooser callbacks are stored and later answered in
 * onActivityResult, and onResume reports a pay result kept in WXPayUtil's static fields.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.MyApplication;
import com.jalmevik.jf.pay.WXPayUtil;
import com.jalmevik.jf.ui.Bean.CollectionResponse;
import com.jalmevik.jf.ui.Bean.HomeHotResponse;
import com.jalmevik.jf.ui.Bean.InitInjectResponse;
import com.jalmevik.jf.ui.Bean.SearchResponse;
import com.jalmevik.jf.ui.global.Constant;
import com.jalmevik.jf.ui.unitWidget.WebAndroidExchange;
import com.jalmevik.jf.ui.unitWidget.WebViewSwipeRefreshLayout;
import com.jalmevik.jf.ui.unitWidget.dialog.MyInfoDialog;
import com.jalmevik.jf.utils.SharedPreferencesUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Objects;

public class WebActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    /**
     * Assigned in initUi; nearly every method here dereferences it, so it must not be used before
     * initUi runs.
     */
    private WebView webView;
    /**
     * Pull-to-refresh wrapper; onRefresh reloads the page, and handler stops its spinner when
     * progress reaches 100.
     */
    private WebViewSwipeRefreshLayout mSwipeContainer;
    private Context mContext;
    /**
     * Re-read from preferences in getUrl, initData and onResume, so it tracks the latest stored
     * value; the personal-center click appends it as read last.
     */
    private String mXiao4Id;
    /**
     * userName and token go into USERNAME and FKEY query parameters; onResume re-reads both so
     * URLs built later pick up a changed login.
     */
    private String userName;
    private String token;
    /**
     * The three news fields are filled only on initData's news-detail branch and concatenated into
     * its query; a field left null appears as the text "null" in the URL.
     */
    private String news_TYPE_M_ID;
    private String news_Type;
    private String news_Id;
    /**
     * The intent's "name" extra; besides choosing the page in initData, it controls back handling
     * in onClick and onBackPressed.
     */
    private String title_name;
    private ProgressBar mProgress;
    /**
     * The chrome client installed by initWebView; the community page's replacement client forwards
     * progress and file-chooser calls to it so the progress bar and uploads keep working.
     */
    private WebChromeClient mDefaultChromeClient;

    /**
     * The intent's "flags" int, defaulting to 0; when it is non-zero on a news-detail page, back
     * sends a refresh broadcast and closes instead of walking web history.
     */
    private int flags;

    @BindView(R.id.btn_cancellation)
    Button btnCancellation;

    //在主线程中更新加载进度
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // 100 means loading is done: the spinner stops and the bar hides. Any other value,
            // e.g. 45, sets the bar to 45 and makes it visible.
            if (message.what == 100) {
                mSwipeContainer.setRefreshing(false);
                mProgress.setProgress(100);
                mProgress.setVisibility(View.GONE);
            }else {
                mProgress.setProgress(message.what);
                mProgress.setVisibility(View.VISIBLE);
            }
            return false;
        }
    });

    @Override
    protected void initUi() {
        // Binding first makes the @BindView fields below usable; the click listeners on the next
        // lines would fail on null views otherwise.
        ButterKnife.bind(this);
        mContext = this;
        mWebTitleIvBack.setOnClickListener(this);
        mHospitalCenter.setOnClickListener(this);
        btnCancellation.setOnClickListener(this);
        yearlyInspection.setOnClickListener(this);
        mSwipeContainer = (WebViewSwipeRefreshLayout) findViewById(R.id.swipe_container);
        webView = (WebView) findViewById(R.id.web_view);
        mProgress = (ProgressBar) findViewById(R.id.progress);
        // Passes the web view to the custom refresh layout before the refresh listener is
        // attached.
        mSwipeContainer.setViewGroup(webView);
        mSwipeContainer.setOnRefreshListener(this);
        // Keeps the hospital-center button in step with the header, whose text can be set by
        // initData, onClick or onReceivedTitle.
        mWebTitleText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // One title shows the button and the other hides it; any other title leaves its
                // visibility as it was.
                if (!TextUtils.isEmpty(editable)) {
                    if ("医院列表".equals(editable.toString())) {
                        mHospitalCenter.setVisibility(View.VISIBLE);
                    }
                    if ("个人中心".equals(editable.toString())) {
                        mHospitalCenter.setVisibility(View.GONE);
                    }

                }
            }
        });
        // Configured last, after webView and mProgress have been looked up, because the clients
        // installed there use both.
        initWebView();
    }

    /**
     * Re-reads the id on each call and appends it plus "-android" to the prefix. For example, a
     * prefix ending in "/" and id "42" give ".../42-android"; a missing id yields
     * "...null-android".
     */
    public String getUrl(String preUrl) {
        mXiao4Id = SharedPreferencesUtils.getXiao4Id(mContext, null);
        return preUrl + mXiao4Id + "-android";
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow and the hospital-center button have cases; clicks on other views
        // fall through with no effect.
        switch (view.getId()) {
            case R.id.web_title_iv_back:
                // Same rule as onBackPressed: a news-detail page opened with non-zero flags
                // broadcasts "to_refresh" and finishes; otherwise the web history is walked before
                // the activity closes.
                if (title_name != null && title_name.equals("新闻详情") && flags != 0) {
                    Intent intent = new Intent();
                    intent.setAction("com.jalmevik.jf.ui.activity.ToFragment");
                    intent.putExtra("flag", "to_refresh");
                    sendBroadcast(intent);
                    finish();
                } else {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                }
                break;
            case R.id.hospital_center:
                // Setting the title also fires the text watcher, which hides the button; the URL
                // uses the cached mXiao4Id rather than calling getUrl.
                mWebTitleText.setText("个人中心");
                mHospitalCenter.setVisibility(View.GONE);
                String url = Constant.serverUrl("https://www.xiao4r.com/newHis/personalCenter/") + mXiao4Id + "-android";
                webView.loadUrl(url);
                break;
        }
    }

    @Override
    protected void initData() {
        // Each Objects.requireNonNull lookup below throws NullPointerException if the config map
        // lacks that key, so the map must already hold the keys these pages need.
        Map<String, InitInjectResponse.ListConfigBean> map = SplashActivity.map;
        Intent intent = getIntent();
        if (intent != null) {
            flags = intent.getIntExtra("flags", 0);
            // A push URL takes precedence over every other extra; its header comes from the
            // "title" extra.
            if (intent.getStringExtra("push_url") != null) {
                webView.loadUrl(Objects.requireNonNull(intent.getStringExtra("push_url")));
                String title = intent.getStringExtra("title");
                mWebTitleText.setText(title);
            } else {
                String dog_url = intent.getStringExtra("dog_url");
                title_name = intent.getStringExtra("name");
                String userId = SharedPreferencesUtils.getUserId(mContext);
                mXiao4Id = SharedPreferencesUtils.getXiao4Id(mContext, null);
                userName = SharedPreferencesUtils.getUserName(mContext);
                token = SharedPreferencesUtils.getPrefString(mContext, "token", null);
                // Two stages: the title is turned into an index, then the index picks the URL. For
                // example, a water-fee title gives 14, which loads the PAGE_H5_PAY_WATER URL
                // through getUrl. An unknown title keeps i at -1, matches no case, and loads
                // nothing.
                if (!TextUtils.isEmpty(title_name)) {
                    mWebTitleText.setText(title_name);
                    int i = -1;
                    switch (title_name) {
                        case "犬只准养证":
                            i = 0;
                            break;
                        case "业主心声":
                            i = 1;
                            break;
                        case "网医咨询":
                            i = 2;
                            break;
                        case "住院补贴":
                            i = 3;
                            break;
                        case "生活缴费指南":
                            i = 4;
                            break;
                        case "便民查询指南":
                            i = 5;
                            break;
                        case "公安举报说明":
                            i = 6;
                            break;
                        case "金凤e家话费奖励办法":
                            i = 7;
                            break;
                        case "预约挂号指南":
                            i = 8;
                            break;
                        case "金凤群众指南":
                            i = 9;
                            break;
                        case "我的金凤":
                            i = 10;
                            break;
                        case "意见反馈":
                            i = 11;
                            break;
                        case "物业费":
                            i = 12;
                            break;
                        case "天然气费":
                            i = 13;
                            break;
                        case "水费":
                            i = 14;
                            break;
                        case "有线电视费":
                            i = 15;
                            break;
                        case "话费":
                            i = 16;
                            break;
                        case "预约挂号":
                            i = 17;
                            break;
                        case "化验单":
                            i = 18;
                            break;
                        case "新闻详情":
                            i = 19;
                            break;
                        case "社区":
                            i = 20;
                            break;
                        case "老年证办理":
                            i = 21;
                            break;
                        case "低保申请":
                            i = 22;
                            break;
                        case "医疗救助":
                            i = 23;
                            break;
                        case "残疾人津贴":
                            i = 24;
                            break;
                        case "残疾人护理补贴":
                            i = 25;
                            break;
                        case "计生三项制度":
                            i = 26;
                            break;
                        case "生育服务证":
                            i = 27;
                            break;
                        case "公益岗位申请":
                            i = 28;
                            break;
                        case "养老金":
                            i = 29;
                            break;
                        case "就业失业登记":
                            i = 30;
                            break;
                        case "城乡居民医保":
                            i = 31;
                            break;
                        case "办件查询":
                            i = 32;
                            break;
                        case "审批指南":
                            i = 33;
                            break;
                        case "咨询预约":
                            i = 34;
                            break;
                        case "临时救助":
                            i = 35;
                            break;
                        case "公积金":
                            i = 36;
                            break;
                        case "人事考试":
                            i = 37;
                            break;
                        case "交通违章":
                            i = 38;
                            break;
                        case "景点":
                            i = 39;
                            break;
                        case "医保社保":
                            i = 40;
                            break;
                        case "名医查询":
                            i = 41;
                            break;
                        case "公示公告":
                            i = 42;
                            break;
                        case "审批事项申报":
                            i = 43;
                            break;
                    }
                    // Most cases pass a config URL through getUrl. Cases 12, 11 and 41 to 43 add
                    // USERNAME/FKEY query parameters instead; cases 38 to 40 load the config URL
                    // unchanged; cases 0, 1, 4 to 9, 19 and 20 take the URL from intent extras.
                    switch (i) {
                        case 0:
                            webView.loadUrl(dog_url);
                            break;
                        case 1:  //业主心声
                            String yuming = intent.getStringExtra("url");
                            webView.loadUrl(yuming);
                            break;
                        case 2:
                            webView.loadUrl(Constant.serverUrl("https://www.chunyuyisheng.com"));
                            break;
                        case 3:
                            webView.loadUrl(getUrl(Constant.serverUrl("http://www.xiao4r.com.cn/convenient/wap_common/2c9c808453e60eb501540438461a69f8")));
                            break;
                        case 38:  //    交通违章
                            String xinandian_traffic_violation = Objects.requireNonNull(map.get("PAGE_H5_TRAFFIC_VIOLATION")).getGO_URL();
                            webView.loadUrl(xinandian_traffic_violation);
                            break;
                        case 39: //    景点
                            String  xinandian_travel = Objects.requireNonNull(map.get("PAGE_H5_NX_TRAVEL")).getGO_URL();
                            webView.loadUrl(xinandian_travel);
                            break;
                        case 40: //  医保社保
                            String   social = Objects.requireNonNull(map.get("PAGE_H5_SOCIAL")).getGO_URL();
                            webView.loadUrl(social);
                            break;
                        case 41: //  名医查询
                            String getUrl_doctorResult = Objects.requireNonNull(map.get("PAGE_H5_DOCTOR_RESULT")).getGO_URL();
                            webView.loadUrl(getUrl_doctorResult+ "?FKEY="+ token + "&USERNAME=" + userName);
                            break;
                        case 42: //  公示公告
                            String getUrl_Birth_Publicity = Objects.requireNonNull(map.get("PAGE_H5_BIRTH_PUBLICITY")).getGO_URL();
                            webView.loadUrl(getUrl_Birth_Publicity+ "?FKEY="+ token+"&USERNAME=" + userName);
                            break;
                        case 43: //  审批事项申报
                            String   GO_URL_for_approve = Objects.requireNonNull(map.get("PAGE_H5_APPROVE")).getGO_URL();
                            webView.loadUrl(GO_URL_for_approve+ "?FKEY="+ token+"&USERNAME=" + userName);
                            break;
                        // Loads the "child_url" extra and swaps in a chrome client that also calls
                        // the base title handling. It keeps the under-six-character header rule
                        // and delegates progress and uploads to mDefaultChromeClient.
                        case 20: //  社区
                        {
                            String xinandian_city = intent.getStringExtra("child_url");
                            webView.loadUrl(xinandian_city);
                            WebChromeClient mWebViewClient = new WebChromeClient() {
                                @Override
                                public void onReceivedTitle(WebView view, String title) {
                                    super.onReceivedTitle(view, title);
                                    if (!TextUtils.isEmpty(title) && title.length() < 6) {
                                        mWebTitleText.setText(title);
                                    }
                                }

                                @Override
                                public void onProgressChanged(WebView view, int progress) {
                                    mDefaultChromeClient.onProgressChanged(view, progress);
                                }

                                @Override
                                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                                    return mDefaultChromeClient.onShowFileChooser(webView, filePathCallback, fileChooserParams);
                                }
                            };
                            webView.setWebChromeClient(mWebViewClient);
                        }
                        break;
                        // Shows the hospital-center button so the user can switch from this page
                        // to the personal-center page.
                        case 17:  //  挂号医院列表
                            mHospitalCenter.setVisibility(View.VISIBLE);
                            String mobile_appointment = Objects.requireNonNull(map.get("PAGE_H5_MOBILE_APPOINTMENT")).getGO_URL();
                            webView.loadUrl(getUrl(mobile_appointment));
                            webView.loadUrl(Constant.serverUrl("http://h5.xiao4r.com/hospitalH5Page/hospitalList/getHospitalList.html?userId=") + userId);
                            break;
                        case 10:// 我的金凤
                            String my_jinfeng = Objects.requireNonNull(map.get("MY_JINFENG")).getGO_URL();
                            webView.loadUrl(getUrl(my_jinfeng));
                            break;
                        case 16:  //  话费
                            String telphone = Objects.requireNonNull(map.get("PAGE_H5_PAY_PHONE")).getGO_URL();
                            webView.loadUrl(getUrl(telphone));
                            break;
                        case 15:  //  有线电视费
                            String page_h5_cable_tv = Objects.requireNonNull(map.get("PAGE_H5_PAY_CABLE_TV")).getGO_URL();
                            webView.loadUrl(getUrl(page_h5_cable_tv));
                            break;
                        case 14:  //  水费
                            String PAGE_H5_PAY_WentWATER = Objects.requireNonNull(map.get("PAGE_H5_PAY_WATER")).getGO_URL();
                            webView.loadUrl(getUrl(PAGE_H5_PAY_WentWATER));
                            break;
                        case 13:  //  燃气费
                            String PAGE_H5_PAY_gas = Objects.requireNonNull(map.get("PAGE_H5_PAY_GAS")).getGO_URL();
                            webView.loadUrl(getUrl(PAGE_H5_PAY_gas));
                            break;
                        case 12:  //物业费
                            String page_h5_pay_property = Objects.requireNonNull(map.get("PAGE_H5_PAY_PROPERTY")).getGO_URL();
                            webView.loadUrl(page_h5_pay_property + "?USERNAME=" + userName + "&FKEY=" + token);
                            break;
                        case 18:  //  化验单
                            webView.loadUrl(getUrl(Constant.serverUrl("http://www.xiao4r.com.cn/HISReport/getHospitals/")));
                            webView.loadUrl(Constant.serverUrl("http://h5.xiao4r.com/hospitalH5Page/hospitalList/getHospitalListOfhisReport.html?userId=") + userId);
                            break;
                        case 11:  //意见反馈
                            String page_h5_feedback = Objects.requireNonNull(map.get("PAGE_H5_FEEDBACK_APP")).getGO_URL() + "?USER_ID=" + userId + "&USERNAME=" + userName + "&FKEY=" + token;
                            webView.loadUrl(page_h5_feedback);
                            break;
                        case 21: // 老年证办理
                            String PAGE_H5_OLD_CARD = Objects.requireNonNull(map.get("PAGE_H5_OLD_CARD")).getGO_URL();
                            webView.loadUrl(getUrl(PAGE_H5_OLD_CARD));
                            break;
                        case 22:  // 低保申请
                            String isIsPAGE_H5_THResHOLD = Objects.requireNonNull(map.get("PAGE_H5_THRESHOLD")).getGO_URL();
                            webView.loadUrl(getUrl(isIsPAGE_H5_THResHOLD));
                            break;

                        case 23:  // 医疗救助
                            String isIsPAGE_H5_MEDICAL_ASSISTANCE = Objects.requireNonNull(map.get("PAGE_H5_MEDICAL_ASSISTANCE")).getGO_URL();
                            webView.loadUrl(getUrl(isIsPAGE_H5_MEDICAL_ASSISTANCE));
                            break;
                        case 24:  // 残疾人津贴
                        // Both disability titles share one config URL.
                        case 25:  // 残疾人护理补贴
                            String PAGE_H5_ALLOWANCE = Objects.requireNonNull(map.get("PAGE_H5_ALLOWANCE")).getGO_URL();
                            webView.loadUrl(getUrl(PAGE_H5_ALLOWANCE));
                            break;
                        case 26:  // 计生三项制度
                            String is_PAGE_H5_THREE_SYSTEM_PLANING = Objects.requireNonNull(map.get("PAGE_H5_THREE_SYSTEM_PLANING")).getGO_URL();
                            webView.loadUrl(getUrl(is_PAGE_H5_THREE_SYSTEM_PLANING));
                            break;
                        case 27:  // 生育服务证
                            String YYPAGE_H5_BIRTH_CERTIFICATE = Objects.requireNonNull(map.get("PAGE_H5_BIRTH_CERTIFICATE")).getGO_URL();
                            webView.loadUrl(getUrl(YYPAGE_H5_BIRTH_CERTIFICATE));
                            break;
                        case 28:  //  公益岗位申请
                            String PAGE_H5_APPLICATION_FOR_PUBLIC_WELFARE = Objects.requireNonNull(map.get("PAGE_H5_APPLICATION_FOR_PUBLIC_WELFARE")).getGO_URL();
                            webView.loadUrl(getUrl(PAGE_H5_APPLICATION_FOR_PUBLIC_WELFARE));
                            break;
                        case 29:  // 养老金
                            String PAGE_H5_OLD_AGE_PENSION = Objects.requireNonNull(map.get("PAGE_H5_OLD_AGE_PENSION")).getGO_URL();
                            webView.loadUrl(getUrl(PAGE_H5_OLD_AGE_PENSION));
                            break;
                        case 30:  // 就业失业登记
                            String PAGE_H5_EMPLOYMENT_UNEMPLOYMENT_REGISTRATION = Objects.requireNonNull(map.get("PAGE_H5_MPLOYMENT_UNEMPLOYMENT_REGISTRATION")).getGO_URL();
                            webView.loadUrl(getUrl(PAGE_H5_EMPLOYMENT_UNEMPLOYMENT_REGISTRATION));
                            break;
                        case 31:  // 城乡居民医保
                            String PAGE_H5_HOSPITALIZATION_ALLOWANCE = Objects.requireNonNull(map.get("PAGE_H5_HOSPITALIZATION_ALLOWANCE")).getGO_URL();
                            webView.loadUrl(getUrl(PAGE_H5_HOSPITALIZATION_ALLOWANCE));
                            break;
                        case 32:  //办件查询
                            String is_PAGE_H5_BIRTH_BANJIAN = Objects.requireNonNull(map.get("PAGE_H5_BIRTH_BANJIAN")).getGO_URL();
                            webView.loadUrl(getUrl(is_PAGE_H5_BIRTH_BANJIAN));
                            break;
                        case 33:  //审批指南
                            String PAGE_H5_BIRTH_GUIDEREGION = Objects.requireNonNull(map.get("PAGE_H5_BIRTH_GUIDEREGION")).getGO_URL();
                            webView.loadUrl(getUrl(PAGE_H5_BIRTH_GUIDEREGION));
                            break;
                        case 34:  //咨询预约
                            String PAGE_H5_Birth_Aprtaitment = Objects.requireNonNull(map.get("PAGE_H5_BIRTH_APPOINTMENT")).getGO_URL();
                            webView.loadUrl(getUrl(PAGE_H5_Birth_Aprtaitment));
                            break;
                        case 35:  //临时救助
                            String PAGE_H5_TEMPORARY_ASSISTANCE = Objects.requireNonNull(map.get("PAGE_H5_TEMPORARY_ASSISTANCE")).getGO_URL();
                            webView.loadUrl(getUrl(PAGE_H5_TEMPORARY_ASSISTANCE));
                            break;
                        case 36:  //公积金
                            String PAGE_H5_RESERVE = Objects.requireNonNull(map.get("PAGE_H5_RESERVE")).getGO_URL();
                            webView.loadUrl(getUrl(PAGE_H5_RESERVE));
                            break;
                        case 37:  // 人事考试
                            String PAGE_H5_EXAM = Objects.requireNonNull(map.get("PAGE_H5_EXAM")).getGO_URL();
                            webView.loadUrl(getUrl(PAGE_H5_EXAM));
                            break;
                        // All six guide titles load the "go_url" extra, which must be present or
                        // requireNonNull throws.
                        case 9: //金凤群众指南
                        case 8: //  预约挂号指南
                        case 7: // 金凤e家话费奖励办法
                        case 6://公安举报说明
                        case 5://  便民查询指南
                        case 4: //生活缴费指南
                            String url_go = intent.getStringExtra("go_url");
                            webView.loadUrl(Objects.requireNonNull(url_go));
                            break;
                        case 19: {    //  新闻详情
                            String child_url = intent.getStringExtra("child_url");
                            webView.loadUrl(child_url);
                            break;
                        }
                    }
                } else {
                    mWebTitleText.setText("新闻详情");
                    String flag = intent.getStringExtra("flag");
                    String start = intent.getStringExtra("start");
                    // HomeCareActivity opens a news item by its "id" and "type", without a flag
                    if (flag == null) {
                        flag = "1";
                        news_Id = intent.getStringExtra("id");
                        news_Type = intent.getStringExtra("type");
                    }
                    switch (flag) {
                        // Bean values override the plain extras, and a search bean, if present,
                        // overrides both; whichever is read last wins. This URL also carries
                        // NUMBER=3.
                        case "1":   //   无标签新闻
                            HomeHotResponse.ListnewsBean bean = (HomeHotResponse.ListnewsBean) intent.getSerializableExtra("bean");
                            if (bean != null) {
                                news_Id = bean.getId();
                                news_Type = bean.getType();
                                news_TYPE_M_ID = bean.getNEWS_TYPE_M_ID();
                            }
                            //  搜索 栏目的新闻详情
                            SearchResponse.PdnewBean newBean = (SearchResponse.PdnewBean) intent.getSerializableExtra("newBean");
                            if (newBean != null) {
                                news_Id = newBean.getId();
                                news_Type = newBean.getType();
                                news_TYPE_M_ID = newBean.getNEWS_TYPE_M_ID();
                            }
                            webView.loadUrl(Objects.requireNonNull(map.get("PAGE_H5_DETAIL")).getGO_URL() + "?USERNAME=" + userName + "&USER_ID=" + userId + "&NUMBER=3&sign=" + news_Type + "&START=" + start + "&id=" + news_Id + "&TYPE=" + news_TYPE_M_ID + "&FKEY=" + token);
                            break;
                        // Needs the "collection_bean" extra, since it is dereferenced without a
                        // check; the collection group and id fill the sign and TYPE parameters.
                        case "2":   //   有标签新闻
                            CollectionResponse.CollectBean collect_bean = (CollectionResponse.CollectBean) intent.getSerializableExtra("collection_bean");
                            news_Id = collect_bean.getId();
                            news_Type = collect_bean.getCONLLECT_GROUP();
                            news_TYPE_M_ID = collect_bean.getCONLLECT_M_ID();
                            webView.loadUrl(Objects.requireNonNull(map.get("PAGE_H5_DETAIL")).getGO_URL() + "?USERNAME=" + userName + "&USER_ID=" + userId + "&sign=" + news_Type + "&START=" + start + "&id=" + news_Id + "&TYPE=" + news_TYPE_M_ID + "&FKEY=" + token);
                            break;
                        // Any other flag value loads nothing.
                        default:
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (title_name != null && title_name.equals("新闻详情") && flags != 0) {
            Intent intent = new Intent();
            intent.setAction("com.jalmevik.jf.ui.activity.ToFragment");
            intent.putExtra("flag", "to_refresh");
            sendBroadcast(intent);
            finish();
        } else {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }

    private void initWebView() {

        WebSettings settings = webView.getSettings();
        // App-private databases directory, used below as both the geolocation database path and
        // the app cache path.
        String dir = "/data/data/" + getPackageName() + "/databases/";
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //  与js交互
        webView.addJavascriptInterface(getHtmlObject(), "jsObj");
        webView.addJavascriptInterface(new JsToJava(), "stub");
        webView.addJavascriptInterface(new WebAndroidExchange(this), WebAndroidExchange.class.getSimpleName());
        //是否使用缩放功能
        settings.setBuiltInZoomControls(false);
        //是否启动support ZOOM功能
        settings.setSupportZoom(false);
        //是否显示缩放按钮
        settings.setDisplayZoomControls(false);
        //将图片调整到适合webView的大小
        settings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        settings.setLoadWithOverviewMode(true);
        //saveFormData 这个属性是告诉WebView要不要保存表单数据，可以方便用户下次输入
        settings.setSaveFormData(true);
        //开启数据库缓存功能
        settings.setDatabaseEnabled(true);

        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(dir);

        settings.setDomStorageEnabled(true);//db local storage 缓存
        // LOAD_NO_CACHE makes normal loads ignore the HTTP cache and fetch from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不使用缓存
        settings.setAppCachePath(dir);
        settings.setAppCacheEnabled(true);

        //使得输入控件可以获取焦点
        webView.requestFocus();
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Stored in mDefaultChromeClient in the same expression so that a later replacement client
        // can delegate to it.
        webView.setWebChromeClient(mDefaultChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Only page titles shorter than six characters replace the header; a longer one,
                // e.g. ten characters, leaves the title that initData set.
                if (!TextUtils.isEmpty(title) && title.length() < 6) {
                    mWebTitleText.setText(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                // Progress goes through handler, which updates mProgress and mSwipeContainer.
                handler.sendEmptyMessage(progress);
            }


            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Any earlier request still pending is answered with null first, so it is finished
                // before the new callback replaces it.
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;

                startActivityForResult(createDefaultOpenableIntent(), INPUT_FILE_REQUEST_CODE);

                // Returning true tells the WebView this activity will answer filePathCallback,
                // which happens in onActivityResult under INPUT_FILE_REQUEST_CODE.
                return true;
            }

            // Builds a chooser around an image GET_CONTENT intent and adds the camera intent as an
            // extra option only when one could be built.
            private Intent createDefaultOpenableIntent() {

                // Create and return a chooser for images, offering the camera where available.
                Intent contentIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentIntent.setType("image/*");

                Intent takePictureIntent = createCameraIntentUp();
                Intent[] intentArray;
                if (takePictureIntent != null) {
                    intentArray = new Intent[]{takePictureIntent};
                } else {
                    intentArray = new Intent[0];
                }

                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "File Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
                return chooserIntent;
            }

            // Returns null when no app handles image capture or the temp file cannot be created,
            // so the chooser then offers the gallery only.
            private Intent createCameraIntentUp() {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (takePictureIntent.resolveActivity(mContext.getPackageManager()) != null) {
                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                        takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
                    } catch (IOException ex) {
                        // Error occurred while creating the File
                        ex.printStackTrace();
                    }

                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        // Kept with a "file:" prefix so onActivityResult can parse it straight
                        // into a Uri when the camera returns no data.
                        mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                    } else {
                        takePictureIntent = null;
                    }
                }

                return takePictureIntent;
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView itself load every link clicked inside it.
                return false; //这里返回true会限制跳转
            }

            //在开始加载网页时会回调
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            //网页加载完成会回调
            @Override
            public void onPageFinished(WebView webView, String url) {
                webView.getSettings().setJavaScriptEnabled(true);
                //js页面中移除目标元素
                if (url.contains("newHis/payment")) {
                    webView.loadUrl("javascript:(function() {document.getElementById('payment_type').lastElementChild.remove()})()");
                }
                super.onPageFinished(webView, url);

            }

        });
        webView.setDownloadListener(new MyDownloadStart());
    }

    /**
     * Does not download anything itself: the URL goes out as an ACTION_VIEW intent for another app
     * to open, and startActivity throws ActivityNotFoundException if no app can handle it.
     */
    class MyDownloadStart implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                    String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    /**
     * Exposed to page scripts as "stub". Bridge calls arrive off the UI thread, so the share setup
     * is posted to the UI thread with runOnUiThread.
     */
    private class JsToJava {
        @JavascriptInterface
        public void jsMethod(String title, String content, String imageString) {
            runOnUiThread(() -> {
            String url = webView.getUrl();
            // Appends to the current URL with "&", so ".../detail?id=5" becomes
            // ".../detail?id=5&SHARE=YES".
            url += "&SHARE=YES";
            UMWeb web = new UMWeb(url);
            web.setTitle(title);//标题
            if (content != null && !content.equals("")) {
                web.setDescription(content);//描述
            }
            // The literal string "undefined" is skipped along with null and empty, so a page
            // passing an undefined image gets no thumbnail.
            if (imageString != null && !imageString.equals("") && !imageString.equals("undefined")) {
                UMImage image = new UMImage(mContext, imageString);
                web.setThumb(image);
            }
            // Opens the share panel for the four listed targets; errors and cancels are reported
            // through umShareListener.
            new ShareAction(WebActivity.this)
                    .withMedia(web)
                    .setDisplayList(SHARE_MEDIA.WEIXIN,
                            SHARE_MEDIA.WEIXIN_CIRCLE,
                            SHARE_MEDIA.QQ,
                            SHARE_MEDIA.QZONE)
                    .setCallback(umShareListener).open();
            });

        }
    }

    /**
     * Creates an empty file in the public Pictures directory named JPEG_yyyyMMdd_HHmmss_ plus the
     * random part createTempFile adds, then ".jpg". It throws IOException when the file cannot be
     * created.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        return imageFile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views right after the base onCreate.
        ButterKnife.bind(this);

    }

    @Override
    public void onRefresh() {
        if (webView != null) {
            webView.reload();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 友盟分享回调
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
        // Answers the callback stored by onShowFileChooser. results stays null unless the result
        // is RESULT_OK, and the callback is always answered and then cleared, even on cancel.
        if (requestCode == INPUT_FILE_REQUEST_CODE) {
            if (mFilePathCallback == null) {
                super.onActivityResult(requestCode, resultCode, intent);
                return;
            }

            Uri[] results = null;

            // Check that the response is a good one
            if (resultCode == RESULT_OK) {
                // A camera capture written to EXTRA_OUTPUT returns no data intent, so the saved
                // photo path is used instead.
                if (intent == null) {
                    // If there is not data, then we may have taken a photo
                    if (mCameraPhotoPath != null) {
                        results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                    }
                } else {
                    String dataString = intent.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }

            mFilePathCallback.onReceiveValue(results);
            mFilePathCallback = null;

        } else if (requestCode == FILECHOOSER_RESULTCODE) {

            if (null == mUploadMessage) {
                super.onActivityResult(requestCode, resultCode, intent);
                return;
            }
            Uri result = null;
            if (intent != null && resultCode == RESULT_OK) {
                result = intent.getData();
            }
            // if there is not data, then we may have taken a picture
            if (result == null && intent == null && resultCode == RESULT_OK) {
                File cameraFile = new File(mCameraPhotoPath);
                if (cameraFile.exists()) {
                    result = Uri.fromFile(cameraFile);
                    // Broadcast to the media scanner that we have a new photo
                    // so it will be added into the gallery for the user.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result));
                }
            }
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }

        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onDestroy() {
        // Hides the view at once but defers destroy() by the platform's zoom-controls timeout,
        // posted on a handler for the current thread.
        if (webView != null) {
            webView.setVisibility(View.GONE);
            final long ZOOM_CONTROLS_TIMEOUT = ViewConfiguration.getZoomControlsTimeout();
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                webView.destroy();
            }, ZOOM_CONTROLS_TIMEOUT);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The static pay-result flag is shown as a dialog: -4, -2 and -3 are failure messages, 0
        // is success, and any other value shows nothing.
        int weixin_flag = WXPayUtil.WEIXIN_FLAG;
        switch (weixin_flag) {
            case -4:
                new MyInfoDialog().showDialog(mContext, "预约失败", "微信支付认证被否决了");
                break;
            case 0:
                // On confirm, loads FRONT_URL when it is non-empty; otherwise it loads the
                // configured pay-back URL followed by the order number.
                new MyInfoDialog().showDialog(mContext, "支付成功", "订单号：" + WXPayUtil.OUT_TRADE_NO, () -> {
                    if (WXPayUtil.FRONT_URL != null && !WXPayUtil.FRONT_URL.equals("") && WXPayUtil.FRONT_URL.length() > 0) {
                        webView.loadUrl(WXPayUtil.FRONT_URL);
                    } else {
                        webView.loadUrl(MyApplication.appConfig.getPayBack() + WXPayUtil.OUT_TRADE_NO);
                    }
                });
                break;
            case -2:
                new MyInfoDialog().showDialog(mContext, "预约失败", "微信支付操作取消");
                break;
            case -3:
                new MyInfoDialog().showDialog(mContext, "预约失败", "支付请求发送失败");
                break;
            default:
                break;
        }
        // Reset to 1, which matches no case, so the same result is not shown again on the next
        // resume.
        WXPayUtil.WEIXIN_FLAG = 1;
        // Refreshed on every resume so later URLs use the current credentials.
        token = SharedPreferencesUtils.getPrefString(mContext, "token", null);
        userName = SharedPreferencesUtils.getUserName(mContext);
        mXiao4Id = SharedPreferencesUtils.getXiao4Id(mContext, null);
    }

    /**
     * 与js交互时用到的方法，在js里直接调用的
     */
    public Object getHtmlObject() {
        // Anonymous object exposed to page scripts as jsObj; only its @JavascriptInterface methods
        // can be called from the page.
        Object insertObj = new Object() {

            @JavascriptInterface
            public String HtmlcallJava() {
                System.out.println("Html call Java");
                // The return value goes back to the script at once; the UI-thread work runs
                // afterwards, re-registering "stub" and calling the page's setValuesJson.
                runOnUiThread(() -> {
                    webView.getUrl();
                    webView.addJavascriptInterface(new JsToJava(), "stub");
                    webView.evaluateJavascript("javascript:" + "setValuesJson('hello world')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            System.out.println("回调");
                        }
                    });
                });


                return "Html call Java";
            }

            @JavascriptInterface
            public String HtmlcallJava2(String arg) {
                System.out.println("HtmlcallJava2");
                // Echoes the argument back to the script; it touches no view, so it needs no
                // switch to the UI thread.
                return "Html call Java : " + arg;
            }

            @JavascriptInterface
            public void showFromHtml() {
                //切到主线程执行
                System.out.println("showFromHtml");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs the page's own showFromHtml function through a javascript: URL on
                        // the UI thread.
                        webView.loadUrl("javascript: showFromHtml()");
                    }
                });
            }

            @JavascriptInterface
            public void JavacallHtml2() {
                System.out.println("JavacallHtml2");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Calls the page's showFromHtml2 function with a fixed string argument.
                        webView.loadUrl("javascript: showFromHtml2('IT-homer blog')");
                    }
                });
            }
        };
        return insertObj;
    }

    /**
     * 分享功能
     */
    private final UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            Toast.makeText(mContext, share_media + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(mContext, share_media + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void initListener() {

    }

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {

    }

    /**
     * These views are bound in initUi through ButterKnife and used from initUi on.
     */
    @BindView(R.id.web_title_iv_back)
    ImageView mWebTitleIvBack;
    @BindView(R.id.web_title_text)
    TextView mWebTitleText;
    @BindView(R.id.yearly_inspection)
    Button yearlyInspection;
    @BindView(R.id.hospital_center)
    TextView mHospitalCenter;

    /**
     * Request code for the Uri-array chooser path; its value must differ from
     * FILECHOOSER_RESULTCODE so onActivityResult can tell the two apart.
     */
    public static final int INPUT_FILE_REQUEST_CODE = 1;
    private static final int FILECHOOSER_RESULTCODE = 2;
    /**
     * Single-Uri upload callback, answered and cleared in onActivityResult under
     * FILECHOOSER_RESULTCODE.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * The one pending Uri-array chooser callback; at most one is held, since a new request first
     * answers the old one with null.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * "file:"-prefixed path of the latest camera temp file, set in createCameraIntentUp and read
     * when the camera returns no data.
     */
    private String mCameraPhotoPath;

    @Override
    public int initContentView() {
        // The layout must contain every view id looked up or bound in this activity.
        return R.layout.activity_web;
    }
}
