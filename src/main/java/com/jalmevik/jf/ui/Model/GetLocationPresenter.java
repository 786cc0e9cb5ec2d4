/*
 * Presenter that asks GetLocationModel for location data, runs the request on the io scheduler and
 * delivers each result to the attached view on the main thread. attachView must come before
 * getLocation, because onNext calls straight into mView. detachView cancels the current
 * subscription and clears the view. Only one request is tracked at a time, in mSubscription.
 */
package com.jalmevik.jf.ui.Model;

import android.util.Log;

import com.jalmevik.jf.mvp.Api.AndroidSchedulers;
import com.jalmevik.jf.ui.Bean.GetLocationResponse;
import com.jalmevik.jf.ui.Contract.GetLocationContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class GetLocationPresenter implements GetLocationContract.Presenter {

    public static final String TAG = "GetLocationPresenter";
    private GetLocationContract.View mView;
    /**
     * Handle of the latest request; null until the first getLocation call.
     */
    private Subscription mSubscription;
    @Inject
    GetLocationModel mLocationModel;

    @Inject
    public GetLocationPresenter() {
    }

    @Override
    public void attachView(GetLocationContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        mView = null;
    }

    @Override
    public void getLocation(String plateNumber, String transactionType, String mobileNoType, String mobileNo) {
        // Each call cancels the earlier request before replacing mSubscription, so detachView
        // cancels the only pending request.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        mSubscription = mLocationModel
                .getLocation(plateNumber, transactionType, mobileNoType, mobileNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetLocationResponse>() {
                    @Override
                    public void onCompleted() {
                        Log.d(TAG, "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; the view is not told of a failure.
                        Log.e(TAG, "onError" + e);
                    }

                    @Override
                    public void onNext(GetLocationResponse getLocationResponse) {
                        mView.getLocationSuccess(getLocationResponse);
                    }
                });
    }
}
