/*
 * Injectable model that turns the four location query arguments into a call to
 * ApiManager.getLocation and returns that Observable for GetLocationPresenter to schedule and
 * subscribe.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.ui.Api.ApiManager;
import com.jalmevik.jf.ui.Bean.GetLocationResponse;

import javax.inject.Inject;

import rx.Observable;

public class GetLocationModel {

    @Inject
    public GetLocationModel() {
    }

    Observable<GetLocationResponse> getLocation(String plateNumber, String transactionType, String mobileNoType, String mobileNo) {
        return ApiManager.getLocation(plateNumber, transactionType, mobileNoType, mobileNo);
    }
}
