/*
 * Passes a request for one line's info at one stop straight to the bus API and returns its
 * Observable unchanged; the model keeps no state.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.ui.Api.BusApiManager;
import com.jalmevik.jf.ui.Bean.BusSiteResponse;

import javax.inject.Inject;

import rx.Observable;

public class BusSiteInfoModel {

    @Inject
    public BusSiteInfoModel(){
    }

    /**
     * Both codes pass through in the same order, line first, then site.
     */
    Observable<BusSiteResponse> getBusSiteLineInfo(String linecode, String sitecode){

        return BusApiManager.getBusSiteLineInfo(linecode,sitecode);
    }
}
