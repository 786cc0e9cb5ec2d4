/*
 * Ties a view to BusSiteInfoModel. attachView stores the view; getBusSiteLineInfo subscribes to
 * the model's Observable on an IO thread and hands the response or error back to the view on the
 * main thread; detachView cancels the latest request and drops the view. The model must be
 * injected and a view attached before a request starts, because both are used without null checks.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.mvp.Api.AndroidSchedulers;
import com.jalmevik.jf.ui.Bean.BusSiteResponse;
import com.jalmevik.jf.ui.Contract.BusSiteLineInfoContract;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BusSiteInfoPresenter implements BusSiteLineInfoContract.Presenter {

    private BusSiteLineInfoContract.View view;
    @Inject
    BusSiteInfoModel busSiteInfoModel;
    /**
     * Handle for the most recent request only, kept so detachView can cancel it.
     */
    private Subscription mSubscription;


    @Inject
    public BusSiteInfoPresenter() {
    }


    @Override
    public void attachView(BusSiteLineInfoContract.View view) {
        this.view = view;

    }

    @Override
    public void detachView() {
        // Cancelling first keeps a late response from reaching a view that is about to be cleared.
        if (mSubscription != null && !mSubscription.isUnsubscribed())
            mSubscription.unsubscribe();

        view = null;
    }


    @Override
    public void getBusSiteLineInfo(String linecode, String sitecode) {
        // Stores the new request's handle in place of the old one; results arrive on the main
        // thread so the view can update its widgets directly.
        mSubscription = busSiteInfoModel.getBusSiteLineInfo(linecode, sitecode)
                .subscribeOn(Schedulers.io())  //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BusSiteResponse>() {
                            @Override
                            public void call(BusSiteResponse busSiteResponse) {
                                view.busSiteLineSuccess(busSiteResponse);
                            }
                        }

                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                view.onFailureBusSiteLine(throwable);
                            }
                        });
    }


}
