/*
 * Holds five app URLs, each read through a getter that falls back to a fixed default. A getter
 * that finds its field null or empty writes the default into the field, so the check passes on
 * later calls. A setter can override the value, and setting null or "" brings the default back on
 * the next get.
 */
package com.jalmevik.jf.pay;

import android.text.TextUtils;

public class AppConfig {
    private static final String URL_DEFAULT = "https://www.app-portal.example";
    private static final String HisProfile_DEFAULT = "https://www.app-portal.example/newHis/personalCenter/";
    /**
     * The default ends at the orderNo query key with no value after it.
     */
    private static final String payBack_DEFAULT = "https://www.app-portal.example/payBack/frontEnd?orderNo=";
    private static final String appDownloadUrl_DEFAULT = "https://www.app-portal.example/appDownload";
    private static final String updateVersionUrl_DEFAULT = "https://www.app-portal.example/AppUpdate/softInfo.xml";
    private String URL;
    private String HisProfile;
    private String payBack;
    private String appDownloadUrl;
    private String updateVersionUrl;

    /**
     * Lazily fills URL. For example, after setURL("") the next call stores URL_DEFAULT and returns
     * it.
     */
    public String getURL() {
        if (TextUtils.isEmpty(URL)){
            URL = URL_DEFAULT;
        }
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getHisProfile() {
        if (TextUtils.isEmpty(HisProfile)){
            HisProfile = HisProfile_DEFAULT;
        }
        return HisProfile;
    }

    public void setHisProfile(String hisProfile) {
        HisProfile = hisProfile;
    }

    public String getPayBack() {
        if (TextUtils.isEmpty(payBack)){
            payBack = payBack_DEFAULT;
        }
        return payBack;
    }

    public void setPayBack(String payBack) {
        this.payBack = payBack;
    }

    public String getAppDownloadUrl() {
        if (TextUtils.isEmpty(appDownloadUrl)){
            appDownloadUrl = appDownloadUrl_DEFAULT;
        }
        return appDownloadUrl;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        this.appDownloadUrl = appDownloadUrl;
    }

    public String getUpdateVersionUrl() {
        if (TextUtils.isEmpty(updateVersionUrl)){
            updateVersionUrl = updateVersionUrl_DEFAULT;
        }
        return updateVersionUrl;
    }

    public void setUpdateVersionUrl(String updateVersionUrl) {
        this.updateVersionUrl = updateVersionUrl;
    }
}
