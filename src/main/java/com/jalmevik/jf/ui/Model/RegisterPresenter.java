/*
 * Submits registration details through the injected RegisterModel on the io scheduler and hands
 * the SubmitResponse to the attached view on the main thread. Only successes reach the view;
 * errors are logged under TAG. A new submission cancels any unfinished one. detachView cancels the
 * last subscription and clears the view, so attachView must precede submitBasicMessage.
 */
package com.jalmevik.jf.ui.Model;

import android.util.Log;

import com.jalmevik.jf.mvp.Api.AndroidSchedulers;
import com.jalmevik.jf.ui.Bean.SubmitResponse;
import com.jalmevik.jf.ui.Contract.RegisterContract;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RegisterPresenter implements RegisterContract.Presenter {
    public final static String TAG = "RegisterPresenter";

    @Inject
    RegisterModel mRegisterModel;

    private RegisterContract.View mView;

    private Subscription mSubscription;

    @Inject
    public RegisterPresenter(){}

    @Override
    public void attachView(RegisterContract.View view) {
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
    public void submitBasicMessage(String email, String openId, String stepName, String teamId, String username, String photo) {
        // Cancelling an unfinished submission first means only the latest request can report back,
        // and the field holds a single live subscription for detachView.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        mSubscription = mRegisterModel.submitBasicMessage(email, openId, stepName, teamId, username, photo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SubmitResponse>() {
                    @Override
                    public void call(SubmitResponse submitResponse) {
                        mView.success(submitResponse);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures go only to the log; the view gets no callback, so it sees
                        // neither success nor error.
                        Log.e(TAG,"on error"+throwable);
                    }
                });
    }
}
