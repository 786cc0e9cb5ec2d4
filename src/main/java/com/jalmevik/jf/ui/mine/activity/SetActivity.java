/*
 * Settings screen that shows the app version and cache size and opens the user agreement, privacy
 * policy, password change, update check and logout. ButterKnife.bind in initUi fills the view
 * fields, and all later steps use them. Clearing the cache runs on a worker thread which, after a
 * three-second pause, sends message 0 to a main-thread Handler that shows a toast and refreshes
 * the size label. Logout sends a request without waiting for it, removes the stored login
 * parameters and starts LoginActivity in a new task.
 */
package com.jalmevik.jf.ui.mine.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Model.CheckResponse;
import com.jalmevik.jf.ui.activity.LoginActivity;
import com.jalmevik.jf.ui.activity.RetrievePasswordActivity;
import com.jalmevik.jf.ui.activity.WebActivity;
import com.jalmevik.jf.ui.unitWidget.dialog.ExistDialog;
import com.jalmevik.jf.ui.update.UpdateVersionController;
import com.jalmevik.jf.utils.CacheManager;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetActivity extends BaseActivity {
    @BindView(R.id.tb_set)
    TitleBar tbSet;
    @BindView(R.id.rl_al_use)
    RelativeLayout rlAlUse;
    @BindView(R.id.rl_account_security)
    RelativeLayout rlAccountSecurity;
    @BindView(R.id.tv_version_information)
    TextView tvVersionInformation;
    @BindView(R.id.cache_size)
    TextView mTextCacheSize;
    @BindView(R.id.iv_version_information)
    ImageView ivVersionInformation;
    @BindView(R.id.rl_version_information)
    RelativeLayout rlVersionInformation;
    @BindView(R.id.btn_exit)
    Button btnExit;
    /**
     * Set once in initUi; the version-information click dereferences it without a null check.
     */
    private UpdateVersionController controller = null;

    /**
     * showAgreement and showPolicy get lambda listeners in initListener instead of going through
     * onClick, so onClick has no case for their ids.
     */
    @BindView(R.id.user_agreement)
    RelativeLayout showAgreement;
    @BindView(R.id.privacy_policy)
    RelativeLayout showPolicy;

    @Override
    public int initContentView() {
        return R.layout.activity_set;
    }

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {

    }

    @Override
    protected void initUi() {
        // Every @BindView field stays null until this call, so it must come before the lines
        // below.
        ButterKnife.bind(this);
        tbSet.setTitle("设置");
        tbSet.setBack(true);
        // The null check keeps an existing controller and leaves the version label alone if initUi
        // runs again.
        if(controller == null) {
            controller = UpdateVersionController.getInstance(this);
            String versionName = UpdateVersionController.getVerName(this);
            tvVersionInformation.setText("版本" + versionName);
        }
        // These four views send their clicks to this activity's onClick switch.
        rlAlUse.setOnClickListener(this);
        rlAccountSecurity.setOnClickListener(this);
        rlVersionInformation.setOnClickListener(this);
        btnExit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // 缓存大小
        try {
            // The size is read twice: when the string equals "0.0Byte" the label is blanked,
            // otherwise the string is shown as returned. Any exception is printed and the label is
            // left unchanged.
            if (CacheManager.getTotalCacheSize(SetActivity.this).equals("0.0Byte")){
                mTextCacheSize.setText("");
            }else {
                mTextCacheSize.setText(CacheManager.getTotalCacheSize(this));
            }
            } catch (Exception e) {
                e.printStackTrace();
            }

    }

    @Override
    protected void initListener() {
        //用户协议
        showAgreement.setOnClickListener(v-> {
            Intent intent = new Intent(SetActivity.this,WebActivity.class);
            intent.putExtra("push_url","https://static.example/app/AppUserAgreement.html");
            startActivity(intent);
        });

        //隐私协议
        showPolicy.setOnClickListener(v->{
            Intent intent = new Intent(SetActivity.this,WebActivity.class);
            intent.putExtra("push_url","https://static.example/app/AppPrivacyAgreement.html");
            startActivity(intent);
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_al_use:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("确定要清除缓存");
                // Clearing runs on a new thread, so clearAllCache and the sleep in clearCache stay
                // off the UI thread; cancelling does nothing.
                builder.setPositiveButton("确定", (dialog, which) ->
                        new Thread(new clearCache()).start()
                );
                builder.setNegativeButton("取消", null);
                builder.show();
                break;
            case R.id.rl_account_security:
                Intent intent = new Intent(this, RetrievePasswordActivity.class);
                intent.putExtra("title",getString(R.string.modify_pwd));
                startActivity(intent);
                break;
            case R.id.rl_version_information:
                // If normalCheckUpdateInfo returns true the version task starts, otherwise a toast
                // says the app is already the latest version.
                if (controller.normalCheckUpdateInfo()) {
                    controller.checkVersionTask();
                } else {
                    Toast.makeText(this, "当前已经是最新版本", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_exit:
                ExistDialog dialog = new ExistDialog(SetActivity.this);
                dialog.setClick(new ExistDialog.InnerClick() {
                    @Override
                    public void confirmClick(View view) {
                        // The response is ignored and failures are only printed; the local logout
                        // below goes ahead without waiting for this call.
                        getRetrofitWithToken().loginOut().enqueue(new Callback<CheckResponse>() {
                            @Override
                            public void onResponse(Call<CheckResponse> call, Response<CheckResponse> response) {

                            }

                            @Override
                            public void onFailure(Call<CheckResponse> call, Throwable t) {
                                t.printStackTrace();
                            }
                        });
                        dialog.dismiss();
                        // Stored login parameters are removed before LoginActivity starts.
                        SharedPreferencesUtils.removeLoginParams(SetActivity.this);
                        Intent intent = new Intent(SetActivity.this, LoginActivity.class);
                        // CLEAR_TASK together with NEW_TASK drops the existing task, so pressing
                        // back from the login screen cannot return here.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void cancelClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Created on the thread that builds the activity, so handleMessage runs there and may update
     * mTextCacheSize.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only what == 0, the value clearCache sends, is handled; returning false also passes
            // the message to the Handler's own handleMessage.
            if (msg.what == 0) {
                Toast.makeText(SetActivity.this, "清理完成", Toast.LENGTH_SHORT).show();
                try {
                    if (CacheManager.getTotalCacheSize(SetActivity.this).equals("0.0Byte")){
                        mTextCacheSize.setText("");
                    }else {
                        mTextCacheSize.setText(CacheManager.getTotalCacheSize(SetActivity.this));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return false;
        }
    });

    /**
     * Clears the cache, waits three seconds, then checks the size before telling the handler.
     */
    class clearCache implements Runnable {
        @Override
        public void run() {
            try {
                CacheManager.clearAllCache(SetActivity.this);
                Thread.sleep(3000);
                // Only a size string beginning with "0" triggers the message, so "0.0Byte" sends
                // it and "12.5KB" does not; then there is no toast and no label refresh.
                // Exceptions stop the run and are only printed.
                if (CacheManager.getTotalCacheSize(SetActivity.this).startsWith("0")) {
                    handler.sendEmptyMessage(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
