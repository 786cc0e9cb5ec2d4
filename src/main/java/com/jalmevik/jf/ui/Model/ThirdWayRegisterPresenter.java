/*
 * Runs third-party registration for an attached view. thirdWayRegister sends the map through the
 * injected model on an I/O thread and then passes a successful ThirdPartRegisterBean to the view
 * on the main thread. The view and the stored subscription are shared state that detachView clears
 * and cancels.
 */
package com.jalmevik.jf.ui.Model;

import android.util.Log;

import com.jalmevik.jf.mvp.Api.AndroidSchedulers;
import com.jalmevik.jf.ui.Bean.ThirdPartRegisterBean;
import com.jalmevik.jf.ui.Contract.ThirdWayRegisterContract;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ThirdWayRegisterPresenter implements ThirdWayRegisterContract.Presenter {

    /**
     * Set by attachView and nulled by detachView; the success callback uses it without a check.
     */
    private ThirdWayRegisterContract.View mView;
    private Subscription mSubscription;

    @Inject
    ThirdWayRegisterModel mWayRegisterModel;

    @Inject
    public ThirdWayRegisterPresenter() {

    }

    @Override
    public void attachView(ThirdWayRegisterContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        //退出解绑的线程
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        mView = null;
    }

    @Override
    public void thirdWayRegister(Map<String, RequestBody> map) {
        mSubscription = mWayRegisterModel.thirdWayRegister(map)
                .subscribeOn(Schedulers.io())  //请求是在I/O线程
                .observeOn(AndroidSchedulers.mainThread())  //回调则执行在UI线程
                .subscribe(new Action1<ThirdPartRegisterBean>() {
                    @Override
                    public void call(ThirdPartRegisterBean thirdPartRegisterBean) {
                        mView.thirdWayRegisterSuccess(thirdPartRegisterBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failure only produces a log entry under this tag; no view method is
                        // called, so the view gets no signal that registration ended.
                        Log.e("thirdWayRegister", throwable.toString());
                    }
                });
    }
}
