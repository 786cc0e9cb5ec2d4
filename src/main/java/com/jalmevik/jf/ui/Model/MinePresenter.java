/*
 * Presenter for the mine screen: getMineInfo takes the Observable from the injected MineModel,
 * runs it on the io scheduler, observes on the main thread and reports the MineInformation or the
 * error to the attached view. attachView must come before getMineInfo, since the callbacks use
 * mView without a null check.
 */
package com.jalmevik.jf.ui.Model;

import android.util.Log;

import com.jalmevik.jf.mvp.Api.AndroidSchedulers;
import com.jalmevik.jf.ui.Bean.MineInformation;
import com.jalmevik.jf.ui.Contract.MineContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class MinePresenter implements MineContract.Presenter {

    public static final String TAG = "MinePresenter";
    @Inject
    MineModel mModel;

    private MineContract.View mView;
    private Subscription mSubscription;

    @Inject
    public MinePresenter() {
    }

    @Override
    public void attachView(MineContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Unsubscribing before clearing mView stops the pending request's callbacks from reaching
        // a view that is going away.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        mView = null;
    }

    @Override
    public void getMineInfo(String tocken,String cmd,String m) {
        mSubscription = mModel.getMineInfo(tocken,cmd, m)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MineInformation>() {
                    @Override
                    public void onCompleted() {
                        // Completion is only logged; the result itself was already delivered by
                        // onNext.
                        Log.e(TAG, "getMineInfo-----onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getMineInfo-----onError", e);
                        mView.getMineInfoFailure(e);
                    }

                    @Override
                    public void onNext(MineInformation mineInformation) {
                        mView.getMineInfoSuccess(mineInformation);
                    }
                });
    }
}
