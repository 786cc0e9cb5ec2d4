/*
 * Presents the nearest stations for a coordinate. The injected model supplies an RxJava
 * Observable, and the presenter subscribes to it and hands the resulting list to the attached
 * view. attachView must run before any request, because the success callback calls mView directly.
 * The single mSubscription is shared by each request and by detachView, which cancels any pending
 * call before it clears the view.
 */
package com.jalmevik.jf.ui.Model;

import android.util.Log;

import com.jalmevik.jf.mvp.Api.AndroidSchedulers;
import com.jalmevik.jf.ui.Bean.NearestThreeStationResponse;
import com.jalmevik.jf.ui.Contract.BusNearestThreeStationContract;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BusNearestThreeStationPresenter implements BusNearestThreeStationContract.Presenter {
    public static final String TAG ="NearestThreeStationPresenter";
    /**
     * Set by attachView and cleared by detachView; the success callback reads it on the main
     * thread.
     */
    private BusNearestThreeStationContract.View mView;
    /**
     * Holds only the latest request; it stays null until the first call.
     */
    private Subscription mSubscription;
    @Inject
    BusNearestThreeStationModel mBusNearestThreeStationModule;
    @Inject
    public BusNearestThreeStationPresenter() {
    }

    @Override
    public void attachView(BusNearestThreeStationContract.View view) {
        this.mView=view;
    }

    @Override
    public void detachView() {
        // Unsubscribing first stops a late result from reaching mView after mView is set to null.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
                mSubscription.unsubscribe();
        }
        mView=null;
    }

    @Override
    public void getNearestThreeStations(String lat, String lon) {
        // Work runs on the IO scheduler and results return on the main thread. Each call
        // cancels the previous request before replacing mSubscription.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
                mSubscription.unsubscribe();
        }
        mSubscription=  mBusNearestThreeStationModule.getNearestThreeStations(lat,lon)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<NearestThreeStationResponse>>() {
                    @Override
                    public void call(List<NearestThreeStationResponse> nearestThreeStationResponses) {
                        mView.threeStationResult(nearestThreeStationResponses);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are only logged under TAG; the view gets no failure callback.
                        Log.e(TAG,throwable.toString());
                    }
                });
    }
}
