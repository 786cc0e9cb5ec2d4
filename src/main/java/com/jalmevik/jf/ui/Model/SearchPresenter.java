/*
 * Presenter that runs searches through SearchModel and passes each response or error to the
 * attached view. It keeps one subscription at a time, and detachView cancels it before clearing
 * the view.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.mvp.Api.AndroidSchedulers;
import com.jalmevik.jf.ui.Bean.SearchResponse;
import com.jalmevik.jf.ui.Contract.SearchContract;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SearchPresenter implements SearchContract.Presenter {
    /**
     * Set by field injection after the constructor runs, so getSearch throws a
     * NullPointerException if the presenter was never injected.
     */
    @Inject
    SearchModel searchModel;
    private SearchContract.View view;
    private Subscription mSubscription;

    @Inject
    public SearchPresenter() {
    }

    @Override
    public void attachView(SearchContract.View view)
    {
        this.view = view;
    }

    @Override
    public void detachView()
    {
        // Cancelling first matters because the callbacks use view, which becomes null on the next
        // line.
        if (mSubscription != null && !mSubscription.isUnsubscribed())
        {
            mSubscription.unsubscribe();
        }
        this.view = null;
    }


    @Override
    public void getSearch(String keyword, String year, String sort, String cat, String page) {
        // The query runs on io and the callbacks run on the main thread. attachView must come
        // first. Each call cancels the previous query and replaces mSubscription, which detachView cancels.
        if (mSubscription != null && !mSubscription.isUnsubscribed())
        {
            mSubscription.unsubscribe();
        }
        // All five search arguments reach the model unchanged, as strings.
        mSubscription = searchModel.getSearch(keyword, year, sort, cat, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SearchResponse>() {
                    @Override
                    public void call(SearchResponse searchResponse) {
                        view.searchSuccess(searchResponse);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.searchFailure(throwable);
                    }
                });
    }


}
