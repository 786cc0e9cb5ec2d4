/*
 * Links a search view to BusStationSearchLineModel. attachView stores the view; each
 * getBusStationSearchLine call cancels any running search, starts a new one on an IO thread and
 * reports the result or error to the view on the main thread; detachView cancels the last search
 * and drops the view. Injection and attachView must come before the first search, as neither field
 * is null-checked.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.mvp.Api.AndroidSchedulers;
import com.jalmevik.jf.ui.Bean.BusStationSearchLineResponse;
import com.jalmevik.jf.ui.Contract.BusStationSearchLineContract;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BusStationSearchLinePresenter implements BusStationSearchLineContract.Presenter {

    private BusStationSearchLineContract.View view;
    @Inject
    BusStationSearchLineModel busStationSearchLineModel;
    /**
     * Handle for the search currently in flight, shared by the search method and detachView.
     */
    private Subscription mSubscription;


    @Inject
    public BusStationSearchLinePresenter() {
    }

    @Override
    public void attachView(BusStationSearchLineContract.View view) {
        this.view = view;

    }

    @Override
    public void detachView() {
        // Stops a pending search so its callback cannot reach a view about to be set to null.
        if (mSubscription != null && !mSubscription.isUnsubscribed())
            mSubscription.unsubscribe();

        view = null;
    }


    @Override
    public void getBusStationSearchLine(String keyword) {
        // Cancelling the previous search keeps only the newest keyword's result on screen:
        // searching "A" then "AB" unsubscribes the "A" request, so its late reply cannot overwrite
        // the "AB" results.
        if (mSubscription != null && !mSubscription.isUnsubscribed())
            mSubscription.unsubscribe();
        mSubscription = busStationSearchLineModel.getBusStationSearchLine(keyword)
                .subscribeOn(Schedulers.io())  //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BusStationSearchLineResponse>() {
                            @Override
                            public void call(BusStationSearchLineResponse busStationSearchLineResponse) {
                                view.busStationSearchLineSuccess(busStationSearchLineResponse);
                            }
                        }

                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                view.onFailureBusStationSearchLine(throwable);
                            }
                        });
    }


}
