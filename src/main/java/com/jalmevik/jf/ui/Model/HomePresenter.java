/*
 * Presenter that subscribes to HomeModel's data on the io scheduler and hands results to the
 * attached view on the main thread. The flag argument is never sent to the model; it is captured
 * and passed back unchanged with each response through view.success. detachView cancels the held
 * subscription and clears the view.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.mvp.Api.AndroidSchedulers;
import com.jalmevik.jf.ui.Bean.HomeResponse;
import com.jalmevik.jf.ui.Contract.HomeContract;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HomePresenter implements HomeContract.Presenter {
    private HomeContract.View view;
    private Subscription mSubscription;
    @Inject
    HomeModel homeModel;

    @Inject
    public HomePresenter() {
    }

    @Override
    public void attachView(HomeContract.View view) {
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
    public void getHomeData(final String targetStationRouteCode, final String targetStationSubscribeTime, String targetStationRecord, final String flag) {
        // Only the first three arguments go to the model, in their given order.
        mSubscription = homeModel
                .getHomeData(targetStationRouteCode, targetStationSubscribeTime, targetStationRecord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HomeResponse>() {
                    @Override
                    public void call(HomeResponse homeResponse) {
                        view.success(homeResponse, flag);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors go to view.onFailure, so attachView must have been called before
                        // getHomeData.
                        view.onFailure(throwable);
                    }
                });
    }
}
