/*
 * Shows one repair report and its handling result, all read from the serializable extra in the
 * starting intent. initUi collects the text views and three image slots, and initData fills them
 * once, so nothing reloads while the screen is open. With no extra present, every view keeps the
 * layout's defaults.
 */
package com.jalmevik.jf.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.MyServiceBean;

/**
 * 报修详情与处理反馈。ServicingActivity 把点中的报修记录放在 "EventreportlistBean" 里传过来
 */
public class ServiceFeedBackActivity extends BaseActivity {

    private TextView feedbackState, feedbackTime, feedbackAddress, feedbackName, feedbackPhone,
            feedbackContent, feedbackResult;
    /**
     * Three slots, matched by index to REPORT_IMG1 to REPORT_IMG3. The loop in initData relies on
     * both arrays having length 3.
     */
    private ImageView[] feedbackImgs;

    @Override
    public int initContentView() {
        return R.layout.activity_service_feed_back;
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {

    }

    @Override
    protected void initUi() {
        TitleBar titleBar = findViewById(R.id.feedback_title);
        titleBar.setTitle("服务反馈");
        titleBar.setBack(true);
        feedbackState = findViewById(R.id.feedback_state);
        feedbackTime = findViewById(R.id.feedback_time);
        feedbackAddress = findViewById(R.id.feedback_address);
        feedbackName = findViewById(R.id.feedback_name);
        feedbackPhone = findViewById(R.id.feedback_phone);
        feedbackContent = findViewById(R.id.feedback_content);
        feedbackResult = findViewById(R.id.feedback_result);
        feedbackImgs = new ImageView[]{findViewById(R.id.feedback_img1), findViewById(R.id.feedback_img2),
                findViewById(R.id.feedback_img3)};
    }

    @Override
    protected void initData() {
        MyServiceBean.EventreportlistBean bean =
                (MyServiceBean.EventreportlistBean) getIntent().getSerializableExtra("EventreportlistBean");
        if (bean == null) {
            return;
        }
        //处理状态，与列表一致：0 未处理，1 处理中，2 已处理
        String state = bean.getREPAIR_STATE();
        // A null state, or any value other than "0", "1" or "2", leaves the state text unchanged.
        if ("0".equals(state)) {
            feedbackState.setText("未处理");
        } else if ("1".equals(state)) {
            feedbackState.setText("处理中");
        } else if ("2".equals(state)) {
            feedbackState.setText("已处理");
        }
        feedbackTime.setText(bean.getADD_TIME());
        feedbackAddress.setText(bean.getADDRESS());
        feedbackName.setText(bean.getNAME());
        feedbackPhone.setText(bean.getMOBILE());
        feedbackContent.setText(bean.getREPAIR_CONTENT());
        // An empty evaluation keeps the layout's text in the result view rather than clearing it.
        if (!TextUtils.isEmpty(bean.getEVALUATION_RESULT())) {
            feedbackResult.setText(bean.getEVALUATION_RESULT());
        }

        //报修图片，相对 FILE_SERVER 的路径
        String[] imgs = {bean.getREPORT_IMG1(), bean.getREPORT_IMG2(), bean.getREPORT_IMG3()};
        for (int i = 0; i < imgs.length; i++) {
            // Slots without an image are never made visible and keep their layout visibility. With
            // only IMG1 and IMG3 set, for example, slots one and three appear.
            if (!TextUtils.isEmpty(imgs[i])) {
                feedbackImgs[i].setVisibility(View.VISIBLE);
                // The URL is the FILE_SERVER entry's GO_URL followed directly by the stored path,
                // with no separator added between them.
                String url = SplashActivity.map.get("FILE_SERVER").getGO_URL() + imgs[i];
                // Glide.with(this) ties each load to this activity's lifecycle.
                Glide.with(this).load(url).into(feedbackImgs[i]);
            }
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {

    }
}
