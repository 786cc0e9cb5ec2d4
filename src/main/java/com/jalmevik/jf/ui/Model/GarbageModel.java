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
     * Uses GarbageApiManager rather than ApiManager. The arguments are passed on in the same
     * order.
     */
    Observable<GarbageBean> verification(String account,String password,String code){
        return GarbageApiManager.verification(account, password, code);
    }

    /**
     * All eight parameters are Strings, so a swapped pair still compiles. Keep the order matching
     * GarbageApiManager.order.
     */
    Observable<GarbageBean> order(String token , String name,String phone,String taskType,String type,String meter,String createOrderTime,String region){
        return GarbageApiManager.order(token, name, phone, taskType, type, meter, createOrderTime, region);
    }

}
