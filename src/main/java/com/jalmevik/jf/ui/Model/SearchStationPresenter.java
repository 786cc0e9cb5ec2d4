package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.mvp.Api.AndroidSchedulers;
import com.jalmevik.jf.ui.Bean.SearchStationResponse;
import com.jalmevik.jf.ui.Contract.SearchStationContract;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Presenter for station search. It asks SearchStationModel and reports to
 * SearchStationContract.View.
 */
public class SearchStationPresenter implements SearchStationContract.Presenter {
    @Inject
    SearchStationModel searchStationModel;
    private SearchStationContract.View view;
    private Subscription mSubscription;

    @Inject
    public SearchStationPresenter() {
    }

    @Override
    public void attachView(SearchStationContract.View view)
    {
        this.view = view;
    }

    @Override
    public void detachView()
    {
        // Cancel the pending lookup before clearing view, so no callback reaches a null view.
        if (mSubscription != null && !mSubscription.isUnsubscribed())
        {
            mSubscription.unsubscribe();
        }
        this.view = null;
    }


    @Override
    public void getSearchStationData(String number) {
        // The lookup runs on io, and the result or error arrives on the main thread. The view must
        // be attached before this call. Each call cancels the previous lookup before replacing
        // mSubscription, so detach cancels the only pending one.
        if (mSubscription != null && !mSubscription.isUnsubscribed())
        {
            mSubscription.unsubscribe();
        }
        mSubscription = searchStationModel.getSearchStationData(number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SearchStationResponse>() {
                    @Override
                    public void call(SearchStationResponse searchStationResponse) {
                        view.searchStationSuccess(searchStationResponse);  //成功

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.onFailureSearchStation(throwable);
                    }
                });
    }


}
