/*
 * Drives the password retrieval screen. A valid phone number triggers a verification request. A
 * "01"/"unsuccess" answer starts a 90-second resend countdown and requests an SMS code, and a
 * successful send reveals the new-password area. Tapping reset requires two equal, non-empty
 * passwords, hashes them with CrcUtil.MD5 and passes the hash to updatePassword. If no user id is
 * stored, updatePassword first logs in with the phone number and code, stores the token and user
 * id, and calls itself again so that the second pass sends the update. The fields phone, userName
 * and key carry values between the click handlers and the network callbacks.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.utils.CrcUtil;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.RegisterResponse;
import com.jalmevik.jf.ui.Bean.ResetPasswordResponse;
import com.jalmevik.jf.ui.Bean.VerificationBean;
import com.jalmevik.jf.ui.Contract.GetCodeContract;
import com.jalmevik.jf.ui.Contract.ResetPasswordContract;
import com.jalmevik.jf.ui.Model.CheckResponse;
import com.jalmevik.jf.ui.Model.LoginResp;
import com.jalmevik.jf.ui.Module.GetCodeModule;
import com.jalmevik.jf.ui.Module.ResetPasswordModule;
import com.jalmevik.jf.ui.PresentComponent.DaggerGetCodeComponent;
import com.jalmevik.jf.ui.PresentComponent.DaggerResetPasswordComponent;
import com.jalmevik.jf.ui.global.Constant;
import com.jalmevik.jf.ui.unitWidget.MessageEditText;
import com.jalmevik.jf.utils.CommonUtils;
import com.jalmevik.jf.utils.PushSetUtils;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述 重置或找回密码
 */

