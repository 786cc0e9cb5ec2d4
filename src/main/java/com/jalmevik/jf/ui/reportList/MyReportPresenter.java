/*
 * Loads the report list for an attached view. attachView stores the view, and getMyReportList
 * subscribes to the model's Observable on the IO scheduler and delivers the bean on the main
 * thread. detachView unsubscribes and clears the view. mMyReportModel is field-injected, so it
 * must be set before getMyReportList runs.
 */
package com.jalmevik.jf.ui.reportList;

import com.jalmevik.jf.mvp.Api.AndroidSchedulers;
import com.jalmevik.jf.ui.Bean.MyReportListBean;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MyReportPresenter implements MyReportListContract.Presenter {

    private MyReportListContract.View mView;
    private Subscription mSubscription;
    @Inject
    MyReportModel mMyReportModel;

    @Override
    public void attachView(MyReportListContract.View view) {
        mView=view;

    }

    @Override
    public void detachView() {
        // Unsubscribing here stops a pending request from reaching a view that is being torn down.
        if (mSubscription != null && !mSubscription.isUnsubscribed())
            mSubscription.unsubscribe();
        mView = null;
    }

    @Override
    public void getMyReportList(String ownerID, String sample_no, String test_type, String filter, String re_page, String now_page) {
        mSubscription=mMyReportModel.getMyReportList(ownerID,sample_no,test_type,filter,re_page,now_page).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<MyReportListBean>() {
            @Override
            public void call(MyReportListBean myReportListBeen) {
                // The null check covers a result that arrives after detachView has cleared the
                // view.
                if (mView != null)
                    mView.getReportListSuccess(myReportListBeen);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Failures are only printed; the view gets no callback for them.
                throwable.printStackTrace();
            }
        });

    }
    @Inject
    public void getReportListSuccess(){

    }
}
