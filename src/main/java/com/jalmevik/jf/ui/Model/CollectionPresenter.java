/*
 * Presenter for the collection list. It starts plain and grouped fetches through the injected
 * model, runs each on the IO scheduler and delivers the results to the attached view on the main
 * thread. Each kind of fetch keeps its own Subscription, and detachView cancels both before
 * dropping the view.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.mvp.Api.AndroidSchedulers;
import com.jalmevik.jf.ui.Bean.CollectionResponse;
import com.jalmevik.jf.ui.Contract.CollectionContract;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CollectionPresenter implements CollectionContract.Presenter {

    @Inject
    CollectionModel collectionModel;
    private CollectionContract.View view;
    /**
     * Holds only the most recent getCollectionData request. Starting another overwrites it, so
     * detachView cancels just that one.
     */
    private Subscription mSubscription;
    /**
     * Holds only the most recent getCollectionGroupData request.
     */
    private Subscription mGroupSubscription;

    @Inject
    public CollectionPresenter() {}

    @Override
    public void attachView(CollectionContract.View view) {
        this.view = view;
    }

    /**
     * Both fields are checked on their own because either may never have been set, for example
     * when only the grouped list was loaded.
     */
    @Override
    public void detachView() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        if (mGroupSubscription != null && !mGroupSubscription.isUnsubscribed()) {
            mGroupSubscription.unsubscribe();
        }
        view = null;
    }

    /**
     * A view must be attached first, since both callbacks call it directly.
     */
    @Override
    public void getCollectionData(String token, String userId, String page, String pageSize, String type) {
        mSubscription = collectionModel.getCollectionData(token, userId, page, pageSize, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CollectionResponse>() {
                    @Override
                    public void call(CollectionResponse collectionResponse) {
                        // Both fetch kinds report through collectionSuccess, so the view cannot
                        // tell which request a response came from.
                        view.collectionSuccess(collectionResponse);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors from either fetch kind go to onFailureCollection.
                        view.onFailureCollection(throwable);
                    }
                });
    }
    /**
     * Same scheduling and view callbacks as getCollectionData, with no type parameter.
     */
    @Override
    public void getCollectionGroupData(String token, String userId, String page, String pageSize) {
        // Kept in its own field so it does not overwrite the getCollectionData request.
        mGroupSubscription = collectionModel.getCollectionGroupData(token, userId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CollectionResponse>() {
                    @Override
                    public void call(CollectionResponse collectionResponse) {
                        view.collectionSuccess(collectionResponse);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.onFailureCollection(throwable);
                    }
                });
    }
}