public class RetrievePasswordActivity extends BaseActivity implements GetCodeContract.View,
        ResetPasswordContract.View {

    @BindView(R.id.tb_resetPwd)
    TitleBar mTbLocation;
    /**
     * Phone input. Its child button get_verification_code starts verification. It is made visible
     * only when no "title" extra is passed.
     */
    @BindView(R.id.get_reset_code)
    MessageEditText mGetResetCode;
    /**
     * Code input. Any text change reveals mResetLayout, and its current text is sent as the SMS
     * code to loginByCode.
     */
    @BindView(R.id.reset_code)
    MessageEditText mResetCode;
    @BindView(R.id.reset_password)
    MessageEditText mResetPassword;
    @BindView(R.id.confirm_reset)
    MessageEditText mConfirmReset;
    @BindView(R.id.btn_reset)
    Button mBtnReset;
    /**
     * Container for the password fields. It is shown either by typing in the code field or by a
     * successful code send.
     */
    @BindView(R.id.reset_layout)
    LinearLayout mResetLayout;

    /**
     * Written only by the code button's click handler and later read by loginByCode, so it stays
     * null if that button was never tapped.
     */
    private String phone;
    private String userName;
    /**
     * Read from preferences in initData and sent with both the verification request and the code
     * request.
     */
    private String key;
    /**
     * Button found inside mGetResetCode. Its enabled state and label are driven by the countdown.
     */
    private Button mButton;
    private String code;
    /**
     * Most recently started countdown. It is cancelled in onDestroy so it stops updating the
     * button once the screen is gone.
     */
    private CountDownTimer mCountDownTimer;


    @Override
    protected void initData() {
        userName = SharedPreferencesUtils.getUserName(this);
        // An empty stored name is replaced by "anonymous" and persisted, so later reads and the
        // verification calls get a non-empty name.
        if (TextUtils.isEmpty(userName)) {
            userName = "anonymous";
            SharedPreferencesUtils.setUserName(this, userName);
        }
        key = SharedPreferencesUtils.getKeyByUserName(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public int initContentView() {
        return R.layout.activity_retrieve_password;
    }

    @Override
    protected void initUi() {
        // Binding must happen before any bound field below is touched.
        ButterKnife.bind(this);
        // A "title" extra lets the caller set the heading. Without it the screen uses its own
        // retrieve title and shows the phone field.
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            mTbLocation.setTitle(title);
        } else {
            mTbLocation.setTitle("找回密码");
            mGetResetCode.setVisibility(View.VISIBLE);
        }
        mTbLocation.setBack(true);
        // The button lives inside the MessageEditText hierarchy, so it is looked up there rather
        // than bound.
        mButton = (Button) mGetResetCode.findViewById(R.id.get_verification_code);
        mButton.setOnClickListener(view -> {
            // Stored in the field so updatePassword can reuse it for login by code. Empty input
            // and numbers failing CommonUtils.checkPhone each show a toast and stop, so only a
            // valid number reaches doVerification.
            phone = mGetResetCode.getData();
            if (TextUtils.isEmpty(phone)) {
                Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                return;
            } else if (!CommonUtils.checkPhone(phone)) {
                Toast.makeText(this, "请检查手机号格式", Toast.LENGTH_SHORT).show();
                return;
            }
            doVerification();
        });

        /*
        * 文字输入监听器
        * */
        final EditText editText = (EditText) mResetCode.findViewById(R.id.message_edit_text);
        // Any edit, including deleting text, shows the password area; nothing here hides it again.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mResetLayout.setVisibility(View.VISIBLE);
            }
        });


        // Both entries must be non-empty, otherwise the "cannot be empty" toast shows. Unequal
        // entries show the mismatch toast. Only equal entries are hashed and sent.
        mBtnReset.setOnClickListener(view -> {
            String password = mResetPassword.getData();
            String confirm = mConfirmReset.getData();
            if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(confirm)) {
                if (!password.equals(confirm)) {
                    Toast.makeText(this, "两次输入不一致", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // Only the hash is sent. If hashing throws, the stack trace is printed and
                        // no request is made.
                        String newPwd = CrcUtil.MD5(password);
                        updatePassword(newPwd);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } else {
                Toast.makeText(this, "密码不能重置为空", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Works in two phases: with no stored user id it logs in by code first and re-enters itself;
     * with one it sends the update directly.
     */
    public void updatePassword(String pwd) {
        String userId = SharedPreferencesUtils.getUserId(this);
        // 找回密码时没有登录：先用手机号和短信验证码登录，拿到 userId 和 token 再修改
        if (TextUtils.isEmpty(userId)) {
            // Uses the phone saved by the code button and whatever is currently typed in the code
            // field.
            getRetrofitServiceTest().loginByCode(phone, mResetCode.getData()).enqueue(new Callback<LoginResp>() {
                @Override
                public void onResponse(Call<LoginResp> call, Response<LoginResp> response) {
                    // Proceeds only on HTTP 200 with a body and resCode 200. Other statuses or an
                    // empty body are dropped without any message.
                    if (response.code() == 200 && response.body() != null) {
                        LoginResp body = response.body();
                        if (200 == body.getResCode()) {
                            SharedPreferencesUtils.setToken(RetrievePasswordActivity.this, body.getData().getToken());
                            SharedPreferencesUtils.setUserId(RetrievePasswordActivity.this, body.getData().getUserId());
                            // The user id is now stored, so this second call goes straight to
                            // updatePwd.
                            updatePassword(pwd);
                        } else {
                            // Message and code are joined without a separator, e.g. message "err"
                            // with code 500 shows "err500".
                            Toast.makeText(RetrievePasswordActivity.this, body.getResMsg() + body.getResCode(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<LoginResp> call, Throwable throwable) {
                    throwable.printStackTrace();
                }
            });
            return;
        }
        // Sends the stored user id together with the already-hashed password.
        getRetrofitWithToken().updatePwd(userId, pwd).enqueue(new Callback<CheckResponse>() {
            @Override
            public void onResponse(Call<CheckResponse> call, Response<CheckResponse> response) {
                if (response.code() == 200 && response.body() != null) {
                    CheckResponse body = response.body();
                    if (200 == body.getResCode()) {
                        Toast.makeText(RetrievePasswordActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                        // On success, clears the login data and resets the push tag. It then opens
                        // LoginActivity with CLEAR_TASK and NEW_TASK so this screen and everything
                        // beneath it leave the back stack.
                        SharedPreferencesUtils.removeLoginParams(RetrievePasswordActivity.this);
                        //设置标签
                        PushSetUtils utils = new PushSetUtils();
                        utils.setTag(RetrievePasswordActivity.this);
                        Intent intent = new Intent(RetrievePasswordActivity.this, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        Toast.makeText(RetrievePasswordActivity.this, body.getResMsg() + body.getResCode(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckResponse> call, Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    public void doVerification() {
        // A local copy re-read from the input shadows the field phone.
        final String phone = mGetResetCode.getData();
        getRetrofitService().verification(key, userName, phone).enqueue(new Callback<VerificationBean>() {
            @Override
            public void onResponse(Call<VerificationBean> call, Response<VerificationBean> response) {
                final VerificationBean vb = response.body();
                if (vb != null && vb.getResult() != null) {
                    // Stays empty when pd is missing, and is used for the informational toasts
                    // below.
                    String toastInfo = "";
                    if (vb.getPd() != null) {
                        toastInfo = vb.getPd().getInfo();
                    }
                    // "05", "00" and "03" each show a fixed error toast that includes the code.
                    // "01" branches on pd.msg. Any other result asks the user to check the number.
                    switch (vb.getResult()) {
                        case "05"://key错误
                            Toast.makeText(RetrievePasswordActivity.this, "KEY错误：05", Toast.LENGTH_SHORT).show();
                            break;
                        case "00"://请求错误
                            Toast.makeText(RetrievePasswordActivity.this, "请求错误：00", Toast.LENGTH_SHORT).show();
                            break;
                        case "03"://缺少参数
                            Toast.makeText(RetrievePasswordActivity.this, "缺少参数：03", Toast.LENGTH_SHORT).show();
                            break;
                        case "01":

                            String msg = vb.getPd() != null ? vb.getPd().getMsg() : null;
                            // "success" only shows the info text and sends no code. "unsuccess"
                            // starts the countdown and requests a code. Any other message shows
                            // the info text if there is any.
                            if (!TextUtils.isEmpty(msg) && msg.equals("success")) {
                                Toast.makeText(RetrievePasswordActivity.this, toastInfo, Toast.LENGTH_SHORT).show();
                            } else if (!TextUtils.isEmpty(msg) && msg.equals("unsuccess")) {
                                try {
                                    // 90000 ms with 1000 ms ticks keeps the button disabled while
                                    // its label counts down. For example, millisUntilFinished
                                    // 45300 shows 45 because the division truncates. onFinish
                                    // re-enables the button and restores its label.
                                    mCountDownTimer = new CountDownTimer(90000, 1000) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            mButton.setEnabled(false);
                                            mButton.setText(String.format("%ds后重新获取", millisUntilFinished / 1000L));
                                        }

                                        @Override
                                        public void onFinish() {
                                            mButton.setEnabled(true);
                                            mButton.setText("获取验证码");
                                        }
                                    }.start();
                                    //发送验证码
                                    getRetrofitService().getVerificationCode(userName, phone, "code", key).enqueue(new Callback<RegisterResponse>() {
                                        @Override
                                        public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                                            // The countdown is already running whatever this
                                            // answer is. The password area appears only on HTTP
                                            // 200, result "01" and pd.msg "success".
                                            if (response.code() == 200 && response.body() != null) {
                                                if (response.body().getResult().equals("01")) {
                                                    if (response.body().getPd().getMsg().equals("success")) {
                                                        //显示密码输入区
                                                        mResetLayout.setVisibility(View.VISIBLE);

                                                    }

                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<RegisterResponse> call, Throwable throwable) {
                                            throwable.printStackTrace();
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else if (!TextUtils.isEmpty(toastInfo)) {
                                Toast.makeText(RetrievePasswordActivity.this, "提示" + toastInfo, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        default:
                            Toast.makeText(RetrievePasswordActivity.this, "获取失败，请检查手机号", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } else {
                    // Reached when the body or its result is null.
                    Toast.makeText(RetrievePasswordActivity.this, "获取失败 body null", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<VerificationBean> call, Throwable throwable) {
                Toast.makeText(RetrievePasswordActivity.this, "网络请求故障", Toast.LENGTH_SHORT).show();
            }
        });

    }


    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy keeps ticks from reaching the button after the screen
        // is torn down.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {
        // Builds two Dagger components from the shared application component and injects this
        // activity through each of them, one for the code contract and one for the reset contract.
        DaggerGetCodeComponent.builder()
                .applicationComponent(appComponent)
                .getCodeModule(new GetCodeModule(this))
                .build().inject(this);
        DaggerResetPasswordComponent.builder()
                .applicationComponent(appComponent)
                .resetPasswordModule(new ResetPasswordModule(this))
                .build().inject(this);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Left empty: the code flow here runs through the direct Retrofit calls in doVerification
     * instead.
     */
    @Override
    public void getCodeResult(RegisterResponse response) {
    }

    @Override
    public void resetPasswordSuccess(ResetPasswordResponse response) {
        // Result "01" with msg "success" counts as success. "01" with "codenot" only shows pd.info
        // and keeps the screen open.
        if (response.getResult().equals("01")) {
            if (response.getPd().getMsg().equals("success")) {
                Toast.makeText(this, "密码重置成功", Toast.LENGTH_SHORT).show();
                SharedPreferencesUtils.removeLoginParams(RetrievePasswordActivity.this);
                //设置标签
                PushSetUtils utils = new PushSetUtils();
                utils.setTag(RetrievePasswordActivity.this);

                // Read from the "INIT_USER" entry of SplashActivity.map and stored as the user
                // name only when no user id is saved.
                String userNa = SplashActivity.map.get("INIT_USER").getGO_URL();
                if (SharedPreferencesUtils.getUserId(this) == null) {
                    SharedPreferencesUtils.setUserName(this, userNa);
                }
                try {
                    // The token is stored as the MD5 of Constant.getToken(user name), the same
                    // derivation RewardAc uses.
                    SharedPreferencesUtils.setPrefString(this, "token", CrcUtil.MD5(Constant.getToken(SharedPreferencesUtils.getUserName(this))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }
        }
        if (response.getResult().equals("01") && response.getPd().getMsg().equals("codenot")) {
            Toast.makeText(this, response.getPd().getInfo(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void resetPasswordFailure(Throwable t) {
        // Any presenter failure shows the same generic network toast.
        Toast.makeText(this, "网络请求故障", Toast.LENGTH_SHORT).show();
    }
}
