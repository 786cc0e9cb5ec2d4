/*
 * Compares an integer version from the startup configuration with the installed versionCode and,
 * when the configured one is larger, shows a dialog whose confirm button opens the download URL in
 * an external app. The latest version is parsed from the GO_URL text of the APK_VERSION entry in
 * SplashActivity.map. A missing, null or non-numeric value counts as 0, so no update is reported.
 * One controller is cached at a time and tied to the Context it was created with.
 */
package com.jalmevik.jf.ui.update;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.jalmevik.jf.mvp.MyApplication;
import com.jalmevik.jf.ui.Bean.InitInjectResponse;
import com.jalmevik.jf.ui.activity.SplashActivity;

/**
 * 版本更新：最新版本号取自启动时下发的配置 APK_VERSION（整数版本号），比已安装的 versionCode 大就提示更新，
 * 确认后用浏览器打开下载页（AppConfig 的 appDownloadUrl）。
 */
public class UpdateVersionController {

    /**
     * The cached controller keeps the Context it was created with until another Context replaces
     * it.
     */
    private static UpdateVersionController instance;
    private final Context context;
    private AlertDialog updateDialog;

    private UpdateVersionController(Context context) {
        this.context = context;
    }

    /**
     * 提示框要显示在界面上，context 传当前界面；换了界面会换一个新的控制器。
     */
    public static UpdateVersionController getInstance(Context context) {
        // Contexts are compared by identity, so a different screen gets a new controller and its
        // dialog attaches to that screen.
        if (instance == null || instance.context != context) {
            instance = new UpdateVersionController(context);
        }
        return instance;
    }

    /**
     * 已安装的版本号（versionCode），取不到时为 0
     */
    public static int getVerCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 已安装的版本名（versionName），取不到时为 ""
     */
    public static String getVerName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 检查是否有新版本，有就弹出更新提示。
     *
     * @return 有新版本时为 true；配置里没有 APK_VERSION 或不是整数时按没有新版本处理
     */
    public boolean normalCheckUpdateInfo() {
        // Example: configured 12 against installed 11 shows the dialog and returns true; a failed
        // package lookup makes the installed code 0.
        boolean hasNewVersion = getLatestVerCode() > getVerCode(context);
        if (hasNewVersion) {
            checkVersionTask();
        }
        return hasNewVersion;
    }

    /**
     * 弹出更新提示（已经在显示时不再弹）。“立即更新”打开下载页，“以后再说”关闭。
     */
    public void checkVersionTask() {
        // Prevents a second dialog from stacking on one that is already open.
        if (updateDialog != null && updateDialog.isShowing()) {
            return;
        }
        updateDialog = new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage("检测到新版本（" + getLatestVerCode() + "），是否立即更新？")
                .setPositiveButton("立即更新", (dialog, which) -> openDownloadPage())
                .setNegativeButton("以后再说", null)
                .create();
        updateDialog.show();
    }

    private void openDownloadPage() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MyApplication.appConfig.getAppDownloadUrl()));
        // NEW_TASK lets the browser start even when the stored Context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app can handle the download URL.
            Toast.makeText(context, "没有可以打开下载页的应用", Toast.LENGTH_SHORT).show();
        }
    }

    private static int getLatestVerCode() {
        InitInjectResponse.ListConfigBean bean = SplashActivity.map.get("APK_VERSION");
        if (bean == null || bean.getGO_URL() == null) {
            return 0;
        }
        try {
            // Surrounding whitespace is trimmed first, so " 12 " parses as 12.
            return Integer.parseInt(bean.getGO_URL().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
