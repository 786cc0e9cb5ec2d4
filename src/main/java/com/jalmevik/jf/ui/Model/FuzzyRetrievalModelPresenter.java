/*
 * Presenter for keyword search. fuzzyRetrieval asks the injected FuzzyRetrievalModel for results
 * and passes them to the attached view. At most one search is live at a time, because each call
 * cancels the previous subscription first. attachView must precede a search, and detachView
 * cancels the live search and clears the view.
 */
package com.jalmevik.jf.ui.Model;

import android.util.Log;

import com.jalmevik.jf.mvp.Api.AndroidSchedulers;
import com.jalmevik.jf.ui.Bean.FuzzyRetrievalResponse;
import com.jalmevik.jf.ui.Contract.FuzzyRetrievalContract;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FuzzyRetrievalModelPresenter implements FuzzyRetrievalContract.Presenter {

    /**
     * Log tag used by the error handler below.
     */
    public static final  String TAG = "FuzzyRetrievalModelPresenter";
    @Inject
    FuzzyRetrievalModel mFuzzyRetrievalModel;
    private FuzzyRetrievalContract.View mView;
    private Subscription mSubscription;

    @Inject
    public FuzzyRetrievalModelPresenter(){

    }

    @Override
    public void attachView(FuzzyRetrievalContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()){
            mSubscription.unsubscribe();
        }
        mView = null;
    }

    @Override
    public void fuzzyRetrieval(String kw, String city, String type, String pageSzie) {
        // Cancelling first stops an older, slower search from reporting after a newer one. For
        // example, if a search for "ab" is followed by one for "abc", only the "abc" result
        // reaches the view.
        if (mSubscription != null && !mSubscription.isUnsubscribed()){
            mSubscription.unsubscribe();
        }
        // The network work runs on the io scheduler; results are observed on
        // AndroidSchedulers.mainThread() before the view is touched.
        mSubscription = mFuzzyRetrievalModel.fuzzyRetrieval(kw,city,type,pageSzie)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FuzzyRetrievalResponse>() {
                    @Override
                    public void call(FuzzyRetrievalResponse bean) {
                        mView.fuzzyRetrievalResult(bean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are only logged under TAG, so the view gets no callback when a
                        // search fails.
                        Log.e(TAG, "on error");
                    }
                });
    }


}
