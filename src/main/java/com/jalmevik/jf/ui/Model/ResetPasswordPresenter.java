/*
 * Presenter that runs a password reset through ResetPasswordModel on the io scheduler and reports
 * success or failure to the attached view on the main thread. attachView must come before
 * resetPassword because both callbacks use mView. detachView unsubscribes before clearing mView.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.mvp.Api.AndroidSchedulers;
import com.jalmevik.jf.ui.Bean.ResetPasswordResponse;
import com.jalmevik.jf.ui.Contract.ResetPasswordContract;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ResetPasswordPresenter implements ResetPasswordContract.Presenter {
    /**
     * The members injector assigns this after construction; the constructor does not.
     */
    @Inject
    ResetPasswordModel mPasswordModel;

    Subscription mSubscription;
    ResetPasswordContract.View mView;

    public static final String TAg = "ResetPasswordPresenter";

    @Inject
    public ResetPasswordPresenter() {

    }

    @Override
    public void attachView(ResetPasswordContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        mView = null;
    }

    @Override
    public void resetPassword(String phone, String code, String newPassword, String rePassword, String scope, String client_id) {
        // Each call replaces mSubscription without cancelling the earlier one, so detachView
        // reaches only the subscription from the most recent call.
        mSubscription = mPasswordModel.resetPassword(phone, code, newPassword, rePassword, scope, client_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResetPasswordResponse>() {
                    @Override
                    public void call(ResetPasswordResponse response) {
                        mView.resetPasswordSuccess(response);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.resetPasswordFailure(throwable);
                    }
                });
    }
}
