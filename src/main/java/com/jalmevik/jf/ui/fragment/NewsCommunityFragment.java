/*
 * Hosts a WebView community page. Its URL is the GO_URL stored under "PAGE_H5_COMMU" in
 * SplashActivity.map, plus USERNAME, FKEY (MD5 of Constant.getToken) and USER_ID taken from the
 * stored user. Without a stored user name, the "INIT_USER" entry's GO_URL is used as the name and
 * USER_ID is empty. initView sets up the WebView and loads the page. onResume reloads it each time
 * unless a "com.jalmevik.jf.ui.activity.ToFragment" broadcast has set refreshFlag to false, which
 * skips exactly one reload. Load progress and back steps go through a Handler that drives the
 * ProgressBar. The first link tap after a reset opens NewsDetailWebAc instead of loading in place.
 */
package com.jalmevik.jf.ui.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseFragment;
import com.jalmevik.jf.mvp.utils.CrcUtil;
import com.jalmevik.jf.ui.activity.NewsDetailWebAc;
import com.jalmevik.jf.ui.activity.SplashActivity;
import com.jalmevik.jf.ui.global.Constant;
import com.jalmevik.jf.ui.unitWidget.WebAndroidExchange;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import java.util.Objects;

public class NewsCommunityFragment extends BaseFragment{
    public static final int INPUT_FILE_REQUEST_CODE = 1;
    private ProgressBar mProgressBar;  //进度条

    /**
     * Static so that the static onKeyDown can reach it; it holds the WebView from the most recent
     * initView.
     */
    private static WebView mWebView;

    /**
     * Static and shared by every instance. While false, the next onResume skips its reload and
     * sets it back to true.
     */
    private static Boolean refreshFlag = true;
    private MyReceiver mMyReceiver;

    /**
     * URL loads intercepted since the last reset; onResume sets it to zero, and so does a load of
     * the configured page URL itself.
     */
    public int count = 0;

    private String page_h5_commu;
    private String token;
    private String userName1;


    public NewsCommunityFragment() {
    }

