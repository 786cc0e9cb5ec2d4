/*
 * Presenter that keeps a view reference between attachView and detachView, with an InitInjectModel
 * placed into a package-visible field by injection after construction.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.ui.Contract.InitInjectContract;

import javax.inject.Inject;

import rx.Subscription;

public class InitInjectPresenter implements InitInjectContract.Presenter {

    @Inject
    InitInjectModel initInjectModel;
    private Subscription mSubscription;
    private InitInjectContract.View view;

    @Inject
    public InitInjectPresenter() {
    }

    @Override
    public void attachView(InitInjectContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // Unsubscribes only while still subscribed, then clears the view so the presenter no
        // longer holds it.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        view = null;
    }
}
