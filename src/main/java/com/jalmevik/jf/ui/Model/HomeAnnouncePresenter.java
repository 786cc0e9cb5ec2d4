/*
 * Presenter that subscribes to HomeAnnounceModel's query on the io scheduler and reports to the
 * attached view on the main thread, calling homeAnnounceSuccess for each item and
 * homeAnnounceFailure on error. attachView must come before getHomeAnnounceData, since both
 * callbacks use view directly. detachView unsubscribes the subscription held in mSubscription and
 * then drops the view.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.mvp.Api.AndroidSchedulers;
import com.jalmevik.jf.ui.Bean.HomeAnnounceResponse;
import com.jalmevik.jf.ui.Contract.HomeAnnounceContract;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HomeAnnouncePresenter implements HomeAnnounceContract.Presenter {
    private HomeAnnounceContract.View view;
    /**
     * Holds only the most recent request; each getHomeAnnounceData call overwrites it.
     */
    private Subscription mSubscription;
    @Inject
    HomeAnnounceModel homeAnnounceModel;

    @Inject
    public HomeAnnouncePresenter() {
    }

    @Override
    public void attachView(HomeAnnounceContract.View view) {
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
    public void getHomeAnnounceData(String searchDate, String nounceType, String urgNo, String leadLineCode, String leadLineMsgID, String record, String leadLineMsgIDChildren) {
        mSubscription = homeAnnounceModel
                .getHomeAnnounceData(searchDate, nounceType, urgNo, leadLineCode, leadLineMsgID, record, leadLineMsgIDChildren)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HomeAnnounceResponse>() {
                    @Override
                    public void call(HomeAnnounceResponse homeAnnounceResponse) {
                        view.homeAnnounceSuccess(homeAnnounceResponse);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.homeAnnounceFailure(throwable);
                    }
                });
    }
}
