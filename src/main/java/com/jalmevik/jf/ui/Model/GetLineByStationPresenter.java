/*
 * Presenter that looks up the lines serving a station through the injected GetLineByStationModel
 * and passes the response to the attached view. Errors are only logged and never reach the view.
 * attachView must precede a lookup, and detachView cancels the stored request and clears the view.
 */
package com.jalmevik.jf.ui.Model;

import android.util.Log;

import com.jalmevik.jf.mvp.Api.AndroidSchedulers;
import com.jalmevik.jf.ui.Bean.GetLineByStationResponse;
import com.jalmevik.jf.ui.Contract.GetLineByStationContract;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GetLineByStationPresenter implements GetLineByStationContract.Presenter {

    /**
     * Log tag used when a lookup fails.
     */
    public static final String TAG = "GetLineByStationPresenter";

    @Inject
    GetLineByStationModel mGetLineByStationModel;

    private GetLineByStationContract.View mView;
    /**
     * Subscription of the latest lookup. A new call overwrites it, and only the stored one is
     * cancelled by detachView.
     */
    private Subscription mSubscription;

    @Inject
    public GetLineByStationPresenter(){

    }

    @Override
    public void attachView(GetLineByStationContract.View view) {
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
    public void getLineByStation(String stationName) {
        // The lookup runs on the io scheduler, and getLineByStationSuccess is called on
        // AndroidSchedulers.mainThread().
        mSubscription = mGetLineByStationModel.getLineBystation(stationName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetLineByStationResponse>() {
                    @Override
                    public void call(GetLineByStationResponse bean) {
                        mView.getLineByStationSuccess(bean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Only the throwable's toString is logged, with no stack trace, and the
                        // view is not told that the lookup failed.
                        Log.e(TAG, throwable.toString());
                    }
                });
    }


}
