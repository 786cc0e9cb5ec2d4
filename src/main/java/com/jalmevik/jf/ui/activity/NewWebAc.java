/*
 * Sets up a web screen: it binds views, reads the stored user name and token, hands the WebView to
 * the swipe container and registers the activity as its refresh listener. A handler maps message
 * codes to page-load progress: 100 ends the refresh and hides the bar, and any other code shows
 * the bar at that value.
 */
package com.jalmevik.jf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.ui.Bean.HomeResponse;
import com.jalmevik.jf.ui.unitWidget.WebViewSwipeRefreshLayout;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

public class NewWebAc extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.mPullRefreshView)
    RelativeLayout mPullRefreshView;
    private WebViewSwipeRefreshLayout mSwipeContainer;
    private ProgressBar mProgress;
    @BindView(R.id.web_title_iv_back)
    ImageView mWebTitleIvBack;
    @BindView(R.id.hospital_center)
    TextView mHospitalCenter;
    @BindView(R.id.prompt_text)
    TextView promptText;
    @BindView(R.id.yearly_inspection)
    Button yearlyInspection;
    @BindView(R.id.btn_cancellation)
    Button btnCancellation;
    @BindView(R.id.dog_license_edit)
    LinearLayout dogLicenseEdit;
    @BindView(R.id.swipe_container)
    WebViewSwipeRefreshLayout swipeContainer;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.web_title_text)
    TextView webTitleText;
    private String userName,token;

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The intent's "model" extra is read as a serializable and cast to ListConfigBean; an
        // extra of another type throws ClassCastException here.
        HomeResponse.ListConfigBean listConfigBean = (HomeResponse.ListConfigBean)getIntent().getSerializableExtra("model");
        // Both views route their clicks to onClick.
        mWebTitleIvBack.setOnClickListener(this);
        mHospitalCenter.setOnClickListener(this);
        userName=SharedPreferencesUtils.getUserName(NewWebAc.this);
        token= SharedPreferencesUtils.getPrefString(NewWebAc.this,"token",null);
        // mSwipeContainer and mProgress use the same ids as the bound swipeContainer and progress,
        // so each pair refers to the same view. webView is reassigned to the view it is already
        // bound to.
        mSwipeContainer = (WebViewSwipeRefreshLayout) findViewById(R.id.swipe_container);
        webView = (WebView) findViewById(R.id.web_view);
        mProgress = (ProgressBar) findViewById(R.id.progress);
        mSwipeContainer.setViewGroup(webView);
        mSwipeContainer.setOnRefreshListener(this);

    }


    @Override
    public int initContentView() {
        return R.layout.activity_new_web;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {

    }

    @Override
    public void onClick(View view) {

    }


    // what == 100 表示加载完成，其余为当前进度
    private Handler handler = new Handler() {


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Example: what 42 shows the bar at 42, and what 100 stops refreshing and hides the
            // bar.
            if (msg.what == 100) {
                mSwipeContainer.setRefreshing(false);
                mProgress.setProgress(100);
                mProgress.setVisibility(View.GONE);
            } else {
                mProgress.setProgress(msg.what);
                mProgress.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public void onRefresh() {

    }
}
