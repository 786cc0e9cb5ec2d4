/*
 * Requests bus arrival information for one station and reports it to the attached view. The
 * injected model returns an Observable that runs on the IO scheduler, and its result is observed
 * on the main thread. Both results and errors go to the view. attachView must come before a
 * request, and detachView cancels any pending one.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.mvp.Api.AndroidSchedulers;
import com.jalmevik.jf.ui.Bean.BusSiteArriveInfoResponse;
import com.jalmevik.jf.ui.Contract.BusSiteArriveInfoContract;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BusSiteArriveInfoPresenter implements BusSiteArriveInfoContract.Presenter {

    private BusSiteArriveInfoContract.View view;
    /**
     * Only the most recent request is kept; a new call unsubscribes the previous one first, so an
     * older response cannot overwrite a newer one.
     */
    private Subscription mSubscription;

    @Inject
    BusSiteArriveInfoModel busSiteArriveInfoModel;
    @Inject
    public BusSiteArriveInfoPresenter() {
    }

    @Override
    public void attachView(BusSiteArriveInfoContract.View view) {
        this.view=view;
    }

    @Override
    public void detachView() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        view = null;
    }

    @Override
    public void getBusSiteArriveInfo(String lineId, String stationDirection,String stationName, String stationCurrentNo) {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        mSubscription=busSiteArriveInfoModel.getBusSiteArriveInfo(lineId,stationDirection,stationName,stationCurrentNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BusSiteArriveInfoResponse>() {
                    @Override
                    public void call(BusSiteArriveInfoResponse busSiteArriveInfoResponse) {
                        view.busSiteArriveInfoSuccess(busSiteArriveInfoResponse);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures are passed to the view instead of being logged, so the view
                        // must handle them.
                        view.onFailureBusSiteArriveInfo(throwable);
                    }
                });
    }
}
