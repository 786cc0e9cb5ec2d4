/*
 * Drives third-party sign-in. initData picks a platform by the "platform" intent extra and starts
 * OAuth through UMShareAPI. authListener passes the returned openid to thirdWayLogin, which posts
 * it with the stored token and user name through the login presenter, and successResult stores the
 * user and closes on "success". To link a phone, the code button checks the number, and
 * doVerification posts it with the openid to the endpoint matching platformId; an "01"/"success"
 * reply starts a 90-second countdown and a first register call. The register button then sends
 * phone, MD5 password, check code and the community from CommunityActivity, and
 * thirdWayRegisterSuccess reads the reply. openId, platformId, token and userName are fields
 * filled along this path, so the OAuth callback has to run before the phone steps.
 */
package com.jalmevik.jf.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.utils.CrcUtil;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.ThirdPartLoginBean;
import com.jalmevik.jf.ui.Bean.ThirdPartRegisterBean;
import com.jalmevik.jf.ui.Bean.VerificationBean;
import com.jalmevik.jf.ui.Contract.ThirdWayLoginContract;
import com.jalmevik.jf.ui.Contract.ThirdWayRegisterContract;
import com.jalmevik.jf.ui.Model.FuzzyRetrievalModelPresenter;
import com.jalmevik.jf.ui.Model.ThirdWayLoginPresenter;
import com.jalmevik.jf.ui.Model.ThirdWayRegisterPresenter;
import com.jalmevik.jf.ui.Module.ThirdWayLoginModule;
import com.jalmevik.jf.ui.Module.ThirdWayRegisterModule;
import com.jalmevik.jf.ui.PresentComponent.DaggerThirdWayRegisterComponent;
import com.jalmevik.jf.ui.PresentComponent.DaggerThireWayLoginComponent;
import com.jalmevik.jf.ui.activity.CommunityActivity;
import com.jalmevik.jf.ui.activity.MainActivity;
import com.jalmevik.jf.ui.global.Constant;
import com.jalmevik.jf.ui.unitWidget.HttpParameterBuilder;
import com.jalmevik.jf.ui.unitWidget.MessageEditText;
import com.jalmevik.jf.utils.CommonUtils;
import com.jalmevik.jf.utils.PushSetUtils;
import com.jalmevik.jf.utils.SharedPreferencesUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Serves as the view for both presenters: the login presenter answers through successResult and
 * failureResult, and the register presenter answers through thirdWayRegisterSuccess.
 */
public class ThirdPartLoginActivity extends BaseActivity implements ThirdWayLoginContract.View, ThirdWayRegisterContract.View, View.OnClickListener {
    public static final String TAG = "ThirdPartLoginActivity";
    /**
     * Filled by initPlatforms in the order of list, so the "platform" extra indexes it as 0
     * WEIXIN, 1 QQ, 2 SINA.
     */
    public ArrayList<SnsPlatform> platforms = new ArrayList<SnsPlatform>();
    /**
     * Set from the "openid" entry of the OAuth result and reused by the login, verification and
     * both register requests.
     */
    private String openId;

