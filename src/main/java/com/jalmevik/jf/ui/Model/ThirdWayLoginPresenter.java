/*
 * Runs a third-party login for an attached view. thirdWayLogin hands the multipart map to the
 * injected model, runs the request on an I/O thread and delivers either the parsed
 * ThirdPartLoginBean or the error to the view on the main thread. The view reference and the one
 * live subscription are shared by all calls. attachView has to come before a result arrives,
 * because both callbacks use the view without a null check.
 */
package com.jalmevik.jf.ui.Model;

import android.util.Log;

import com.jalmevik.jf.mvp.Api.AndroidSchedulers;
import com.jalmevik.jf.ui.Bean.ThirdPartLoginBean;
import com.jalmevik.jf.ui.Contract.ThirdWayLoginContract;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Holds at most one live request; each new call cancels the previous one before replacing
 * mSubscription, so detachView cancels the one still live.
 */
public class ThirdWayLoginPresenter implements ThirdWayLoginContract.Presenter {

    /**
     * Null until attachView and null again after detachView; the success and error callbacks
     * dereference it directly.
     */
    private ThirdWayLoginContract.View mView;
    private Subscription mSubscription;

    @Inject
    ThirdWayLoginModel mThirdWayLoginModel;

    @Inject
    public ThirdWayLoginPresenter() {

    }

    @Override
    public void attachView(ThirdWayLoginContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        //退出解绑的线程
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        // Cleared after the unsubscribe so that no callback of the cancelled request can still
        // reach a view.
        mView = null;
    }

    @Override
    public void thirdWayLogin(Map<String, RequestBody> map) {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        mSubscription = mThirdWayLoginModel.thirdWayLogin(map)
                .subscribeOn(Schedulers.io())  //请求是在I/O线程
                .observeOn(AndroidSchedulers.mainThread())  //回调则执行在UI线程
                .subscribe(new Action1<ThirdPartLoginBean>() {
                    @Override
                    public void call(ThirdPartLoginBean loginBean) {
                        mView.successResult(loginBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The error is logged and also forwarded, so the view decides how to
                        // report a failed login.
                        Log.e("thirdWayLoginOnError", throwable.toString());
                        mView.failureResult(throwable);
                    }
                });
    }
}
