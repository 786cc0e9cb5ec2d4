/*
 * Connects a registration view to CheckUserExistModel. attachView stores the view; checkUserExist
 * cancels any running check, runs a new one on an IO thread and hands the RegisterResponse to the
 * view on the main thread; detachView cancels the current check and clears the view. A view must
 * be attached and the model injected before checking.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.mvp.Api.AndroidSchedulers;
import com.jalmevik.jf.ui.Bean.RegisterResponse;
import com.jalmevik.jf.ui.Contract.CheckUserRegisterContract;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CheckUserExistPresenter implements CheckUserRegisterContract.Presenter {

    private CheckUserRegisterContract.View mView;

    @Inject
    CheckUserExistModel mCheckUserExistModel;

    /**
     * Handle for the check in flight, shared by checkUserExist and detachView.
     */
    private Subscription mSubscriptionn;


    @Inject
    public CheckUserExistPresenter() {
    }


    @Override
    public void attachView(CheckUserRegisterContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // Cancelling before nulling the view stops a late reply from reaching it.
        if (mSubscriptionn != null && !mSubscriptionn.isUnsubscribed())
            mSubscriptionn.unsubscribe();
        mView = null;
    }


    @Override
    public void checkUserExist(String account, String phone, String channel) {

        // Dropping the earlier check means only the newest account, phone and channel combination
        // reports back.
        if (mSubscriptionn != null && !mSubscriptionn.isUnsubscribed())
            mSubscriptionn.unsubscribe();
        mSubscriptionn = mCheckUserExistModel.checkUserExist(account, phone, channel)
                .subscribeOn(Schedulers.io())  //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RegisterResponse>() {
                    @Override
                    public void call(RegisterResponse checkResponse) {
                        mView.checkResult(checkResponse);

                    }
                }, new Action1<Throwable>() {
                    // Supplying an error action means a failed request does not raise RxJava's
                    // OnErrorNotImplementedException.
                    @Override
                    public void call(Throwable throwable) {
                    }
                });


    }
}
