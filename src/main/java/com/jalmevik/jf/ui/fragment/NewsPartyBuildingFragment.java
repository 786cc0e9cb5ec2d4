/*
 * Displays the PAGE_H5_INFO page with the user token in an X5WebView, shows load progress, and
 * opens the first tapped link in NewsDetailWebAc. Progress and back requests both travel as
 * handler messages whose what field holds either a percentage or the back code -1. Back handling
 * exists twice: a key listener on the web view, and the static onKeyDown, which uses the web view
 * that the latest initView stored in a static field. The ToFragment broadcast, registered in
 * onAttach and unregistered in onDestroy, clears refreshFlag so that one onResume skips the
 * reload.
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
import com.jalmevik.jf.ui.activity.NewsDetailWebAc;
import com.jalmevik.jf.ui.activity.SplashActivity;
import com.jalmevik.jf.ui.unitWidget.X5WebView;
import com.jalmevik.jf.utils.CommonUtils;
import com.jalmevik.jf.utils.SharedPreferencesUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Objects;

/**
 * 党的建设
 */
public class NewsPartyBuildingFragment extends BaseFragment {
    /**
     * Static so that onKeyDown can reach it without an instance; it holds whichever view initView
     * assigned last.
     */
    private static X5WebView mWebView;
    private ProgressBar mProgressBar;
    private static Boolean refreshFlag = true;
    private MyReceiver mMyReceiver;
    public static final int INPUT_FILE_REQUEST_CODE = 1;
    public int count = 0;

    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // what doubles as the progress value, so the back code -1 lies outside the 0..100
            // range; e.g. what 60 shows the bar at 60, and what 100 fills and hides it.
            if (msg.what == 100) {
                mProgressBar.setProgress(100);
                mProgressBar.setVisibility(View.GONE);
            } else {

                if (msg.what == -1) {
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
    public void onAttach(Context context) {
        mMyReceiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.jalmevik.jf.ui.activity.ToFragment");
        requireActivity().registerReceiver(mMyReceiver, intentFilter);
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        requireActivity().unregisterReceiver(mMyReceiver);
    }

    /**
     * Being static, it holds no fragment reference and can reach only static state such as
     * refreshFlag.
     */
    private static class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 下次onResume时不重新加载页面
            refreshFlag = false;
        }
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initView(View view) {
        mWebView = view.findViewById(R.id.web_party);
        mProgressBar = view.findViewById(R.id.progress_party);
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
                if (count <= 1) {
                    // requireNonNull throws NullPointerException if SplashActivity.map lacks
                    // PAGE_H5_INFO. Only the first navigation since onResume is routed: a
                    // non-matching URL opens NewsDetailWebAc for result 0x2A and is blocked here,
                    // the matching URL resets count and loads in place, and later ones are
                    // blocked.
                    if (!url.equals(Objects.requireNonNull(SplashActivity.map.get("PAGE_H5_INFO")).getGO_URL())) {
                        //启动activity
                        Intent intent = new Intent(getActivity(), NewsDetailWebAc.class);
                        intent.putExtra("name", "新闻详情");
                        intent.putExtra("child_url", url);
                        intent.putExtra("flags", 0x2A);//跳转标注
                        startActivityForResult(intent, 0x2A);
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
        // onResume builds this same address, so both places must change together.
        String str = CommonUtils.getGoUrl("PAGE_H5_INFO") + "?token=" + SharedPreferencesUtils.getToken(softApplication);
        mWebView.loadUrl(str);
        mWebView.setOnKeyListener((v, keyCode, event) -> {
            // Back is consumed only when the web view has history; the step back then runs through
            // the handler as message -1.
            if (keyCode == KeyEvent.KEYCODE_BACK)
                if (mWebView.canGoBack()) {
                    handler.sendEmptyMessage(-1);
                    return true;
                }
            return false;
        });
    }

    @Override
    public void onResume() {
        count = 0;
        // Skips one reload after a ToFragment broadcast, then resets the flag so that later
        // resumes reload again.
        if (refreshFlag) {
            String str = CommonUtils.getGoUrl("PAGE_H5_INFO") + "?token=" + SharedPreferencesUtils.getToken(softApplication);
            mWebView.loadUrl(str);
        } else {
            refreshFlag = true;
        }
        super.onResume();
    }

    @Override
    public int setContentLayout(Bundle bundle) {
        return R.layout.fragment_new_partybuild;
    }

    private void webViewGoBack() {
        mWebView.goBack();
    }

    /**
     * Returns false when the back key made the static web view step back, and true when the key
     * was not back or there was no history; mWebView stays null until some initView has run, so an
     * earlier call throws NullPointerException.
     */
    public static boolean onKeyDown(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return false;
            }
        }
        return true;
    }

}
