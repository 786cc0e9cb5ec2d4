/*
 * Presenter that requests a verification code through the injected GetCodeModel and hands the
 * RegisterResponse to the attached view. Only success reaches the view; on error the presenter
 * just prints the stack trace. detachView cancels the stored request and clears the view.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.mvp.Api.AndroidSchedulers;
import com.jalmevik.jf.ui.Bean.RegisterResponse;
import com.jalmevik.jf.ui.Contract.GetCodeContract;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GetCodePresenter implements GetCodeContract.Presenter {

    public static final String TAG = "GetCodePresenter";

    @Inject
    GetCodeModel mGetCodeModel;
    private GetCodeContract.View mView;
    /**
     * Subscription of the latest request. A new call overwrites it, and only the stored one is
     * cancelled by detachView.
     */
    private Subscription mSubscription;

    @Inject
    public GetCodePresenter(){

    }

    @Override
    public void attachView(GetCodeContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()){
            mSubscription.unsubscribe();
        }
        mView = null;
    }

    @Override
    public void getVerificationCode(String appKey, String phone, String zone, String text) {
        // The request runs on the io scheduler, and getCodeResult is called on
        // AndroidSchedulers.mainThread(), so the view must be attached beforehand.
        mSubscription = mGetCodeModel.getVerificationCode(appKey, phone, zone, text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RegisterResponse>() {
                    @Override
                    public void call(RegisterResponse bean) {
                        mView.getCodeResult(bean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The view gets no failure callback, so it learns of an error only by
                        // never receiving getCodeResult.
                        throwable.printStackTrace();
                    }
                });
    }

}
