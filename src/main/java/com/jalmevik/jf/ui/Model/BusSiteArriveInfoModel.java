/*
 * Fetches arrival information for one station on a bus line by passing the line id, direction,
 * station name and station number straight to BusApiManager.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.ui.Api.BusApiManager;
import com.jalmevik.jf.ui.Bean.BusSiteArriveInfoResponse;

import javax.inject.Inject;

import rx.Observable;

public class BusSiteArriveInfoModel {
    @Inject
    public BusSiteArriveInfoModel() {
    }

    Observable<BusSiteArriveInfoResponse> getBusSiteArriveInfo(String lineId, String stationDirection,String stationName, String stationCurrentNo){
        return BusApiManager.getBusSiteArriveInfo(lineId,stationDirection,stationName,stationCurrentNo);
    }
}