    /**
     * what 100 hides the bar, 101 steps the WebView back, and any other value is shown as
     * progress. For example, progress 45 shows the bar at 45, and 100 hides it.
     */
    private Handler handler = new Handler() {
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                mProgressBar.setProgress(100);
                mProgressBar.setVisibility(View.GONE);
            } else if(msg.what == 101) {
                webViewGoBack();
            }else {
                mProgressBar.setProgress(msg.what);
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public void onAttach ( @NonNull Context context ) {
        mMyReceiver = new MyReceiver ();
        IntentFilter intentFilter = new IntentFilter ();
        intentFilter.addAction ( "com.jalmevik.jf.ui.activity.ToFragment" );
        // Registered on the host activity; onDestroy unregisters it there.
        requireActivity ().registerReceiver ( mMyReceiver, intentFilter );
        super.onAttach ( context );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        requireActivity().unregisterReceiver(mMyReceiver);
    }

    @Override
    protected void setupComponent( ApplicationComponent appComponent ) {}

    @Override
    public int setContentLayout(Bundle savedInstanceState) {
        return R.layout.fragment_new_community;
    }

    @Override
    public void initView (View view) {
        mWebView = view.findViewById(R.id.info_web_communtiy);
        mProgressBar = view.findViewById(R.id.info_progress_communtiy);
        initWebView();
        try {
            // requireNonNull throws when the key has no entry. The catch below then only prints
            // the trace, no page is loaded, and the key listener is still installed.
            page_h5_commu = Objects.requireNonNull(SplashActivity.map.get("PAGE_H5_COMMU")).getGO_URL();
            userName1 = SharedPreferencesUtils.getUserName(softApplication);
            String url1;
            if (userName1 != null) {
                token = CrcUtil.MD5( Constant.getToken(userName1));
                String userId = SharedPreferencesUtils.getUserId(softApplication);
                // Builds base + "?USERNAME=name&FKEY=hash&USER_ID=id", which assumes the
                // configured base URL has no query string of its own.
                url1 = page_h5_commu + "?USERNAME=" + userName1  + "&FKEY=" + token + "&USER_ID=" + userId;
            } else {
                String userNameInit = Objects.requireNonNull(SplashActivity.map.get("INIT_USER")).getGO_URL();
                String tokenInit = CrcUtil.MD5( Constant.getToken(userNameInit));
                // Logged out: the INIT_USER entry's GO_URL serves as the user name, and its hash
                // as FKEY.
                url1 = page_h5_commu + "?USERNAME=" + userNameInit + "&FKEY=" + tokenInit + "&USER_ID=";
            }
            mWebView.loadUrl(url1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Back with history available is handed to the handler (message 101) and consumed.
        // Otherwise false lets the activity handle back.
        mWebView.setOnKeyListener(( v, keyCode, event ) -> {
                if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
                    //交给主线程处理返回键
                    handler.sendEmptyMessage(101);
                    return true;
                }
                return false;
            });
    }

    @Override
    public void onResume () {
        // Resetting the counter lets the next link tap open a detail page again after returning
        // from one.
        count = 0;
        if(refreshFlag) {
            try {
                // Builds the same URL as initView but into locals, so the fields set there stay
                // unchanged.
                String page_h5_commu = Objects.requireNonNull(SplashActivity.map.get("PAGE_H5_COMMU")).getGO_URL();
                String userName = SharedPreferencesUtils.getUserName(softApplication);
                if (userName != null) {
                    String token = CrcUtil.MD5(Constant.getToken(userName));
                    String userId = SharedPreferencesUtils.getUserId(softApplication);
                    page_h5_commu = page_h5_commu + "?USERNAME=" + userName + "&FKEY=" + token + "&USER_ID=" + userId;
                } else {
                    String userNameInit = Objects.requireNonNull(SplashActivity.map.get("INIT_USER")).getGO_URL();
                    String token = CrcUtil.MD5(Constant.getToken(userNameInit));
                    page_h5_commu = page_h5_commu + "?USERNAME=" + userNameInit + "&FKEY=" + token + "&USER_ID=";
                }
                mWebView.loadUrl(page_h5_commu);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            refreshFlag = true;
       }
       super.onResume ();
    }

    private void webViewGoBack() {
        mWebView.goBack();
    }

    @SuppressLint({"JavascriptInterface","SetJavaScriptEnabled"})
    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        // Folder built from the package name, used for the database, geolocation and app cache
        // paths.
        String dir = "/data/data/" + requireContext().getPackageName() + "/databases/";
        webSettings.setJavaScriptEnabled(true);
        //允许js自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Exposes WebAndroidExchange to page scripts under its simple class name.
        mWebView.addJavascriptInterface( new WebAndroidExchange(getActivity()),
                WebAndroidExchange.class.getSimpleName());
        //支持缩放
        webSettings.setBuiltInZoomControls(true);
        //分辨率适配
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //填充表单数据
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        //数据库
        webSettings.setDatabaseEnabled(true);
        webSettings.setDatabasePath(dir);
        //定位
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(dir);

        webSettings.setDomStorageEnabled(true);
        //提高渲染优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE makes the WebView load from the network rather than from its cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAppCachePath(dir);
        webSettings.setAppCacheEnabled(true);
        mWebView.requestFocus();
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress 0–100 is sent as the message code; 100 hides the bar.
                handler.sendEmptyMessage(newProgress);
            }

            //播放网络视频退出全屏时调用
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
            }

        });
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView arg0, String url) {
                // Only the first intercepted load after a reset is acted on. A URL other than the
                // configured page (exact string match, query string included) opens
                // NewsDetailWebAc and is blocked here. The configured page itself resets the
                // counter and loads in place. Loads 2 and up before a reset are blocked.
                count++;
                if (count <= 1) {
                    String pageUrl = SplashActivity.map.get("PAGE_H5_COMMU").getGO_URL();
                    if (!url.equals(pageUrl)) {
                        Intent intent = new Intent(getActivity(), NewsDetailWebAc.class);
                        intent.putExtra("name", "新闻详情");
                        intent.putExtra("child_url", url);
                        // 42 serves both as the "flags" extra and as the request code.
                        int flag = 42;
                        intent.putExtra("flags", flag);
                        startActivityForResult(intent, flag);
                        return true;
                    }
                    count = 0;
                    return false;
                }
                return true;
            }

            //访问页面之前
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            /**
             * @return 得到 返回值 为 true 或 false 两种
             * 当 该方法结束 返回 true 时, 表示 网页的 返回键, 由我们
             * 客户端处理,
             * 当 该方法结束 返回 false 时, 表示 网页的 返回键, 由 网页处理.
             */
            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                return super.shouldOverrideKeyEvent(view, event);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    /**
     * Returns false after stepping back and true when there is no history. It reads the static
     * mWebView, so a view must have been created first.
     */
    public static boolean onKeyDown(int keyCode, KeyEvent event) {
        if((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            //4  keyCode返回键
            mWebView.goBack();   //后退
            return false;
        } else {
            return true;
        }
    }

    private class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive ( Context context, Intent intent ){
            // Only sets refreshFlag false, so that the next onResume skips its reload.
            refreshFlag = false;
        }
    }
}
