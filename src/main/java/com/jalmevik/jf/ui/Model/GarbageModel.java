/*
 * Data source with two calls, verification and order. Each forwards its arguments unchanged to
 * GarbageApiManager and returns the resulting Observable without subscribing.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.ui.Api.GarbageApiManager;
import com.jalmevik.jf.ui.Bean.GarbageBean;

import javax.inject.Inject;

import rx.Observable;

public class GarbageModel {

    @Inject
    public GarbageModel(){

    }
    /**
     * Passes ak, stamp and hash through in the same order.
     */
    Observable<GarbageBean> verification(String ak,String stamp,String hash){
        return GarbageApiManager.verification(ak, stamp, hash);
    }

    /**
     * All eight order fields are strings and keep their order; none is checked or converted here.
     */
    Observable<GarbageBean> order(String telephone,String province,String city,String district,String community,String number,String memo,String schedule){
        return GarbageApiManager.order(telephone, province, city, district, community, number, memo, schedule);
    }

}
