/*
 * Data source that looks up the bus lines for a station name by forwarding it to
 * BusApiManager.getLineByStation.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.ui.Api.BusApiManager;
import com.jalmevik.jf.ui.Bean.GetLineByStationResponse;

import javax.inject.Inject;

import rx.Observable;

public class GetLineByStationModel {

    @Inject
    public GetLineByStationModel(){

    }

    /**
     * The station name is passed as given and is not trimmed or checked here.
     */
    Observable<GetLineByStationResponse> getLineBystation(String stationName){
        return BusApiManager.getLineByStation(stationName);
    }

}
