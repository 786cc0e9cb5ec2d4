/*
 * Application entry. onCreate opens the preferences, switches the server address to a saved IP_URL
 * when one exists, then starts the database manager. The static fields hold state shared by all
 * screens.
 */
package com.jalmevik.jf.mvp;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.jalmevik.jf.pay.AppConfig;
import com.jalmevik.jf.ui.dao.DaoManager;
import com.jalmevik.jf.ui.dao.DaoSession;
import com.jalmevik.jf.ui.global.Constant;
import com.jalmevik.jf.utils.SharedPreferencesUtils;
import com.tencent.map.geolocation.TencentGeofence;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：打开偏好设置文件和数据库，按 IP_URL 设置服务器地址，持有应用级注入器
 */
public class MyApplication extends Application {

    public static AppConfig appConfig = new AppConfig();
    // 活体检测的动作列表，FaceFindMsgAddAc 每次重新填充
    public static List<LivenessTypeEnum> livenessList = new ArrayList<>();
    public static boolean isLivenessRandom = false;
    private static final List<TencentGeofence> fences = new ArrayList<>();

    /**
     * One empty component for the whole process, handed to every screen and fragment.
     */
    private final ApplicationComponent applicationComponent = new ApplicationComponent() {
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Preferences are opened first because the next line reads IP_URL from them.
        SharedPreferencesUtils.getInstance(this);
        String ip = SharedPreferencesUtils.getPrefString(this, "IP_URL", null);
        // An empty or missing value keeps Constant's default server.
        if (!TextUtils.isEmpty(ip)) {
            Constant.setServer(ip);
        }
        DaoManager.getInstance().init(this);
    }

    public static MyApplication get(Context context) {
        // Casts the application context, so this works only when this class is the app's
        // Application.
        return (MyApplication) context.getApplicationContext();
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    public DaoSession getDaoSession() {
        return DaoManager.getInstance().getDaoSession();
    }

    public static List<TencentGeofence> getFence() {
        return fences;
    }
}
