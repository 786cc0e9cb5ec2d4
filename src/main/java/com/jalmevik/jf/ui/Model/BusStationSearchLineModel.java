/*
 * Sends a keyword search for stations or lines to the bus API and returns the resulting Observable
 * as is; no state is kept.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.ui.Api.BusApiManager;
import com.jalmevik.jf.ui.Bean.BusStationSearchLineResponse;

import javax.inject.Inject;

import rx.Observable;

public class BusStationSearchLineModel {

    @Inject
    public BusStationSearchLineModel(){
    }

    /**
     * The keyword passes through untouched, with no trimming or empty check.
     */
    Observable<BusStationSearchLineResponse> getBusStationSearchLine(String keyword){

        return BusApiManager.getBusStationSearchLine(keyword);
    }
}
