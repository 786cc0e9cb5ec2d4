/*
 * Runs the news request away from the calling thread and passes its result or error to the
 * attached view. attachView sets the view, and detachView clears it and cancels the stored
 * subscription. The model comes in through Dagger field injection once the constructor has run.
 */
package com.jalmevik.jf.mvp.showNewsList;

import com.jalmevik.jf.mvp.Api.AndroidSchedulers;

import javax.inject.Inject;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class ShowNewsListPresenter implements ShowNewsListContract.Presenter {
    @Inject
    ShowNewsListModel showNewsListModel;
    private ShowNewsListContract.View view;
    /**
     * Holds only the most recent request, because each getLatestNews call replaces it.
     */
    private Subscription mSubscription;

    @Inject
    public ShowNewsListPresenter() {
    }

    @Override
    public void attachView(ShowNewsListContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        this.view = null;
    }

    @Override
    public void getLatestNews() {
        // The request runs on the io scheduler, and both callbacks are delivered through
        // AndroidSchedulers.mainThread().
        mSubscription = showNewsListModel.getLatestNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newsList -> view.showNewsList(newsList),
                        throwable -> view.showError(throwable));
    }
}
