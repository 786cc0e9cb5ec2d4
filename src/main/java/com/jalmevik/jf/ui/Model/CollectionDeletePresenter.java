/*
 * Presenter for deleting a collection entry. It takes the model through field injection and a view
 * through attachView, then runs the model's request on the IO scheduler and posts success or
 * failure back to the view on the main thread. detachView cancels the pending request and drops
 * the view.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.mvp.Api.AndroidSchedulers;
import com.jalmevik.jf.ui.Contract.CollectionDeleteContract;

import javax.inject.Inject;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class CollectionDeletePresenter implements CollectionDeleteContract.Presenter {

    @Inject
    CollectionDeleteModel collectionDeleteModel;
    private CollectionDeleteContract.View view;
    /**
     * Only the latest request is held; a second call overwrites it, so detachView can cancel just
     * that one.
     */
    private Subscription mSubscription;

    @Inject
    public CollectionDeletePresenter() {}

    @Override
    public void attachView(CollectionDeleteContract.View view) {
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
    public void getCollectionDeleteData(String token, String id, String mark) {
        // attachView must run first, because both callbacks call view directly.
        mSubscription = collectionDeleteModel.getCollectionDeleteData(token, id, mark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(collectionDeleteResponse -> {
                    view.collectionDeleteSuccess(collectionDeleteResponse);
                }, throwable -> {
                    view.onFailureCollectionDelete(throwable);
                });
    }
}
