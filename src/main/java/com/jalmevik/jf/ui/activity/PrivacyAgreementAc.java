/*
 * Shows the privacy notice screen and records the user's choice. initData fetches service
 * configuration in the background into the shared static map, then builds the notice text with two
 * tappable, enlarged, blue ranges. Each range opens WebActivity on an agreement page. Agreeing
 * stores the read date and goes to LoginActivity when no user id is stored, otherwise to
 * MainActivity; declining just closes the screen. initUi must run before the other hooks because
 * they use mContext.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.utils.CrcUtil;
import com.jalmevik.jf.ui.Bean.InitInjectResponse;
import com.jalmevik.jf.ui.global.Constant;
import com.jalmevik.jf.utils.CommonUtils;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrivacyAgreementAc extends BaseActivity {

    @BindView(R.id.message_click)
    TextView messageClick;
    @BindView(R.id.agree_to_main)
    Button agreeToMain;
    @BindView(R.id.no_agree)
    Button noAgree;
    /**
     * Shared across the process and filled from the configuration reply, keyed by each entry's
     * MODULE_GROUP. A later entry with the same group replaces an earlier one, and nothing here
     * removes entries.
     */
    public static final Map<String, InitInjectResponse.ListConfigBean> map = new HashMap<>();

    /**
     * Set to this activity in initUi; the listeners and initData read it.
     */
    private Context mContext;

    @Override
    public int initContentView() {
        return R.layout.activity_privacy_agreement;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {

    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        mContext = this;
    }

    @Override
    protected void initListener() {
        agreeToMain.setOnClickListener(v -> {
            // The read date is saved before either branch, so agreeing records it whether or not a
            // user is logged in.
            SharedPreferencesUtils.setReadDate(mContext, CommonUtils.getDate());

            // A null or empty stored user id means nobody is logged in; the login screen then gets
            // the HandStream extra with value SplashActivity.
            if (TextUtils.isEmpty(SharedPreferencesUtils.getUserId(mContext))){
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("HandStream", "SplashActivity");
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext,MainActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.umeng_socialize_fade_in,
                        R.anim.umeng_socialize_fade_out);
            }
            // Both branches close this screen, so going back does not return to the notice.
            finish();
        });
        // Declining stores nothing, so no read date is saved.
        noAgree.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {

        //初始化服务配置
        String token = null;
        // If hashing throws, token stays null, and that null is both stored under "token" and sent
        // with the request.
        try {
            token = CrcUtil.MD5(Constant.getToken("dsfsd"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        SharedPreferencesUtils.setPrefString(mContext, "token", token);
        // The request runs asynchronously, and the notice text below is built without waiting for
        // it.
        Call<InitInjectResponse> call = getRetrofitService().getDefaultData(token, "dsfsd");
        call.enqueue(new Callback<InitInjectResponse>() {
            @Override
            public void onResponse(Call<InitInjectResponse> call, Response<InitInjectResponse> response) {

                InitInjectResponse body = response.body();
                // A missing body or config list leaves the map as it was.
                if (body == null || body.getListconfig() == null) {
                    return;
                }
                // Iterates a copy of the reply's list rather than the list itself.
                List<InitInjectResponse.ListConfigBean> list = new ArrayList<>(body.getListconfig());
                for (InitInjectResponse.ListConfigBean bean : list) {
                    String key = bean.getMODULE_GROUP();
                    map.put(key, bean);
                }
            }
            @Override
            public void onFailure(Call<InitInjectResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });

        SpannableString spannableString = new SpannableString(
                "     感谢您选择并使用金凤e家，我们做了诸多有利于保护个人信息的努力，为了更好的提供服务，同时保障您的个人权益，在您使用我们的产品前，请您认真阅读《金凤e家用户协议》和《金凤e家隐私政策》的全部内容，了解个人信息的使用情况与自主选择的权利。我们将以高度勤勉,审慎的义务对待您的信息，严格按用户协议和隐私政策的规定提供服务，并以专业的技术为您的信息安全保驾护航。");

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spannableString);
        // Opens WebActivity with the user agreement page passed in the push_url extra; span2 does
        // the same for the privacy page.
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(PrivacyAgreementAc.this, WebActivity.class);
                intent.putExtra("push_url", "https://static.app.example/AppUserAgreement.html");
                startActivity(intent);
            }
        };
        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(PrivacyAgreementAc.this, WebActivity.class);
                intent.putExtra("push_url", "https://static.app.example/AppPrivacyAgreement.html");
                startActivity(intent);
            }
        };
        // Offsets are fixed positions in the literal text with an exclusive end: 75 to 85 covers
        // the ten characters at indexes 75 through 84, and 86 to 96 covers the next ten after one
        // uncovered character. Any change to the text needs these numbers, and the matching ones
        // below, recomputed.
        spannableStringBuilder.setSpan(span1,75,85,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(span2,86,96,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans.
        messageClick.setMovementMethod(LinkMovementMethod.getInstance());
        // The size is in density-independent pixels because the second argument is true.
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(21, true), 75, 85, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(21, true), 86, 96, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置 超链接 字体颜色 设置蓝色的字体 #3394EC
        ForegroundColorSpan blueSpan1 = new ForegroundColorSpan(Color.parseColor("#3394EC"));
        ForegroundColorSpan blueSpan2 = new ForegroundColorSpan(Color.parseColor("#3394EC"));
        spannableStringBuilder.setSpan(blueSpan1, 75, 85, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(blueSpan2, 86, 96, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The spans take effect only once the builder is set as the view's text.
        messageClick.setText(spannableStringBuilder);

    }
}
