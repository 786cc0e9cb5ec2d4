/*
 * Forwards a station lookup by number to BusApiManager and returns the resulting observable
 * unsubscribed, so the caller picks the schedulers.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.ui.Api.BusApiManager;
import com.jalmevik.jf.ui.Bean.SearchStationResponse;

import javax.inject.Inject;

import rx.Observable;

public class SearchStationModel {
    @Inject
    public SearchStationModel() {

    }

    Observable<SearchStationResponse> getSearchStationData(String number) {
        return BusApiManager.getSearchStationData(number);
    }

}
