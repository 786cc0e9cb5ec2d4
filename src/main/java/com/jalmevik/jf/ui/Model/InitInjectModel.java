/*
 * Injectable model that forwards the platform type and push token to ApiManager.getInitInjectData
 * and returns that Observable to its caller.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.ui.Api.ApiManager;
import com.jalmevik.jf.ui.Bean.InitInjectResponse;

import javax.inject.Inject;

import rx.Observable;

public class InitInjectModel {

    @Inject
    public InitInjectModel() {
    }

    Observable<InitInjectResponse> getInitInjectData(String platformType, String pushToken) {
        return ApiManager.getInitInjectData(platformType, pushToken);
    }
}
