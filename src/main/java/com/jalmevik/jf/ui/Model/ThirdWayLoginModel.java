/*
 * Sends a third-party login to ApiManager as a map of named request bodies, passing the map on
 * unchanged, and returns its observable unsubscribed.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.ui.Api.ApiManager;
import com.jalmevik.jf.ui.Bean.ThirdPartLoginBean;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observable;

public class ThirdWayLoginModel {
    @Inject
    public ThirdWayLoginModel() {

    }

    Observable<ThirdPartLoginBean> thirdWayLogin(Map<String, RequestBody> map) {
        return ApiManager.thirdWayLogin(map);
    }
}
