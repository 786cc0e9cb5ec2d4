/*
 * Uploads a photo for an attached view. updatePhoto sends the map through the injected model on an
 * I/O thread and hands the UpdatePhotoResponse to the view's success method on the main thread.
 * The view and the stored subscription are the state that detachView cancels and clears.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.mvp.Api.AndroidSchedulers;
import com.jalmevik.jf.ui.Bean.UpdatePhotoResponse;
import com.jalmevik.jf.ui.Contract.UpdatePhotoContract;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UpdatePhotoPresenter implements UpdatePhotoContract.Presenter {

    /**
     * Must be set through attachView before a response arrives, since the success callback calls
     * it directly.
     */
    private UpdatePhotoContract.View mView;
    private Subscription mSubscription;

    @Inject
    UpdatePhotoModel mUpdatePhotoModel;

    @Inject
    public UpdatePhotoPresenter() {
    }

    @Override
    public void attachView(UpdatePhotoContract.View view) {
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
    public void updatePhoto(Map<String, RequestBody> map) {
        // The scheduling mirrors the other presenters: the network work runs on an I/O thread, and
        // observeOn moves the result to the main thread before the view is touched.
        mSubscription = mUpdatePhotoModel.updatePhoto(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UpdatePhotoResponse>() {
                    @Override
                    public void call(UpdatePhotoResponse photoResponse) {
                        mView.success(photoResponse);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Upload failed; no result is delivered to the view.
                    }
                });
    }
}
