/*
 * Package-private injectable model that passes three query strings straight to
 * ApiManager.getHomeData and returns the resulting Observable for HomePresenter.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.ui.Api.ApiManager;
import com.jalmevik.jf.ui.Bean.HomeResponse;

import javax.inject.Inject;

import rx.Observable;

class HomeModel {

    @Inject
    HomeModel() {
    }

    Observable<HomeResponse> getHomeData(String platformType, String targetStationRecord, String earlyAdvance) {
        return ApiManager.getHomeData(platformType, targetStationRecord, earlyAdvance);
    }
}
