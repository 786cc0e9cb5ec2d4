/*
 * Passes occupation, type and name unchanged to ApiManager.getMoreData and returns its Observable
 * of MoreResponse, logging occupation at info level first; subscribing is left to the caller.
 */
package com.jalmevik.jf.ui.Model;

import android.util.Log;

import com.jalmevik.jf.ui.Api.ApiManager;
import com.jalmevik.jf.ui.Bean.MoreResponse;

import javax.inject.Inject;

import rx.Observable;

public class MoreModel {

    @Inject
    public MoreModel() {
    }

    Observable<MoreResponse> getMoreData(String occupation,String type,String name) {
        //可在此进行数据传出前的最后处理
        Log.i("AAAAA","---2----更多--*"+occupation);
        Observable<MoreResponse> observable = ApiManager.getMoreData(occupation,type,name);
        return observable;
    }
}
