/*
 * Sends a verification code check through an injected model and reports the outcome to an attached
 * view. attachView must run before verifyCode, because both callbacks read mView. detachView
 * cancels the pending request and clears the view, so an unsubscribed request never reaches the
 * view.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.mvp.Api.AndroidSchedulers;
import com.jalmevik.jf.ui.Bean.RegisterResponse;
import com.jalmevik.jf.ui.Contract.VerifyCodeContract;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class VerifyCodePresenter implements VerifyCodeContract.Presenter {

    @Inject
    VerifyCodeModel mVerifyCodeModel;
    private VerifyCodeContract.View mView;
    private Subscription mSubscription;

    @Inject
    public VerifyCodePresenter () {

    }
    @Override
    public void attachView (VerifyCodeContract.View v) {
        mView = v;
    }
    @Override
    public void detachView () {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        mView = null;
    }

    @Override
    public void verifyCode (String mobile, String code, String type, String cityId) {
        // The model call runs on the io scheduler and its result arrives on the main thread. A
        // second call overwrites mSubscription, so detachView can cancel only the latest request.
        mSubscription = mVerifyCodeModel.verifyCode(mobile, code, type, cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RegisterResponse>() {
                    @Override
                    public void call (RegisterResponse registerResponse) {

                        mView.verifyCodeResult(registerResponse);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call (Throwable throwable) {
                        mView.verifyCodeFailure(throwable);
                    }
                });
    }
}
