/*
 * Passes a line lookup by number straight to BusApiManager and returns its observable
 * unsubscribed, which leaves scheduling to the presenter.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.ui.Api.BusApiManager;
import com.jalmevik.jf.ui.Bean.SearchLineResponse;

import javax.inject.Inject;

import rx.Observable;

public class SearchLineModel {
    @Inject
    public SearchLineModel() {

    }

    Observable<SearchLineResponse> getSearchLineData(String number) {
        return BusApiManager.getSearchLineData(number);
    }

}
