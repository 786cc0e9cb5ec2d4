/*
 * Fetches the stations nearest a given latitude and longitude by passing the call straight to
 * BusApiManager, and keeps no state of its own.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.ui.Api.BusApiManager;
import com.jalmevik.jf.ui.Bean.NearestThreeStationResponse;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class BusNearestThreeStationModel {
    @Inject
    public BusNearestThreeStationModel() {
    }

    Observable<List<NearestThreeStationResponse>> getNearestThreeStations(String lat, String lon){
        return BusApiManager.getNearestThreeStations(lat,lon);
    }
}