    @BindView(R.id.third_register_one)
    MessageEditText mThirdRegisterOne;
    @BindView(R.id.third_register_code)
    MessageEditText mThirdRegisterCode;
    @BindView(R.id.third_register_two)
    Button mThirdRegisterTwo;
    @BindView(R.id.line1)
    LinearLayout mLine1;
    @Inject
    ThirdWayLoginPresenter mThirdWayLoginPresenter;
    @BindView(R.id.tb_third_register)
    TitleBar mTbThirdRegister;
    @Inject
    ThirdWayRegisterPresenter mWayRegisterPresenter;
    @BindView(R.id.msg_pwd)
    MessageEditText mMsgPwd;
    /**
     * The get_verification_code button inside the phone field; the countdown disables it and
     * relabels it each second.
     */
    private Button registerOneBtn;
    private CountDownTimer mCountDownTimer;
    /**
     * Sent as FKEY in every request; read from preferences in initData and replaced by an MD5 of
     * Constant.getToken(userName) when the register button is pressed.
     */
    private String token;
    @BindView(R.id.bind_community)
    TextView mMsgCommunity;
    private String handStream;
    private String userName;
    private String cellId;
    private String cellName;
    /**
     * Form field name for the openid (QQ_OPEN_ID, WX_ID or SINA_OPEN_ID), also sent as the value
     * of "opened" in the login request.
     */
    private String platformId;
    /**
     * Copy of platformId taken when the first register request goes out, used as the openid field
     * name in thirdWayRegisterTwo.
     */
    private String myPlatFormId;
    @BindView(R.id.checkbox_agree)
    CheckBox mCheckboxAgree;
    @BindView(R.id.text_agreement)
    TextView mTextAgreement;
    /**
     * Order here fixes the platform indices used by initData.
     */
    private SHARE_MEDIA[] list = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA};
    @Inject
    FuzzyRetrievalModelPresenter mFuzzyRetrievalModelPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the share SDK restore an auth result after the activity is recreated; every
        // callback here is empty, so a restored result does not trigger a login.
        UMShareAPI.get(this).fetchAuthResultWithBundle(this, savedInstanceState, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });

    }


    @Override
    protected void initUi() {
        // Binding must come first, because every line below uses bound views.
        ButterKnife.bind(this);
        mTbThirdRegister.setTitle("关联手机号");
        mTbThirdRegister.setBack(true);
        // The button sits inside the MessageEditText layout, so it is looked up from that view
        // rather than bound.
        registerOneBtn = (Button) mThirdRegisterOne.findViewById(R.id.get_verification_code);
        registerOneBtn.setOnClickListener(this);
        mThirdRegisterTwo.setOnClickListener(this);
        // Attaching both presenters routes their replies to this activity's view callbacks.
        mThirdWayLoginPresenter.attachView(this);
        mWayRegisterPresenter.attachView(this);
        mMsgCommunity.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        initPlatforms();

        handStream = getIntent().getStringExtra("HandStream");
        //利用第三方的Id登录
        int code = getIntent().getIntExtra("platform", -1);
        // Index into platforms, for example an extra of 1 selects QQ.
        SnsPlatform platform = platforms.get(code);
        // Opens the platform's authorization; the outcome arrives in authListener.
        UMShareAPI.get(this).doOauthVerify(ThirdPartLoginActivity.this, platform.mPlatform, authListener);
        userName = SharedPreferencesUtils.getUserName(this);
        token = SharedPreferencesUtils.getKeyByUserName(this);
    }

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {
        DaggerThireWayLoginComponent.builder().applicationComponent(appComponent).thirdWayLoginModule(new ThirdWayLoginModule(this)).build().inject(this);
        DaggerThirdWayRegisterComponent.builder().applicationComponent(appComponent).thirdWayRegisterModule(new ThirdWayRegisterModule(this)).build().inject(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_third_part_login;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_verification_code:
                thirdWayRegisterOne();
                break;
            case R.id.third_register_two:
                thirdWayRegisterTwo();
                break;
            case R.id.bind_community:
                // A phone number is required before the community picker opens.
                if (mThirdRegisterOne.getData() == null) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(this, CommunityActivity.class);
                    intent.putExtra("code", 51);
                    // CommunityActivity is started with request code 51; onActivityResult matches
                    // on result code 51 to read the choice.
                    startActivityForResult(intent, 51);
                }
                break;
        }
    }


    /**
     * 初始化平台
     */
    private void initPlatforms() {
        platforms.clear();
        for (SHARE_MEDIA e : list) {
            // None of the three entries in list is GENERIC, so all three are added.
            if (!e.toString().equals(SHARE_MEDIA.GENERIC.toString())) {
                platforms.add(e.toSnsPlatform());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share SDK so an OAuth flow that returns through an activity
        // result can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // A 51 result carries the chosen community: cell_id is kept for registration and cell_name
        // is shown on the button.
        if (resultCode == 51) {
            cellId = data.getStringExtra("cell_id");
            cellName = data.getStringExtra("cell_name");
            mMsgCommunity.setText(cellName);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep touching the button after the activity is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    /**
     * 授权回调接口
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            openId = map.get("openid");
            // Login starts at once with the openid returned by the platform.
            thirdWayLogin(share_media, openId);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Errors are only printed; the page stays open with no message.
            throwable.printStackTrace();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };

    public void thirdWayLogin(SHARE_MEDIA share_media, String OpenId) {
        // Any other media leaves platformId unchanged. Example: QQ sends QQ_OPEN_ID=openid and
        // opened=QQ_OPEN_ID with FKEY and USERNAME.
        if (share_media.equals(SHARE_MEDIA.QQ)) {
            platformId = "QQ_OPEN_ID";
        } else if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
            platformId = "WX_ID";
        } else if (share_media.equals(SHARE_MEDIA.SINA)) {
            platformId = "SINA_OPEN_ID";
        }
        Map<String, RequestBody> params = HttpParameterBuilder.newBuilder()
                .addParameter("FKEY", token)
                .addParameter(platformId, OpenId)
                .addParameter("USERNAME", userName)
                .addParameter("opened", platformId)
                .bulider();
        mThirdWayLoginPresenter.thirdWayLogin(params);
    }


    /**
     * Variant that sends the openid as QQ_OPEN_ID; the three interfaces differ only in that field
     * name.
     */
    public interface MyVerification2{
        @FormUrlEncoded
        @POST("appother/getApphasp.do?")
        Call<VerificationBean>verification2(@Field("FKEY")String key,@Field("USERNAME")String username,@Field("PHONE")String phone,@Field("QQ_OPEN_ID")String openId);

    }

    /**
     * Variant that sends the openid as WX_ID.
     */
    public interface MyVerification{
        @FormUrlEncoded
        @POST("appother/getApphasp.do?")
        Call<VerificationBean> verification(@Field("FKEY") String key, @Field("USERNAME") String username, @Field("PHONE") String phone, @Field("WX_ID") String openId);
    }

    /**
     * Variant that sends the openid as SINA_OPEN_ID.
     */
    public interface MyVerification3{
        @FormUrlEncoded
        @POST("appother/getApphasp.do?")
        Call<VerificationBean> verification3(@Field("FKEY") String key, @Field("USERNAME") String username, @Field("PHONE") String phone, @Field("SINA_OPEN_ID") String openId);
    }

    /**
     * Builds a Retrofit client on Constant.getBaseUrl with Gson and posts FKEY, USERNAME, PHONE
     * and the openid; the reply decides whether the countdown and first register request start.
     */
    public void doVerification() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.getBaseUrl(this))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        String username = SharedPreferencesUtils.getUserName(this);
        String phone = mThirdRegisterOne.getData();
        Call<VerificationBean> call;
        // QQ_OPEN_ID and SINA_OPEN_ID pick their own interfaces; every other value, WX_ID
        // included, falls through to the WX_ID variant.
        if (platformId == "QQ_OPEN_ID") {
            MyVerification2 myVerification2 = retrofit.create(MyVerification2.class);
            call = myVerification2.verification2(token, username, phone, openId);
        } else if (platformId == "SINA_OPEN_ID") {
            MyVerification3 myVerification3 = retrofit.create(MyVerification3.class);
            call = myVerification3.verification3(token, username, phone, openId);
        } else {
            MyVerification myVerification = retrofit.create(MyVerification.class);
            call = myVerification.verification(token, username, phone, openId);
        }
        call.enqueue(new Callback<VerificationBean>() {
            @Override
            public void onResponse(Call<VerificationBean> call, Response<VerificationBean> response) {
                VerificationBean bean = response.body();
                if (bean != null) {
                    String result = bean.getResult();
                    // Only a result of "01" with a non-null pd goes further; "05", any other code,
                    // or a null body ends silently.
                    if (!result.equals("05")) {
                        if (result.equals("01")){
                            VerificationBean.PdBean pd = bean.getPd();
                            if (pd != null) {
                                String info = pd.getInfo();
                                String msg = pd.getMsg();
                                // On "success" the countdown starts and registration goes out; any
                                // other msg shows the server's info text.
                                if (msg.equals("success")) {
                                    // Runs 90000 ms with 1000 ms ticks, so the label shows whole
                                    // seconds left, for example 45000 ms remaining shows 45, and
                                    // the button is re-enabled at the end.
                                    mCountDownTimer = new CountDownTimer(90000, 1000) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            registerOneBtn.setEnabled(false);
                                            registerOneBtn.setText(String.format("%ds后重新获取", millisUntilFinished / 1000));
                                        }

                                        @Override
                                        public void onFinish() {
                                            registerOneBtn.setEnabled(true);
                                            registerOneBtn.setText("获取验证码");
                                        }
                                    }.start();

                                    //手机号验证成功后发起第三方注册
                                    Map<String, RequestBody> params = HttpParameterBuilder.newBuilder()
                                            .addParameter("FKEY", token)
                                            .addParameter("PHONE", phone)
                                            .addParameter(platformId, openId)
                                            .addParameter("USERNAME", username)
                                            .addParameter("Code","code")
                                            .bulider();
                                    // Saved so the later register step uses the same field name
                                    // even if platformId changes.
                                    myPlatFormId = platformId;
                                    mWayRegisterPresenter.thirdWayRegister(params);
                                } else  {
                                    Toast.makeText(ThirdPartLoginActivity.this, info, Toast.LENGTH_SHORT).show();
                                }

                            }
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<VerificationBean> call, Throwable t) {
                // Network or parse failures end here with a generic retry message.
                Toast.makeText(ThirdPartLoginActivity.this, "网络链接出问题了，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void thirdWayRegisterOne() {
        String mobilePhone = mThirdRegisterOne.getData();
        // The number has to be present and pass CommonUtils.isPhoneNumber before any request is
        // sent.
        if (mobilePhone != null && CommonUtils.isPhoneNumber(mobilePhone)) {
            doVerification();
        }  else {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        }
    }

    public void thirdWayRegisterTwo() {
        //token
        try {
            // If hashing throws, token keeps its earlier value.
            token = CrcUtil.MD5(Constant.getToken(userName));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Checks run in order: check code, then password, then community, and the first one that
        // fails shows its own message.
        if (TextUtils.isEmpty(mThirdRegisterCode.getData())) {
            Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
        } else {
            String code = mThirdRegisterCode.getData();
            String phoneNum = mThirdRegisterOne.getData();
            String password = mMsgPwd.getData();
            if (password == null) {
                Toast.makeText(this, "请设置密码", Toast.LENGTH_SHORT).show();
            } else if (cellId == null || cellName == null) {
                Toast.makeText(this, "请选择小区", Toast.LENGTH_SHORT).show();
            } else {
                String finalPassword = null;
                try {
                    // A hashing failure leaves finalPassword null, and the request is still sent.
                    finalPassword = CrcUtil.MD5(password);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Map<String, RequestBody> params = HttpParameterBuilder.newBuilder()
                        .addParameter("FKEY", token)
                        .addParameter("PHONE", phoneNum)
                        .addParameter(myPlatFormId, openId)
                        .addParameter("USERNAME", userName)
                        .addParameter("CELL_ID", cellId)
                        .addParameter("PASSWORD", finalPassword)
                        .addParameter("CheckCode", code)
                        .bulider();
                mWayRegisterPresenter.thirdWayRegister(params);
            }
        }
    }


    @Override
    public void successResult(ThirdPartLoginBean bean) {
        String result = bean.getResult();
        String msg = bean.getPd().getMsg();
        if (result.equals("01")) {
            if (msg.equals("success")) {
                String userId = bean.getPd().getUSER_ID();
                String usernameNew = bean.getPd().getUSERNAME();
                String cellShort = bean.getPd().getCELL_SHORT();
                String cellId = bean.getPd().getCELL_ID();
                String xiao4rId = bean.getPd().getXIAO4R_ID();
                // Stores user id, name, community id, short name and XIAO4R id as the login
                // session.
                SharedPreferencesUtils.setLoginParams(this, userId, usernameNew, cellId, cellShort, xiao4rId);
                PushSetUtils pushSetUtils = new PushSetUtils();
                pushSetUtils.setTag(this);
                pushSetUtils.setTag(this);

                try {
                    // Stored under "token" as an MD5 of Constant.getToken for the new user name;
                    // this local shadows the field, so the field keeps its old value.
                    String token = CrcUtil.MD5(Constant.getToken(usernameNew));
                    SharedPreferencesUtils.setPrefString(this, "token", token);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
                closePage();
            } else if (msg.equals("unauth")) {
                Toast.makeText(this, "绑定手机号", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "网络链接出问题了，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "网络链接出问题了，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void failureResult(Throwable t) {
        Toast.makeText(this, "网络链接出问题了，请稍后再试", Toast.LENGTH_SHORT).show();
    }

    /**
     * Started from SplashActivity (the HandStream extra), it opens MainActivity; otherwise it
     * returns Constant.LOGIN_CODE to the caller. It finishes in both cases.
     */
    public void closePage() {
        if (!TextUtils.isEmpty(handStream) && handStream.equals("SplashActivity")) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            setResult(Constant.LOGIN_CODE, new Intent());
        }

        finish();
    }

    @Override
    public void thirdWayRegisterSuccess(ThirdPartRegisterBean bean) {
        String result = bean.getResult();

        String msg = bean.getPd().getMsg();
        String info = bean.getPd().getInfo();
        if (result.equals("01")) {
            if (msg != null && msg.equals("success")) {
                Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
            }
            if (msg != null && msg.equals("authsuccess")) {
                Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
                String userId = bean.getPd().getUSER_ID();
                String usernameNew = bean.getPd().getUSERNAME();
                String xiao4rId = bean.getPd().getXIAO4R_ID();
                SharedPreferencesUtils.setUserId(this, userId);
                SharedPreferencesUtils.setUserName(this, usernameNew);
                if (xiao4rId != null){
                    SharedPreferencesUtils.setXiao4Id(this, xiao4rId);
                }

                closePage();
            }
            if (msg != null && msg.equals("authedsuccess")) {
                Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
            }
        } else if (result.equals("05")) {
            Toast.makeText(this, "KEY错误", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "其他错误", Toast.LENGTH_SHORT).show();
        }
    }
}
