/*
 * Forwards the token, cmd and m arguments unchanged to ApiManager.getMineInfo and returns its
 * Observable of MineInformation; subscribing and threading are left to the caller.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.ui.Api.ApiManager;
import com.jalmevik.jf.ui.Bean.MineInformation;

import javax.inject.Inject;

import rx.Observable;

public class MineModel {

    @Inject
    public MineModel() {
    }

    Observable<MineInformation> getMineInfo(String tocken,String cmd,String m) {
        //可在此进行数据传出前的最后处理
        Observable<MineInformation> observable = ApiManager.getMineInfo(tocken,cmd,m);
        return observable;
    }
}
