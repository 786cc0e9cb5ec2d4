/*
 * Presenter that looks up line data by number through SearchLineModel, working on the io scheduler
 * and delivering the response or error to the attached view on the main thread. The view must be
 * attached before getSearchLineData. detachView unsubscribes the stored request before nulling the
 * view, so no callback reaches a null reference.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.mvp.Api.AndroidSchedulers;
import com.jalmevik.jf.ui.Bean.SearchLineResponse;
import com.jalmevik.jf.ui.Contract.SearchLineContract;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SearchLinePersenter implements SearchLineContract.Presenter {
    @Inject
    SearchLineModel searchLineModel;
    private SearchLineContract.View view;
    private Subscription mSubscription;

    @Inject
    public SearchLinePersenter() {
    }

    @Override
    public void attachView(SearchLineContract.View view)
    {
        this.view = view;
    }

    @Override
    public void detachView()
    {
        if (mSubscription != null && !mSubscription.isUnsubscribed())
        {
            mSubscription.unsubscribe();
        }
        this.view = null;
    }


    @Override
    public void getSearchLineData(String number) {
        // The earlier subscription is overwritten here rather than cancelled, so detachView stops
        // only the latest lookup.
        mSubscription = searchLineModel.getSearchLineData(number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SearchLineResponse>() {
                    @Override
                    public void call(SearchLineResponse searchLineResponse) {
                        view.searchLineSuccess(searchLineResponse);  //成功

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.onFailureSearchLine(throwable);
                    }
                });
    }


}
