// Stand-in for the Umeng share SDK (not served here; a service stand-in). Sign-in (doOauthVerify)
// answers on the main thread for one fixed test account per platform, named plainly below (this
// is a sign-in service stand-in, not a real account), and with onError for any other platform.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_AUTHORIZE = 0;
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            Map<String, String> account = testAccount(platform);
            if (account == null) {
                listener.onError(platform, ACTION_AUTHORIZE,
                        new IllegalArgumentException("sign-in stand-in has no account for " + platform));
            } else {
                listener.onComplete(platform, ACTION_AUTHORIZE, account);
            }
        });
    }

    /**
     * Sign-in here never leaves the app, so no result waits in a saved state to be fetched.
     */
    public void fetchAuthResultWithBundle(Activity activity, Bundle savedInstanceState, UMAuthListener listener) {
    }

    /**
     * Results of the platforms' own screens would arrive here; the stand-in starts none.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void release() {
    }

    private static Map<String, String> testAccount(SHARE_MEDIA platform) {
        String id;
        String name;
        switch (platform) {
            case WEIXIN:
                id = "test-weixin-openid";
                name = "微信测试账号";
                break;
            case QQ:
                id = "test-qq-openid";
                name = "QQ测试账号";
                break;
            case SINA:
                id = "test-sina-uid";
                name = "微博测试账号";
                break;
            default:
                return null;
        }
        Map<String, String> data = new HashMap<>();
        data.put("uid", id);
        data.put("openid", id);
        data.put("name", name);
        return data;
    }
}
