/*
 * Forwards a status request for one line at one stop to the bus API and returns its Observable
 * unchanged; nothing is stored.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.ui.Api.BusApiManager;
import com.jalmevik.jf.ui.Bean.BusSitelineStatusResponse;

import javax.inject.Inject;

import rx.Observable;

public class BusSiteLineStatusModel {

    @Inject
    public BusSiteLineStatusModel(){
    }

    /**
     * The order here is site code first, then line code, the reverse of BusSiteInfoModel's method.
     */
    Observable<BusSitelineStatusResponse> getBusSiteLineStatus(String sitecode, String linecode){

        return BusApiManager.getBusSiteLineStatus(sitecode,linecode);
    }
}
