/*
 * Login presenter: each request method takes a LoginResponse Observable from the injected
 * LoginModel, runs it on the io scheduler, delivers results on the main thread and routes them to
 * the attached view's success or failure. Results reach the view only after attachView; detachView
 * unsubscribes the latest request and clears the view.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.mvp.Api.AndroidSchedulers;
import com.jalmevik.jf.ui.Bean.LoginInfo;
import com.jalmevik.jf.ui.Bean.LoginResponse;
import com.jalmevik.jf.ui.Contract.LoginContract;

import javax.inject.Inject;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class LoginPresenter implements LoginContract.Presenter {

    @Inject
    LoginModel loginModel;
    /**
     * Holds only the most recent request; every new call replaces it, so detachView can cancel
     * only that one.
     */
    private Subscription mSubscription;
    private LoginContract.View view;

    @Inject
    LoginPresenter() {
    }

    @Override
    public void attachView(LoginContract.View view) {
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
    public void getUserData(LoginInfo loginInfo) {
        // subscribeOn moves the work to Schedulers.io and observeOn brings callbacks back to the
        // main thread; both lambdas check view for null because an earlier, replaced request can
        // still finish after detachView cleared it, and errors are printed before being passed to
        // failure.
        mSubscription = loginModel.getUserData(loginInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> { if (view != null) view.success(resp); },
                        throwable -> { throwable.printStackTrace(); if (view != null) view.failure(throwable); });
    }

    @Override
    public void getUserDataEd(String cmd,String iphone,String pwd) {
        mSubscription = loginModel.getUserDataEd(cmd, iphone,pwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> { if (view != null) view.success(resp); },
                        throwable -> { throwable.printStackTrace(); if (view != null) view.failure(throwable); });
    }

    @Override
    public void getUserDatas(String occupation,String tag,String name) {
        mSubscription = loginModel.getUserDatas(occupation, tag,name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> { if (view != null) view.success(resp); },
                        throwable -> { throwable.printStackTrace(); if (view != null) view.failure(throwable); });
    }
}
