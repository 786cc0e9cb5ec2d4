/*
 * Runs the launch screen: it warns when there is no network, then makes two chained init requests
 * and plays a fade-in, scale and fade-out animation before routing to the next screen. The first
 * reply fills the static map keyed by module group and starts the animation. The second request
 * runs whether or not the first succeeded, and it replaces the stored config rows, fills in a user
 * name and token if none exist, and saves the file server address. When the fade-out ends, a
 * first-run flag, a stored read date and a stored user id choose the privacy agreement, login or
 * main screen. initListener needs the Animation objects that initAnim creates, so initUi must run
 * first.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.utils.CrcUtil;
import com.jalmevik.jf.ui.Bean.ConfigBean;
import com.jalmevik.jf.ui.Bean.InitInjectResponse;
import com.jalmevik.jf.ui.Bean.InitInjectResponse.ListConfigBean;
import com.jalmevik.jf.ui.Bean.InitResponse;
import com.jalmevik.jf.ui.dao.ConfigBeanDao;
import com.jalmevik.jf.ui.dao.DaoManager;
import com.jalmevik.jf.ui.global.Constant;
import com.jalmevik.jf.utils.CommonUtils;
import com.jalmevik.jf.utils.SharedPreferencesUtils;
import com.jalmevik.jf.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity {


    private ImageView mShowPicture;//展示图片
    private Animation mFadeIn;//渐渐显示
    private Animation mFadeInScale;// 渐隐并放大
    private Animation mFadeOut;//消失
    private SharedPreferences sp;
    /**
     * Shared across the app and filled from the first init reply, one entry per MODULE_GROUP; a
     * later entry with the same group replaces an earlier one, and nothing here clears it.
     */
    public static final Map<String, ListConfigBean> map = new HashMap<>();

    /**
     * 初始化使用
     */
    @Override
    protected void initData() {

        //检查网络
        if (!CommonUtils.isNetworkAvailable(SplashActivity.this)){
            // Only a warning: both requests are still sent without a connection.
            Toast.makeText(SplashActivity.this, "请检查网络连接", Toast.LENGTH_LONG).show();
        }

        // Retrofit on Android runs these callbacks on the main thread, so they may touch views and
        // show toasts directly.
        getRetrofitApiH5Base().doInit().enqueue(new Callback<InitInjectResponse>() {
            @Override
            public void onResponse(Call<InitInjectResponse> call, Response<InitInjectResponse> response) {
                // The map and the animation start only on HTTP 200 with a body; any other reply
                // skips both but still goes on to appInit.
                if (response.code() == 200 && response.body() != null){
                    InitInjectResponse response1 = response.body();
                    List<ListConfigBean> configBeans = new ArrayList<>(response1.getListconfig());
                    for (ListConfigBean bean : configBeans){
                        String module_group = bean.getMODULE_GROUP();
                        map.put(module_group,bean);
                    }
                    // Starts the chain that initListener wires: fade-in, then scale, then
                    // fade-out, then navigation.
                    mShowPicture.startAnimation(mFadeIn);
                }
                // appInit's token needs INIT_FKEY from the map, so it starts after this reply.
                appInit();
            }

            @Override
            public void onFailure(Call<InitInjectResponse> call, Throwable t) {
                // On a network or parse failure, the second init request still runs.
                t.printStackTrace();
                appInit();
            }
        });
    }

    // Started from doInit's reply, once SplashActivity.map holds INIT_FKEY.
    private void appInit() {
        getRetrofitApiH5Base().appInit().enqueue(new Callback<InitResponse>() {
            @Override
            public void onResponse(Call<InitResponse> call, Response<InitResponse> response) {
                if (response.code() == 200 && response.body() != null){
                    InitResponse response1 = response.body();
                    // Config is stored only when the result code is "01"; another code leaves the
                    // database unchanged and shows no message.
                    if ("01".equals(response1.getResult())){
                        List<ConfigBean> listconfig = response1.getListconfig();
                        if (listconfig != null && listconfig.size() > 0){
                            // Replaces the whole table with the new list, and only when the list
                            // is non-empty, so an empty list keeps the old rows.
                            DaoManager.getConfigBeanDao().deleteAll();
                            DaoManager.getConfigBeanDao().saveInTx(listconfig);
                            // greenDAO unique() returns null when no row has this group, which the
                            // null check below covers.
                            ConfigBean configBean = DaoManager.getConfigBeanDao().queryBuilder().where(ConfigBeanDao.Properties.MODULE_GROUP.eq("INIT_USER")).build().unique();
                            // A user name is set only once: if one is already stored, the
                            // INIT_USER row is ignored and the token is not recomputed.
                            if (TextUtils.isEmpty(SharedPreferencesUtils.getUserName(SplashActivity.this))){
                                if (configBean != null){
                                    SharedPreferencesUtils.setUserName(SplashActivity.this,configBean.getGO_URL());
                                    try {
                                        // The token stored under "token" is the MD5 of
                                        // Constant.getToken applied to the just-saved name; any
                                        // exception is only logged, so no token is written.
                                        SharedPreferencesUtils.setPrefString(SplashActivity.this, "token", CrcUtil.MD5(Constant.getToken(SharedPreferencesUtils.getUserName(SplashActivity.this))));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // FILE_SERVER's GO_URL is saved on every successful init, so it
                            // overwrites any earlier address.
                            ConfigBean bean = DaoManager.getConfigBeanDao().queryBuilder().where(ConfigBeanDao.Properties.MODULE_GROUP.eq("FILE_SERVER")).build().unique();
                            if (bean != null){
                                SharedPreferencesUtils.setFileServer(SplashActivity.this,bean.getGO_URL());
                            }
                        }
                    }
                }else {
                    // Shown for a non-200 code or a null body.
                    Toast.makeText(SplashActivity.this,"初始化出错，请稍后再试",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<InitResponse> call, Throwable t) {
                Toast.makeText(SplashActivity.this,"初始化异常，请稍后再试",Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    /**
     * 设置状态栏透明
     */
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, mShowPicture);
    }

    /**
     * 添加监听事件
     */
    @Override
    protected void initListener() {
        // Fill-after keeps each animation's last frame, so the image does not snap back to its
        // start state while the next one begins.
        mFadeIn.setFillAfter(true);
        mFadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                System.out.println("mFadeIn-start");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hands off to the scale step when the fade-in finishes.
                mShowPicture.startAnimation(mFadeInScale);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mFadeInScale.setFillAfter(true);
        mFadeInScale.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                System.out.println("mFadeInScale-start");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hands off to the fade-out, whose end triggers navigation.
                mShowPicture.startAnimation(mFadeOut);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mFadeOut.setFillAfter(true);
        mFadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                sp = PreferenceManager.getDefaultSharedPreferences(SplashActivity.this);
                // Default 0 means the key was never written, which the code treats as the first
                // launch.
                int isFirst = sp.getInt("version",0);

                if (isFirst != 0 ){


                    // An empty read date means the privacy agreement was never accepted, so it is
                    // shown again even on later launches.
                    if (TextUtils.isEmpty(SharedPreferencesUtils.getReadDate(SplashActivity.this))){
                        startActivity(new Intent(SplashActivity.this, PrivacyAgreementAc.class));
                    }else {
                        if (TextUtils.isEmpty(SharedPreferencesUtils.getUserId(SplashActivity.this))){
                            // With no stored user id the user goes to login, which receives
                            // "HandStream" so it can tell it was opened from here.
                            Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                            intent.putExtra("HandStream","SplashActivity");
                            startActivity(intent);
                        }else {
                            startActivity(new Intent(SplashActivity.this, MainActivity.class));
                            overridePendingTransition(R.anim.umeng_socialize_fade_in,R.anim.umeng_socialize_fade_out);
                        }
                    }


                }else {
                    // On the first launch "version" is set to 1, so the next launch takes the
                    // branch above; apply() writes in the background.
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putInt("version", 1);
                    editor.apply();
                    startActivity(new Intent(SplashActivity.this, PrivacyAgreementAc.class));
                }
                // Finishing the splash keeps it out of the back stack for every route.
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * 初始化View控件
     */
    @Override
    protected void initUi() {

        // The database must be initialised here, because appInit's DAO calls depend on it.
        mShowPicture = findViewById(R.id.guide_picture);
        //渐显效果
        initAnim();

        //数据库初始化
        DaoManager.getInstance().init(this);
    }

    /**
     * 设置layout布局
     */
    @Override
    public int initContentView() {
        return R.layout.activity_splash;
    }

    /**
     * 在这当中，即可拿到上面Component这个注入器从而获取注入的一系列对象
     */
    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {

    }

    /**
     * 处理点击事件
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * 渐显效果
     */
    private void initAnim(){
        // The durations set here override those in the animation resources; the whole chain runs
        // 300 + 1000 + 400 = 1700 ms before navigation.
        mFadeIn = AnimationUtils.loadAnimation(this,R.anim.welcome_fade_in);
        mFadeIn.setDuration(300);//动画时间
        mFadeInScale = AnimationUtils.loadAnimation(this,R.anim.welcome_fade_in_scale);
        mFadeInScale.setDuration(1000);
        mFadeOut = AnimationUtils.loadAnimation(this,R.anim.welcome_fade_out);
        mFadeOut.setDuration(400);
    }

}
