/*
 * Injectable model that forwards the eight hot-data arguments, unchanged and in the same order, to
 * ApiManager.getHomeHotData and returns that Observable for HomeHotPresenter to schedule and
 * subscribe to.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.ui.Api.ApiManager;
import com.jalmevik.jf.ui.Bean.HomeHotResponse;

import javax.inject.Inject;

import rx.Observable;

public class HomeHotModel {

    @Inject
    public HomeHotModel() {
    }

    Observable<HomeHotResponse> getHomeHotData(String targetLineId, String targetLineRecord, String platformType, String targetStation,
                                               String targetStationRouteCode, String targetStationSubscribeTime, String targetStationRecord, String notifyId) {
        return ApiManager.getHomeHotData(targetLineId,targetLineRecord,platformType,targetStation,
                          targetStationRouteCode,targetStationSubscribeTime,targetStationRecord,notifyId);
    }
}
