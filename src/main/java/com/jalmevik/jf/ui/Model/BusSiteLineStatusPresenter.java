/*
 * Connects a view to BusSiteLineStatusModel. attachView stores the view; getBusSiteLineStatus runs
 * the model's Observable on an IO thread and sends the status response or the error to the view on
 * the main thread; detachView cancels the latest request and clears the view. The model must be
 * injected and a view attached before the first request, since both are dereferenced without
 * checks.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.mvp.Api.AndroidSchedulers;
import com.jalmevik.jf.ui.Bean.BusSitelineStatusResponse;
import com.jalmevik.jf.ui.Contract.BusSiteLineStatusContract;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BusSiteLineStatusPresenter implements BusSiteLineStatusContract.Presenter {

    private BusSiteLineStatusContract.View view;
    @Inject
    BusSiteLineStatusModel busSiteLineStatusModel;
    /**
     * Handle for the most recent status request, which detachView cancels.
     */
    private Subscription mSubscription;


    @Inject
    public BusSiteLineStatusPresenter() {
    }

    @Override
    public void attachView(BusSiteLineStatusContract.View view) {
        this.view = view;

    }

    @Override
    public void detachView() {
        // Unsubscribing before clearing the view stops a pending response from calling into a
        // detached view.
        if (mSubscription != null && !mSubscription.isUnsubscribed())
            mSubscription.unsubscribe();

        view = null;
    }


    @Override
    public void getBusSiteLineStatus(String sitecode, String linecode) {
        // Site code goes first, matching the model's parameter order; the returned handle replaces
        // the stored one.
        mSubscription = busSiteLineStatusModel.getBusSiteLineStatus(sitecode, linecode)
                .subscribeOn(Schedulers.io())  //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BusSitelineStatusResponse>() {
                            @Override
                            public void call(BusSitelineStatusResponse busSitelineStatusResponse) {
                                view.busSiteLineStatusSuccess(busSitelineStatusResponse);
                            }
                        }

                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                view.onFailureBusSiteLineStatus(throwable);
                            }
                        });
    }


}
