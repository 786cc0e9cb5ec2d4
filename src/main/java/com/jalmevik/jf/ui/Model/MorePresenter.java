/*
 * Fetches "more" data for a mobile number, project name and bill grade id through the injected
 * model. The request runs on RxJava's io scheduler, and the response or error is delivered to the
 * attached view on the Android main thread. attachView must come before getMoreData, because both
 * callbacks dereference the view field. detachView cancels the stored subscription and clears the
 * view.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.mvp.Api.AndroidSchedulers;
import com.jalmevik.jf.ui.Bean.MoreResponse;
import com.jalmevik.jf.ui.Contract.MoreContract;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MorePresenter implements MoreContract.Presenter{

    @Inject
    MoreModel moreModel;
    private Subscription mSubscription;
    private MoreContract.View view;

    @Inject
    public MorePresenter() {
    }

    @Override
    public void attachView(MoreContract.View view) {
        this.view=view;
    }

    @Override
    public void detachView() {
        // Unsubscribing stops pending callbacks, so a request that finishes after detach cannot
        // reach the view once it is set to null.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        view = null;

    }

    @Override
    public void getMoreData(String mobile, String projectName, String billGradeId) {
        // Any earlier subscription is replaced here without being unsubscribed, so detachView can
        // cancel only the most recent request.
        mSubscription=moreModel.getMoreData( mobile,  projectName,  billGradeId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<MoreResponse>() {
                                    @Override
                                    public void call(MoreResponse moreResponse) {
                                        view.getMoreSuccess(moreResponse);
                                    }
                                }, new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        view.onMoreFailure(throwable);
                                    }
                                });
    }
}
