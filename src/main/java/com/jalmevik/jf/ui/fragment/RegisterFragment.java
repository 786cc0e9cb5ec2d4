/*
 * Runs a sign-up screen. The user enters a phone number, asks for an SMS code, picks a community,
 * enters a password and ticks the agreement before submitting. Asking for a code first checks the
 * number with the server; only a 404 result code starts a 90-second button lockout and the code
 * request. The community id and name come from a broadcast whose receiver, registered in onAttach,
 * fills fields that doRegister checks later. On success the returned session data is saved, push
 * tag and alias are set, and the activity either opens the main screen or returns a result,
 * depending on the constructor tag.
 */
package com.jalmevik.jf.ui.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseFragment;
import com.jalmevik.jf.mvp.utils.CrcUtil;
import com.jalmevik.jf.ui.Bean.InitInjectResponse;
import com.jalmevik.jf.ui.Model.CheckResponse;
import com.jalmevik.jf.ui.Model.RegisterResp;
import com.jalmevik.jf.ui.activity.CommunityActivity;
import com.jalmevik.jf.ui.activity.MainActivity;
import com.jalmevik.jf.ui.activity.SplashActivity;
import com.jalmevik.jf.ui.activity.WebActivity;
import com.jalmevik.jf.ui.global.Constant;
import com.jalmevik.jf.ui.loading.LoadingDialog;
import com.jalmevik.jf.ui.unitWidget.MessageEditText;
import com.jalmevik.jf.utils.CommonUtils;
import com.jalmevik.jf.utils.PushSetUtils;
import com.jalmevik.jf.utils.SharedPreferencesUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 包名:com.jalmevik.jf.ui.fragment
 * 文件名:RegisterFragment
 */
public class RegisterFragment extends BaseFragment {
	@BindView(R.id.msg_get_code)
	MessageEditText mMsgEdt1;
	@BindView(R.id.msg_edt2)
	MessageEditText mMsgEdt2;
	@BindView(R.id.msg_edt3)
	MessageEditText mMsgEdt3;
	@BindView(R.id.step_one)
	LinearLayout mStepOne;
	@BindView(R.id.msg_edt4)
	MessageEditText mMsgEdt4;
	@BindView(R.id.msg_edt5)
	MessageEditText mMsgEdt5;
	@BindView(R.id.step_two)
	LinearLayout mStepTwo;
	@BindView(R.id.btn_to_next_page)
	Button mBtnToNextPage;
	@BindView(R.id.text_agreement)
	TextView mTextAgreement;
	@BindView(R.id.checkbox)
	CheckBox mCheckbox;
	/**
	 * Tag passed to the constructor; successResult compares it with "SplashActivity" to choose
	 * between opening the main screen and returning a result to the caller.
	 */
	private final String handStream;
	/**
	 * Set only by the broadcast receiver; doRegister will not submit while this or cellName is
	 * still null.
	 */
	private String cellId;
	private String cellName;
	private String code;
	/**
	 * MD5 of the trimmed password, which is what the register request sends in place of the typed
	 * text.
	 */
	private String passwordMD5;
	private MyReceiver mReceiver;
	private TextView mTextViewChoice;
	private Button getCodeButton;
	private String phoneNumber = null;
	/**
	 * Kept in a field so onDestroy can cancel a running countdown that would otherwise go on
	 * updating the button.
	 */
	private CountDownTimer countDownTimer;
	private Map<String, InitInjectResponse.ListConfigBean> map = SplashActivity.map;

	public RegisterFragment(String handTag) {
		this.handStream = handTag;
	}

	// 系统重建页面时用无参构造
	public RegisterFragment() {
		this("normal");
	}


	/**
	 * Copies the chosen community's id and name from the broadcast extras and shows the name in
	 * the choice field.
	 */
	private class MyReceiver extends BroadcastReceiver {
		@Override

		public void onReceive(Context context, Intent data) {
			cellId = data.getStringExtra("cell_id");
			cellName = data.getStringExtra("cell_name");
			mTextViewChoice.setText(cellName);
		}

	}

