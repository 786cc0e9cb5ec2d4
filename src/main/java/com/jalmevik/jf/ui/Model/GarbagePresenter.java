/*
 * Presenter for two independent requests, a verification check and an order, both served by the
 * injected GarbageModel. Each request has its own subscription field, so starting an order does
 * not replace a running verification, and starting a verification does not replace an order.
 * Results and errors go to separate success and failure callbacks on the attached view, and
 * attachView has to come before either request.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.mvp.Api.AndroidSchedulers;
import com.jalmevik.jf.ui.Bean.GarbageBean;
import com.jalmevik.jf.ui.Contract.GarbageContract;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GarbagePresenter implements GarbageContract.Presenter {

    @Inject
    GarbageModel mGarbageModel;
    /**
     * Set by attachView and cleared by detachView; every callback below dereferences it.
     */
    private GarbageContract.View mView;
    /**
     * verification stores into this field and order into mOrderSubscription; detachView cancels both.
     */
    private Subscription mSubscription;
    private Subscription mOrderSubscription;

    @Inject
    public GarbagePresenter(){

    }

    @Override
    public void attachView(GarbageContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Each subscription is checked for null on its own, because either request may never have
        // been started.
        if (mSubscription != null && !mSubscription.isUnsubscribed()){
            mSubscription.unsubscribe();
        }
        if (mOrderSubscription != null && !mOrderSubscription.isUnsubscribed()){
            mOrderSubscription.unsubscribe();
        }
        // After this, a new request needs a fresh attachView, since the callbacks would otherwise
        // meet a null view.
        mView = null;
    }

    @Override
    public void verification(String ak, String stamp, String hash) {
        // Runs the request on the RxJava io scheduler and delivers on
        // AndroidSchedulers.mainThread(), so the view callbacks run there; mView must already be
        // attached. The subscription is stored so that detachView can cancel it.
        mSubscription = mGarbageModel.verification(ak, stamp, hash)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GarbageBean>() {
                    @Override
                    public void call(GarbageBean bean) {
                        mView.verificationSuccess(bean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any error the Observable emits is handed to the view unchanged.
                        mView.verificationFailure(throwable);
                    }
                });
    }

    @Override
    public void order(String telephone, String province, String city, String district, String community, String number, String memo, String schedule) {
        // Same threading and attachView rule as verification. The result goes to orderSuccess or
        // orderFailure and replaces any earlier stored order subscription.
        mOrderSubscription = mGarbageModel.order(telephone, province, city, district, community, number, memo, schedule)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GarbageBean>() {
                    @Override
                    public void call(GarbageBean bean) {
                        // Order results use orderSuccess, separate from verificationSuccess, even
                        // though both carry a GarbageBean.
                        mView.orderSuccess(bean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.orderFailure(throwable);
                    }
                });
    }


}
