/*
 * Presenter that runs HomeHotModel's request on the io scheduler and delivers results to the
 * attached view on the main thread, routing each response to homeHotSuccess and any error to
 * homeHotFailure. The view must be attached before getHomeHotData, because both callbacks
 * dereference it. detachView cancels the stored subscription and clears the view.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.mvp.Api.AndroidSchedulers;
import com.jalmevik.jf.ui.Bean.HomeHotResponse;
import com.jalmevik.jf.ui.Contract.HomeHotContract;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HomeHotPresenter implements HomeHotContract.Presenter {
    private HomeHotContract.View view;
    /**
     * Only the last request's subscription is kept, and detachView cancels only that one.
     */
    private Subscription mSubscription;
    @Inject
    HomeHotModel homeHotModel;

    @Inject
    public HomeHotPresenter() {
    }

    @Override
    public void attachView(HomeHotContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        view = null;
    }

    @Override
    public void getHomeHotData(String targetLineId, String targetLineRecord, String platformType, String targetStation, String targetStationRouteCode, String targetStationSubscribeTime, String targetStationRecord, String notifyId) {
        // The eight arguments are passed to the model in the same order they arrive.
        mSubscription = homeHotModel
                .getHomeHotData(targetLineId,targetLineRecord,platformType,targetStation,
                                 targetStationRouteCode,targetStationSubscribeTime,targetStationRecord,notifyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HomeHotResponse>() {
                    @Override
                    public void call(HomeHotResponse homeHotResponse) {
                        view.homeHotSuccess(homeHotResponse);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.homeHotFailure(throwable);
                    }
                });
    }
}
