/*
 * Sends multipart parts through the injected MyCommunityModel, subscribing on the io scheduler and
 * delivering success or failure to the attached view on the main thread. The view must be attached
 * before getMyCommunity. detachView cancels the pending subscription and drops the view.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.mvp.Api.AndroidSchedulers;
import com.jalmevik.jf.ui.Bean.MyCommunityResponse;
import com.jalmevik.jf.ui.Contract.MyCommunityContract;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class MyCommunityPresenter implements MyCommunityContract.Presenter {

    @Inject
    MyCommunityModel myCommunityModel;
    private MyCommunityContract.View view;
    private Subscription mSubscription;

    @Inject
    public MyCommunityPresenter() {

    }

    @Override
    public void attachView(MyCommunityContract.View view) {
        this.view = view;

    }

    @Override
    public void detachView() {
        // Cancelling first means a late response cannot call into the view after it is set to
        // null.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        view = null;
    }

    @Override
    public void getMyCommunity(List<MultipartBody.Part> parts) {
        mSubscription = myCommunityModel.getMyCommunity(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> view.successMyCommunity(response),
                        e -> view.FailureMyCommunity(e));
    }
}
