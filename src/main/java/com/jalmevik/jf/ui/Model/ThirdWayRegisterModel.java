/*
 * A thin source for the third-party registration request: thirdWayRegister passes the multipart
 * map straight to ApiManager.thireWayRegister and returns its Observable, which the presenter
 * schedules and subscribes to.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.ui.Api.ApiManager;
import com.jalmevik.jf.ui.Bean.ThirdPartRegisterBean;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observable;

public class ThirdWayRegisterModel {

    @Inject
    public ThirdWayRegisterModel() {

    }

    Observable<ThirdPartRegisterBean> thirdWayRegister(Map<String, RequestBody> map) {
        return ApiManager.thireWayRegister(map);
    }
}
