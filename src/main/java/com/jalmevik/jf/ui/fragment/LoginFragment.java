/*
 * Runs a login screen with two modes, account plus password and phone plus SMS code, and also
 * links to password recovery and third-party login. Every tap arrives in onClick, which checks the
 * inputs for the active mode and then starts either loginByPwd with an MD5 digest of the password
 * or loginByCode. Both requests show a fresh LoadingDialog and pass the response data to
 * loginResult only when the HTTP status and the body's resCode are both 200. loginResult saves the
 * session fields, queues the profile and JWT requests (which save their own results when they
 * return), sets push tags, and leaves through toNextPage without waiting for those responses.
 * Sending a code first checks the phone with whetherRegistered, then starts a 90-second countdown
 * on the button and requests the code; onDestroy cancels that countdown.
 */
package com.jalmevik.jf.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseFragment;
import com.jalmevik.jf.mvp.utils.CrcUtil;
import com.jalmevik.jf.ui.Bean.JwtBody;
import com.jalmevik.jf.ui.Bean.MessageEvent;
import com.jalmevik.jf.ui.Model.CheckResponse;
import com.jalmevik.jf.ui.Model.LoginPresenter;
import com.jalmevik.jf.ui.Model.LoginResp;
import com.jalmevik.jf.ui.Model.UserInfoResp;
import com.jalmevik.jf.ui.activity.MainActivity;
import com.jalmevik.jf.ui.activity.RetrievePasswordActivity;
import com.jalmevik.jf.ui.global.Constant;
import com.jalmevik.jf.ui.loading.LoadingDialog;
import com.jalmevik.jf.ui.mine.activity.ThirdPartLoginActivity;
import com.jalmevik.jf.ui.unitWidget.MessageEditText;
import com.jalmevik.jf.utils.PushSetUtils;
import com.jalmevik.jf.utils.SharedPreferencesUtils;
import com.umeng.socialize.UMShareAPI;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginFragment extends BaseFragment {

    /**
     * ButterKnife.bind in initView fills these view fields, so they are null until initView has
     * run.
     */
    @BindView(R.id.login_edt1)
    MessageEditText mLoginEdt1;
    @BindView(R.id.edit_forget_password)
    TextView mEditForgetPassword;
    @BindView(R.id.message_password)
    EditText mMessagePassword;
    @BindView(R.id.enter_verify_code)
    EditText enterVerifyCode;
    @BindView(R.id.change_login_way)
    TextView changeLoginWay;
    @BindView(R.id.line_login_by_password)
    LinearLayout lineLoginByPassword;
    @BindView(R.id.line_login_by_code)
    LinearLayout lineLoginByCode;
    @BindView(R.id.watch_password)
    ImageView watchPassword;
    @BindView(R.id.iv_first_login_way)
    ImageView ivFirstLoginWay;
    @BindView(R.id.iv_second_login_way)
    ImageView ivSecondLoginWay;
    @BindView(R.id.get_code_phone)
    EditText getCodePhoneEdit;

    @Inject
    LoginPresenter mLoginPresenter;

    @BindView(R.id.get_login_code)
    Button getCodeButton;

    /**
     * True while the password is shown as plain text; only the watch_password case in onClick
     * flips it, and it starts false, meaning masked.
     */
    private Boolean isHidden = false;

    /**
     * Chooses which branch login_button runs; the change_login_way case keeps it in step with the
     * layout that is visible.
     */
    private Boolean isCodeLogin = false;

    //Loading动画状态
    private final LoadingDialog.Speed speed = LoadingDialog.Speed.SPEED_TWO;

    /**
     * Each login attempt replaces this with a new dialog, and the request callbacks and
     * loginResult act on whichever instance the field holds when they run.
     */
    private LoadingDialog loadingDialog;

    /**
     * Holds the latest countdown so onDestroy can cancel it; each successful registration check
     * replaces it with a new timer.
     */
    private CountDownTimer codeTimer;

    @Override
    public int setContentLayout(Bundle savedInstanceState) {
        return R.layout.fragment_login;
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {
    }

    @Override
    public void initView(View view) {
        // Must run before any click or view-field access, because onClick and the request
        // callbacks read the bound views.
        ButterKnife.bind(this, view);
    }

    /**
     * 验证码登录
     */
    private void loginByCode() {
        loadingDialog = new LoadingDialog(getActivity());
        //设置是否可以按返回键取消
        loadingDialog.setInterceptBack(false)
                //加载的速度
                .setLoadSpeed(speed)
                //设置重复的次数
                .setRepeatCount(0)
                //设置样式
                .setLoadStyle(1);
        //设置加载文字
        loadingDialog.setLoadingText("登录中...");
        //显示加载框
        loadingDialog.show();

        // Both values are sent exactly as typed, with no trimming; onClick has already rejected an
        // empty phone or code.
        String phone = getCodePhoneEdit.getText().toString();
        String code = enterVerifyCode.getText().toString();
        Call<LoginResp> responseCall = getRetrofitApi().loginByCode(phone, code);
        responseCall.enqueue(new Callback<LoginResp>() {
            @Override
            public void onResponse(Call<LoginResp> call, Response<LoginResp> response) {
                // Success needs two checks: HTTP 200 with a body, then resCode 200 inside the
                // body. For example, HTTP 200 with resCode 500 shows resMsg followed by 500 as the
                // failure text.
                if (response.code() == 200 && response.body() != null) {
                    LoginResp resp = response.body();
                    //判断请求结果
                    if (200 == resp.getResCode()) {
                        LoginResp.DataBean data = resp.getData();
                        loginResult(data);
                    } else {
                        loadingDialog.setFailedText(resp.getResMsg() + resp.getResCode());
                        loadingDialog.loadFailed();
                    }
                } else {
                    // A non-200 HTTP status, or a 200 with no body, lands here, so a 404 shows the
                    // failure label followed by 404.
                    loadingDialog.setFailedText("登录失败" + response.code());
                    loadingDialog.loadFailed();
                }
            }

            @Override
            public void onFailure(Call<LoginResp> call, Throwable t) {
                // Network errors and failures to read the response come here and show a generic
                // error, with no status code.
                t.printStackTrace();
                loadingDialog.setFailedText("登录异常，请稍后再试");
                loadingDialog.loadFailed();
            }
        });
    }

    /**
     * 账号登录
     *
     * @param username
     * @param password
     */
    private void loginByPwd(String username, String password) {
        loadingDialog = new LoadingDialog(getActivity());
        //设置是否可以按返回键取消
        loadingDialog.setInterceptBack(false)
                //加载的速度
                .setLoadSpeed(speed)
                //设置重复的次数
                .setRepeatCount(0)
                //设置样式
                .setLoadStyle(1);
        //设置加载文字
        loadingDialog.setLoadingText("登录中...");
        //显示加载框
        loadingDialog.show();

        // The password argument is the MD5 digest built in onClick, not the text the user typed.
        Call<LoginResp> responseCall = getRetrofitApi().loginByPwd(username, password);
        responseCall.enqueue(new Callback<LoginResp>() {
            @Override
            public void onResponse(Call<LoginResp> call, Response<LoginResp> response) {
                // Applies the same two checks as loginByCode: HTTP 200 with a body, then resCode
                // 200.
                if (response.code() == 200 && response.body() != null) {
                    LoginResp resp = response.body();
                    //判断请求结果
                    if (200 == resp.getResCode()) {
                        LoginResp.DataBean data = resp.getData();
                        loginResult(data);
                    } else {
                        loadingDialog.setFailedText(resp.getResMsg() + resp.getResCode());
                        loadingDialog.loadFailed();
                    }
                } else {
                    loadingDialog.setFailedText("登录失败" + response.code());
                    loadingDialog.loadFailed();
                }
            }

            @Override
            public void onFailure(Call<LoginResp> call, Throwable t) {
                t.printStackTrace();
                loadingDialog.setFailedText("登录异常，请稍后再试");
                loadingDialog.loadFailed();
            }
        });
    }

    /**
     * 登陆结果处理
     *
     * @param loginResult
     */
    public void loginResult(LoginResp.DataBean loginResult) {
        // The dialog switches to success before any of the result is stored.
        loadingDialog.setSuccessText("登录成功");
        loadingDialog.loadSuccess();
        // Runs asynchronously with the returned phone, so the JWT is saved later, possibly after
        // toNextPage has finished the activity.
        getJWT(loginResult.getPhone());
        String userId = loginResult.getUserId();
        String userName = loginResult.getUserName();
        String cellId = loginResult.getCellId();
        //存储登陆结果
        SharedPreferencesUtils.setToken(softApplication, loginResult.getToken());
        SharedPreferencesUtils.setUserId(softApplication, userId);
        SharedPreferencesUtils.setUserName(softApplication, userName);
        SharedPreferencesUtils.setCellID(softApplication, cellId);
        SharedPreferencesUtils.setLoginPhone(softApplication, loginResult.getPhone());
        //请求个人信息
        getRetrofitApi().getInfo(userId).enqueue(new Callback<UserInfoResp>() {
            @Override
            public void onResponse(Call<UserInfoResp> call, Response<UserInfoResp> response) {
                if (response.code() == 200 && response.body() != null) {
                    UserInfoResp resp = response.body();
                    if (200 == resp.getResCode()) {
                        UserInfoResp.DataBean data = resp.getData();
                        SharedPreferencesUtils.setCellName(softApplication, data.getCellName());
                        SharedPreferencesUtils.setCommId(softApplication, data.getRegionId());
                        SharedPreferencesUtils.setCommName(softApplication, data.getRegionName());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserInfoResp> call, Throwable t) {
                t.printStackTrace();
            }
        });

        //设置推送标签和别名
        PushSetUtils pushSetUtils = new PushSetUtils();
        pushSetUtils.setTag(softApplication);
        pushSetUtils.setAlias(softApplication);
        // Runs right after the requests are queued, so the screen closes without waiting for the
        // profile or JWT responses.
        toNextPage();
    }

    /**
     * 登录完成：等结果打开登录页的（如"我的"页，请求码 41）交回结果 41，否则跳转首页；关闭当前页面
     */
    private void toNextPage() {
        // getCallingActivity is non-null only when the host activity was started for a result. In
        // that case the caller receives Constant.LOGIN_CODE with an empty Intent, and MainActivity
        // is not opened.
        if (requireActivity().getCallingActivity() != null) {
            requireActivity().setResult(Constant.LOGIN_CODE, new Intent());
        } else {
            //跳转首页
            startActivity(new Intent(getActivity(), MainActivity.class));
        }
        //关闭当前页面
        requireActivity().finish();
    }

    /**
     * 是否已注册
     */
    private void doVerification() {
        // onClick has already checked that this phone is non-empty before calling here.
        String phone = getCodePhoneEdit.getText().toString();
        Call<CheckResponse> response = getRetrofitApi().whetherRegistered(phone);
        response.enqueue(new Callback<CheckResponse>() {
            @Override
            public void onResponse(Call<CheckResponse> call, Response<CheckResponse> res) {
                if (res.code() == 200 && res.body() != null) {
                    CheckResponse checkResp = res.body();
                    // Only resCode 200 lets the flow continue to the countdown and the code
                    // request. Another resCode shows resMsg followed by the code. A non-200 HTTP
                    // status or a network failure only prints a stack trace.
                    if (checkResp.getResCode() == 200) {
                        // The countdown runs 90000 ms and ticks every 1000 ms. Each tick disables
                        // the button and shows whole seconds left by integer division, so 89500 ms
                        // shows 89. Only onFinish enables the button again.
                        codeTimer = new CountDownTimer(90000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                getCodeButton.setEnabled(false);
                                getCodeButton.setText(String.format("%ds后重新获取", millisUntilFinished / 1000));
                            }

                            @Override
                            public void onFinish() {
                                getCodeButton.setEnabled(true);
                                getCodeButton.setText("获取验证码");
                            }
                        }.start();
                        // Called after the timer starts, so the button is already counting down
                        // even if sending the code then fails.
                        getCode();
                    } else {
                        Toast.makeText(softApplication, checkResp.getResMsg() + checkResp.getResCode(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // TextUtils.isEmpty only rejects empty text; any non-empty string passes, with no check on
        // the phone format.
        if (TextUtils.isEmpty(getCodePhoneEdit.getText())) {
            Toast.makeText(getContext(), "请输入正确手机号", Toast.LENGTH_SHORT).show();
        } else {
            String phone = getCodePhoneEdit.getText().toString();
            Call<CheckResponse> response = getRetrofitApi().getCode(phone);
            response.enqueue(new Callback<CheckResponse>() {
                @Override
                public void onResponse(Call<CheckResponse> call, Response<CheckResponse> res) {
                    // Applies the same two checks as the login calls, and each outcome ends in a
                    // toast rather than the loading dialog.
                    if (res.code() == 200 && res.body() != null) {
                        CheckResponse resp = res.body();
                        if (200 == resp.getResCode()) {
                            Toast.makeText(softApplication, "验证码已发送，请稍等", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(softApplication, resp.getResMsg() + resp.getResCode(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(softApplication, "获取验证码失败" + res.code(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<CheckResponse> call, Throwable t) {
                    Toast.makeText(softApplication, "获取验证码出错，请稍后再试", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * 用户登陆成功后获取对应JWT
     *
     * @param phone
     */
    public void getJWT(String phone) {
        // Uses the getRetrofitXS client, not getRetrofitApi like the other requests here.
        getRetrofitXS().getJwt(phone).enqueue(new Callback<JwtBody>() {
            @Override
            public void onResponse(Call<JwtBody> call, Response<JwtBody> response) {
                if (response.code() == 200 && response.body() != null) {
                    String jwt = response.body().getJwt();
                    // Only a non-empty token is stored. After storing it, a MessageEvent with
                    // "loginFrag" and "update_page" is posted on the default EventBus for any
                    // subscriber.
                    if (!TextUtils.isEmpty(jwt)) {
                        SharedPreferencesUtils.setJWT(softApplication, jwt);
                        MessageEvent messageEvent = new MessageEvent("loginFrag", "update_page");
                        EventBus.getDefault().post(messageEvent);
                    } else {
                        Toast.makeText(softApplication, "JWT获取为空", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(softApplication, "JWT获取失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JwtBody> call, Throwable t) {
                Toast.makeText(softApplication, "JWT获取出错", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Handles all seven ids listed in the annotation; the binding class wraps each in a debouncing
     * listener that calls this method.
     */
    @OnClick({R.id.edit_forget_password, R.id.login_button, R.id.change_login_way, R.id.watch_password
            , R.id.iv_first_login_way, R.id.iv_second_login_way, R.id.get_login_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_button:
                // In code mode the phone is checked, then the code. In password mode the account
                // is checked, then the password. The first empty field stops with a toast and no
                // request is sent.
                if (isCodeLogin) {
                    if (TextUtils.isEmpty(getCodePhoneEdit.getText().toString())) {
                        Toast.makeText(softApplication, "请输入登录名/手机号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(enterVerifyCode.getText())) {
                        Toast.makeText(softApplication, "请输入验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    loginByCode();
                } else {
                    //账号登录
                    if (TextUtils.isEmpty(mLoginEdt1.getData())) {
                        Toast.makeText(softApplication, "请输入登录名/手机号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(mMessagePassword.getText())) {
                        Toast.makeText(softApplication, "请输入密码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String username = mLoginEdt1.getData();
                    // Trimming before hashing drops leading and trailing spaces from the password;
                    // the account from getData is sent unchanged.
                    String password = mMessagePassword.getText().toString().trim();
                    String md5Pwd = null;
                    try {
                        // The server receives this digest from CrcUtil.MD5, not the typed
                        // password.
                        md5Pwd = CrcUtil.MD5(password);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    loginByPwd(username, md5Pwd);
                }
                break;
            case R.id.edit_forget_password:
                startActivity(new Intent(getActivity(), RetrievePasswordActivity.class));
                break;
            case R.id.change_login_way:
                // The mode is read from the label text. While it reads "验证码登录" the screen is in
                // password mode, and a tap switches to code mode and changes the label. Any other
                // label switches back to password mode.
                if (changeLoginWay.getText().equals("验证码登录")) {
                    changeLoginWay.setText("账号登录");
                    mEditForgetPassword.setVisibility(View.GONE);
                    lineLoginByPassword.setVisibility(View.GONE);
                    lineLoginByCode.setVisibility(View.VISIBLE);
                    isCodeLogin = true;
                } else {
                    changeLoginWay.setText("验证码登录");
                    mEditForgetPassword.setVisibility(View.VISIBLE);
                    lineLoginByPassword.setVisibility(View.VISIBLE);
                    lineLoginByCode.setVisibility(View.GONE);
                    isCodeLogin = false;
                }
                break;
            case R.id.watch_password:
                // Plain text is shown with HideReturnsTransformationMethod and the pwd_show icon;
                // PasswordTransformationMethod masks it again with the pwd_hidden icon.
                if (isHidden) {
                    watchPassword.setImageResource(R.drawable.pwd_hidden);
                    mMessagePassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isHidden = false;
                } else {
                    watchPassword.setImageResource(R.drawable.pwd_show);
                    mMessagePassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isHidden = true;
                }
                break;
            case R.id.iv_first_login_way:
            case R.id.iv_second_login_way:
                //第三方登录：第一个图标微信，第二个QQ（ThirdPartLoginActivity 的平台序号）
                Intent thirdPart = new Intent(getActivity(), ThirdPartLoginActivity.class);
                thirdPart.putExtra("platform", view.getId() == R.id.iv_first_login_way ? 0 : 1);
                // Uses Constant.LOGIN_CODE as the request code; onActivityResult below handles the
                // answer.
                startActivityForResult(thirdPart, Constant.LOGIN_CODE);
                break;
            case R.id.get_login_code:
                // A non-empty phone starts the registration check; the code itself is requested
                // only after that check passes.
                if (TextUtils.isEmpty(getCodePhoneEdit.getText())) {
                    Toast.makeText(getContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "开始获取", Toast.LENGTH_SHORT).show();
                    doVerification();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to UMShareAPI first, whatever the request code, before the result code
        // is checked here.
        UMShareAPI.get(softApplication).onActivityResult(requestCode, resultCode, data);
        //第三方登录成功
        if (resultCode == Constant.LOGIN_CODE) {
            // Any resultCode equal to Constant.LOGIN_CODE exits the screen, whatever the request
            // code was.
            toNextPage();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops later ticks from touching getCodeButton after the fragment is
        // destroyed. Clearing the field makes the check safe if this runs again.
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
        super.onDestroy();
    }
}
