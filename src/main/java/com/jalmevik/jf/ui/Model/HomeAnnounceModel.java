/*
 * Injectable, stateless model whose package-private getHomeAnnounceData is the entry point
 * HomeAnnouncePresenter calls, with seven string arguments in the order the presenter forwards
 * them.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.ui.Bean.HomeAnnounceResponse;

import javax.inject.Inject;

import rx.Observable;

public class HomeAnnounceModel {

    @Inject
    public HomeAnnounceModel() {
    }

    Observable<HomeAnnounceResponse> getHomeAnnounceData(String searchDate, String nounceType, String urgNo, String leadLineCode,
                                                         String leadLineMsgID, String record, String leadLineMsgIDChildren) {
        return null;
    }
}
