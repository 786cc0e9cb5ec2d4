package com.jalmevik.jf.ui.unitWidget;

import android.content.Context;

/**
 * 网页与 App 的交互对象，以类名 "WebAndroidExchange" 注入网页。
 * App 里没有网页调用它的方法，所以它不提供方法。
 */
public class WebAndroidExchange {

    private final Context mContext;

    public WebAndroidExchange(Context context) {
        mContext = context;
    }
}