	@Override
	public void onAttach(Context context) {
		mReceiver = new MyReceiver();
		IntentFilter intentFilter = new IntentFilter();
		// Only broadcasts carrying exactly this action string reach the receiver, so the sender
		// must use the same string.
		intentFilter.addAction("com.jalmevik.jf.ui.activity.LoginActivity");
		// Android 13 起须注明是否接收其他应用的广播；这里只收本应用 LoginActivity 发的
		if (Build.VERSION.SDK_INT >= 33) {
			getActivity().registerReceiver(mReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			getActivity().registerReceiver(mReceiver, intentFilter);
		}
		super.onAttach(context);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		// Matches the registration in onAttach, so the receiver stays active for the fragment's
		// whole life, not just while its view exists.
		getActivity().unregisterReceiver(mReceiver);
	}

	private LoadingDialog loadingDialog;
	private final LoadingDialog.Speed speed = LoadingDialog.Speed.SPEED_TWO;
	@Override
	public void initView(View v) {

		ButterKnife.bind(this,v);
		loadingDialog = new LoadingDialog(getActivity());
		// Texts for the progress dialog while the registration request is in flight, on success
		// and on failure.
		loadingDialog.setLoadingText("正在提交")
				.setSuccessText("提交成功")
				.setFailedText("提交失败")
				.setInterceptBack(false)
				.setLoadSpeed(speed)
				.setRepeatCount(0)
				.setLoadStyle(1);
		mTextViewChoice = v.findViewById(R.id.choice_community);
		// Choosing a community needs fine location permission; if it is granted, the current phone
		// text is kept and the community picker opens with COMMUNITY_CODE as both the extra and
		// the request code.
		mTextViewChoice.setOnClickListener((view) -> RxPermissions
				.getInstance(getActivity())
				.request(Manifest.permission.ACCESS_FINE_LOCATION)
				.subscribe(granted -> {
					if (granted) {
						phoneNumber = mMsgEdt1.getData();
						Intent intent = new Intent(getActivity(), CommunityActivity.class);
						intent.putExtra("code", Constant.COMMUNITY_CODE);
						startActivityForResult(intent, Constant.COMMUNITY_CODE);
					} else {
						Toast.makeText(getContext(), "金凤e家需要获取位置权限", Toast.LENGTH_SHORT).show();
					}
				}));
		// The code button is a child of the phone input widget, so it is looked up inside that
		// widget and not in the fragment layout.
		getCodeButton = mMsgEdt1.findViewById(R.id.get_verification_code);
		getCodeButton.setOnClickListener((view) -> {
			phoneNumber = mMsgEdt1.getData();
			// An invalid number stops here, before any network call or countdown starts.
			if (!CommonUtils.checkPhone(phoneNumber)) {
				Toast.makeText(softApplication, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
				return;
			}
			registerProcess();

		});
		mBtnToNextPage.setOnClickListener((view) -> {
					doRegister();
				}
		);
		mTextAgreement.setOnClickListener((view) -> {
			Intent intent = new Intent(softApplication, WebActivity.class);
			intent.putExtra("push_url", "https://static.agreement.example/zhjf/AppUserAgreement.html");
			startActivity(intent);
		});

	}

	/**
	 * Checks in order: agreement ticked, then phone, code and password present, then a community
	 * chosen. The first failed check shows a toast and nothing is sent.
	 */
	public void doRegister() {

		if (mCheckbox.isChecked()) {
			if (mMsgEdt1.getData() == null) {
				Toast.makeText(softApplication, "手机号不能为空", Toast.LENGTH_SHORT).show();//手机号不能为空
			} else if (mMsgEdt2.getData() == null) {
				Toast.makeText(softApplication, "验证码不能为空", Toast.LENGTH_SHORT).show();
			} else if (mMsgEdt3.getData() == null) {
				Toast.makeText(softApplication, "密码不能为空", Toast.LENGTH_SHORT).show();//密码不能为空
			} else if (cellId == null || cellName == null) {
				Toast.makeText(softApplication, "请填选小区", Toast.LENGTH_SHORT).show();//请填选小区
			} else {
				//密码
				String passWordString = null;
				// Trims each input and hashes the password; an exception here is only logged, and
				// the flow goes on to the request.
				try {
					phoneNumber = mMsgEdt1.getData().trim();
					passWordString = mMsgEdt3.getData().trim();
					code = mMsgEdt2.getData().trim();
					passwordMD5 = CrcUtil.MD5(passWordString);
				} catch (Exception e) {
					e.printStackTrace();
				}
				loadingDialog.show();
				getRetrofitApi().register(phoneNumber, cellId, code, passwordMD5).enqueue(new Callback<RegisterResp>() {
					@Override
					public void onResponse(Call<RegisterResp> call, Response<RegisterResp> response) {
						// Success needs HTTP 200 with a body and also a result code of 200 inside
						// that body; any other outcome closes the dialog and shows a message
						// followed by the code.
						if (response.code() == 200 && response.body() != null) {
							RegisterResp resp = response.body();
							if (200 == resp.getResCode()) {
								RegisterResp.DataBean dataBean = resp.getData();
								// The dialog is closed before successResult, which may finish the
								// activity.
								loadingDialog.close();
								successResult(dataBean);
							} else {
								Toast.makeText(softApplication, resp.getResMsg() + resp.getResCode(), Toast.LENGTH_SHORT).show();
								loadingDialog.close();
							}
						} else {
							Toast.makeText(softApplication, "注册失败" + response.code(), Toast.LENGTH_SHORT).show();
							loadingDialog.close();
						}
					}


					@Override
					public void onFailure(Call<RegisterResp> call, Throwable t) {
						t.printStackTrace();
						Toast.makeText(softApplication, "注册出错，请稍后再试", Toast.LENGTH_SHORT).show();
						loadingDialog.close();

					}
				});
			}
		} else {
			Toast.makeText(softApplication, "请同意用户协议", Toast.LENGTH_SHORT).show();
		}
	}

	private void registerProcess() {
		String s = mMsgEdt1.getData();
		getRetrofitApi().whetherRegistered(s).enqueue(new Callback<CheckResponse>() {
			@Override
			public void onResponse(Call<CheckResponse> call, Response<CheckResponse> response) {
				if (response.code() == 200 && response.body() != null) {
					CheckResponse resp = response.body();
					// Only a result code of 404 from the check leads to the countdown and the code
					// request; any other code is shown with the server's message.
					if (resp.getResCode() == 404) {
						// Counts down 90 000 ms in 1 000 ms ticks. Each tick disables the button
						// and shows the whole seconds left (45 500 ms remaining shows 45), and
						// onFinish re-enables it with its original label.
						countDownTimer = new CountDownTimer(90000, 1000) {
							@Override
							public void onTick(long millisUntilFinished) {
								//倒计时开始 设置按钮状态和显示

								getCodeButton.setEnabled(false);
								getCodeButton.setText(String.format("%ds后重新获取", millisUntilFinished / 1000));

							}

							@Override
							public void onFinish() {
								//倒计时完成 设置按钮状态和显示

								getCodeButton.setEnabled(true);
								getCodeButton.setText("获取验证码");
							}
						};
						// The countdown starts before the code request is sent, so the button
						// stays locked even if sending fails.
						countDownTimer.start();
						getRetrofitApi().getCode(s).enqueue(new Callback<CheckResponse>() {
							@Override
							public void onResponse(Call<CheckResponse> call2, Response<CheckResponse> response2) {
								if (response2.code() == 200 && response2.body() != null) {
									CheckResponse resp2 = response2.body();
									if (200 == resp2.getResCode()) {
										Toast.makeText(softApplication, "验证码已发送，请稍等", Toast.LENGTH_SHORT).show();
									} else {
										Toast.makeText(softApplication, resp2.getResMsg() + resp2.getResCode(), Toast.LENGTH_SHORT).show();
									}
								} else {
									Toast.makeText(softApplication, "获取验证码失败" + response2.code(), Toast.LENGTH_SHORT).show();
								}
							}

							@Override
							public void onFailure(Call<CheckResponse> call2, Throwable t) {
								t.printStackTrace();
								Toast.makeText(softApplication, "获取验证码出错，请稍后再试", Toast.LENGTH_SHORT).show();

							}
						});

					} else {
						Toast.makeText(softApplication, resp.getResMsg() + resp.getResCode(), Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void onFailure(Call<CheckResponse> call, Throwable t) {
				t.printStackTrace();
				Toast.makeText(softApplication, "网络出错，请稍后再试", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Saves the token, user id, name, community id and login phone from the response, then sets
	 * the push tag and alias before leaving the screen.
	 */
	public void successResult(RegisterResp.DataBean dataBean) {

		Toast.makeText(softApplication, "注册成功", Toast.LENGTH_SHORT).show();
		String userId = dataBean.getUserId();
		String userName = dataBean.getUsername();
		String cellIdLocal = dataBean.getCellId();
		// 存进全应用读的登录信息文件（"dong"）
		SharedPreferencesUtils.setToken(softApplication, dataBean.getToken());
		SharedPreferencesUtils.setUserId(softApplication, userId);
		SharedPreferencesUtils.setUserName(softApplication, userName);
		SharedPreferencesUtils.setCellID(softApplication, cellIdLocal);
		SharedPreferencesUtils.setLoginPhone(softApplication, dataBean.getPhone());

		PushSetUtils mPushSetUtils = new PushSetUtils();
		mPushSetUtils.setTag(softApplication);
		mPushSetUtils.setAlias(softApplication);
		Toast.makeText(softApplication, "登录成功", Toast.LENGTH_SHORT).show();
		// The response can arrive after the fragment has left its activity; the preferences are
		// already saved by then, so only navigation is skipped.
		if (getActivity() == null) {
			return;
		}
		//如果是从起始页面过来的，就跳到首页
		if ("SplashActivity".equals(handStream)) {
			Intent tagMain = new Intent(getActivity(), MainActivity.class);
			startActivity(tagMain);
		} else {
			//如果是从各个详细页面过来的，登录完成时，销毁登录页面
			getActivity().setResult(Constant.LOGIN_CODE, new Intent());
		}
		// Both branches close the current activity; when it was opened from another screen, the
		// caller gets LOGIN_CODE as the result code with an empty intent.
		getActivity().finish();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Binds the annotated view fields to the view the base class returns.
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public int setContentLayout(Bundle savedInstanceState) {
		// The layout must contain every id that the annotated fields bind, or binding fails.
		return R.layout.fragment_register;
	}

	@Override
	protected void setupComponent(ApplicationComponent appComponent) {

	}

}
