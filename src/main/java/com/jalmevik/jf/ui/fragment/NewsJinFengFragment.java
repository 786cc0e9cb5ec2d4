/*
 * Shows the token-bearing PAGE_H5_JFDZKB page in an X5WebView with a progress bar, and hands the
 * first tapped link to NewsDetailWebAc instead of following it in place. Page progress goes from
 * the chrome client through the handler to the progress bar. A ToFragment broadcast clears the
 * static refreshFlag so that the next onResume skips its reload. The receiver is registered in
 * onAttach and removed in onDestroy, so those two calls must stay paired.
 */
package com.jalmevik.jf.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseFragment;
import com.jalmevik.jf.ui.activity.NewsDetailWebAc;
import com.jalmevik.jf.ui.unitWidget.X5WebView;
import com.jalmevik.jf.utils.CommonUtils;
import com.jalmevik.jf.utils.SharedPreferencesUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class NewsJinFengFragment extends BaseFragment {
    private X5WebView mWebView;
    private ProgressBar mProgressBar;
    /**
     * Static, so it is shared by every instance of this fragment; true means onResume reloads the
     * page, and onResume sets it back to true after skipping one reload.
     */
    private static Boolean refreshFlag = true;
    private MyReceiver mMyReceiver;
    public static final int INPUT_FILE_REQUEST_CODE = 1;
    /**
     * Counts URL navigations since the last onResume; the URL callback acts only on the first of
     * them.
     */
    public int count = 0;

    @Override
    public void onAttach(Context context) {
        mMyReceiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.jalmevik.jf.ui.activity.ToFragment");
        // Registered on the host activity, so onDestroy has to unregister through the same
        // activity or the receiver outlives the fragment.
        requireActivity().registerReceiver(mMyReceiver, intentFilter);
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        requireActivity().unregisterReceiver(mMyReceiver);
    }

    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 下次onResume时不重新加载页面
            refreshFlag = false;
        }
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {

    }

    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Progress messages carry what 0 and the percentage in arg1; at 100 the bar is filled
            // and hidden, below that it is shown with the value, e.g. arg1 42 shows the bar at 42.
            if (msg.what == 0 && msg.arg1 == 100) {
                mProgressBar.setProgress(100);
                mProgressBar.setVisibility(View.GONE);
            } else {
                if (msg.what == 1) {
                    webViewGoBack();
                } else {
                    mProgressBar.setProgress(msg.arg1);
                    mProgressBar.setVisibility(View.VISIBLE);

                }
            }
            return false;
        }
    });

    @Override
    public void initView(View view) {
        mWebView = view.findViewById(R.id.info_web_feedback);
        mProgressBar = view.findViewById(R.id.info_progress_feedback);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Posted rather than applied here, so the handler updates the bar on the looper of
                // the thread that created the fragment.
                handler.sendMessage(handler.obtainMessage(0, newProgress, 0));
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                count++;

                // Example: a first link tap gives count 1 and opens the detail screen for result
                // 0x2A, and returning true keeps the web view on its page; a second tap before the
                // next onResume gives count 2 and is swallowed. Navigating to the PAGE_H5_RESULT
                // address instead resets count to 0 and lets the web view load it.
                if (count <= 1) {

                    if (!url.equals(CommonUtils.getGoUrl("PAGE_H5_RESULT"))) {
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
    }

    public void initData() {
        // The stored token is the only query parameter appended to the page address.
        String str = CommonUtils.getGoUrl("PAGE_H5_JFDZKB") + "?token=" + SharedPreferencesUtils.getToken(softApplication);
        mWebView.loadUrl(str);
    }

    @Override
    public int setContentLayout(Bundle bundle) {
        return R.layout.fragment_new_feedback;
    }

    @Override
    public void onResume() {
        count = 0;
        // A ToFragment broadcast received since the last resume skips exactly one reload;
        // otherwise every resume reloads the start page.
        if (refreshFlag) {
            initData();
        } else {
            refreshFlag = true;
        }
        super.onResume();
    }

    private void webViewGoBack() {
        mWebView.goBack();
    }

}
