/*
 * Shows the PAGE_H5_NEWS3 page in an X5WebView, signed with a user name, an FKEY derived from it
 * and the user id, and opens the first tapped link in NewsDetailWebAc. Page progress and back
 * requests travel through the handler as what codes: 0..100 for progress, 101 for back. The
 * address is read from SplashActivity.map and built both in initView and in onResume, each inside
 * a try block, so a missing map entry leaves the page unloaded instead of crashing. A ToFragment
 * broadcast, listened for between onAttach and onDestroy, makes the next onResume keep the current
 * page.
 */
package com.jalmevik.jf.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseFragment;
import com.jalmevik.jf.mvp.utils.CrcUtil;
import com.jalmevik.jf.ui.activity.NewsDetailWebAc;
import com.jalmevik.jf.ui.activity.SplashActivity;
import com.jalmevik.jf.ui.global.Constant;
import com.jalmevik.jf.ui.unitWidget.X5WebView;
import com.jalmevik.jf.utils.SharedPreferencesUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Objects;

public class NewsYinChuanFragment extends BaseFragment {
    /**
     * Static so that the static onKeyDown can use it; it points at the view from the most recent
     * initView.
     */
    private static X5WebView mWebView;
    private ProgressBar mProgressBar;
    /**
     * Shared by all instances; the receiver clears it and onResume restores it after one skipped
     * reload.
     */
    private static Boolean refreshFlag = true;
    private MyReceiver mMyReceiver;
    public static final int INPUT_FILE_REQUEST_CODE = 1;
    public int count = 0;

    @Override
    public void onAttach(Context context) {
        mMyReceiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.jalmevik.jf.ui.activity.ToFragment");
        // The receiver lives on the activity, so onDestroy must remove it from the same activity.
        getActivity().registerReceiver(mMyReceiver, intentFilter);
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(mMyReceiver);
    }

    private static class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 下次onResume时不重新加载页面
            refreshFlag = false;
        }
    }
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // what is the page progress, with 101 placed above 100 as the back code; e.g. what 35
            // shows the bar at 35, what 100 fills and hides it, and what 101 steps the web view
            // back.
            if (msg.what == 100) {
                mProgressBar.setProgress(100);
                mProgressBar.setVisibility(View.GONE);
            } else {
                if (msg.what == 101) {
                    webViewGoBack();
                } else {
                    mProgressBar.setProgress(msg.what);
                    mProgressBar.setVisibility(View.VISIBLE);

                }
            }
            return false;
        }
    });

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {

    }

    @Override
    public void initView(View view) {
        mWebView = view.findViewById(R.id.info_web_jf);
        mProgressBar = view.findViewById(R.id.info_progress_jf);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                handler.sendEmptyMessage(newProgress);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                count++;

                // Only the first navigation after onResume is acted on. Unlike the other news
                // tabs, the detail screen opens with plain startActivity and no request code or
                // flags extra. The PAGE_H5_YINCHUAN address resets count and loads in the web
                // view, and requireNonNull throws if that map entry is missing. Later navigations
                // return true and are dropped until onResume sets count back to 0.
                if (count <= 1) {

                    if (!url.equals(Objects.requireNonNull(SplashActivity.map.get("PAGE_H5_YINCHUAN")).getGO_URL())) {
                        //启动activity
                        Intent intent = new Intent(getActivity(), NewsDetailWebAc.class);
                        intent.putExtra("name", "新闻详情");
                        intent.putExtra("child_url", url);
                        startActivity(intent);
                        return true;
                    } else {
                        count = 0;
                        return false;
                    }
                } else {
                    return true;
                }
            }
        });
        try {
            // A missing map entry makes get return null and getGO_URL throw; the catch prints the
            // error and the page is not loaded.
            String PAGE_H5_NEWS3 = SplashActivity.map.get("PAGE_H5_NEWS3").getGO_URL();
            String username = SharedPreferencesUtils.getUserName(softApplication);
            String str;
            // With a saved user name, USERNAME and FKEY come from it and USER_ID from the saved
            // id. Without one, the INIT_USER entry's GO_URL is used as the name and USER_ID is
            // left empty.
            if (username != null) {
                str = PAGE_H5_NEWS3 + "?USERNAME=" + username + "&FKEY=" + CrcUtil.MD5(Constant.getToken(username)) + "&USER_ID=" + SharedPreferencesUtils.getUserId(softApplication);
            } else {
                str = PAGE_H5_NEWS3 + "?USERNAME=" + SplashActivity.map.get("INIT_USER").getGO_URL() + "&FKEY=" + CrcUtil.MD5(Constant.getToken(SplashActivity.map.get("INIT_USER").getGO_URL())) + "&USER_ID=";
            }
            mWebView.loadUrl(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Back is taken only when there is history; message 101 then runs goBack through the
        // handler.
        mWebView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK)
                if (mWebView.canGoBack()) {
                    handler.sendEmptyMessage(101);
                    return true;
                }
            return false;
        });
    }

    @Override
    public void onResume() {
        count = 0;
        if (refreshFlag) {
            // Rebuilds the same address as initView, so the two copies must be kept identical.
            try {
                String PAGE_H5_NEWS3 = SplashActivity.map.get("PAGE_H5_NEWS3").getGO_URL();
                String username = SharedPreferencesUtils.getUserName(softApplication);
                String str;
                if (username != null) {
                    str = PAGE_H5_NEWS3 + "?USERNAME=" + username + "&FKEY=" + CrcUtil.MD5(Constant.getToken(username)) + "&USER_ID=" + SharedPreferencesUtils.getUserId(softApplication);
                } else {
                    str = PAGE_H5_NEWS3 + "?USERNAME=" + SplashActivity.map.get("INIT_USER").getGO_URL() + "&FKEY=" + CrcUtil.MD5(Constant.getToken(SplashActivity.map.get("INIT_USER").getGO_URL())) + "&USER_ID=";
                }
                mWebView.loadUrl(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            refreshFlag = true;
        }
        super.onResume();
    }

    @Override
    public int setContentLayout(Bundle bundle) {
        return R.layout.fragment_new_jf;
    }

    private void webViewGoBack() {
        mWebView.goBack();
    }

    /**
     * 处理返回键：webview可后退时后退
     */
    public static boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false when the back key stepped the web view back, and true when the key is not
        // back or there is no history; mWebView is null until some initView has run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return false;
            }
        }
        return true;
    }

}
