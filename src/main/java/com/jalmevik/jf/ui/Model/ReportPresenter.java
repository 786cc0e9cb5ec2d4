/*
 * Presenter that sends report submissions through ReportModel in three request shapes and hands
 * each result to an attached view. The three shapes are separate fields with one body, a map of
 * named bodies, or a list of multipart parts. Each request subscribes on the io scheduler and
 * delivers on the main thread. All three share one mSubscription, so a new request of any kind
 * cancels the one still running. attachView must come before any request because the callbacks
 * dereference view, and detachView cancels the pending request before clearing the view.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.mvp.Api.AndroidSchedulers;
import com.jalmevik.jf.ui.Bean.ReportContentResponse;
import com.jalmevik.jf.ui.Contract.ReportContentContract;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ReportPresenter implements ReportContentContract.Presenter {
    /**
     * The members injector fills this after construction, so it stays null if the presenter is
     * created with new and never injected.
     */
    @Inject
    ReportModel reportModel;

    private ReportContentContract.View view;

    /**
     * Holds the latest request. Each get* call cancels the one before it, so detachView leaves
     * none pending.
     */
    private Subscription mSubscription;

    @Inject
    public ReportPresenter() {

    }

    @Override
    public void attachView(ReportContentContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {

        // Unsubscribing before clearing view stops the pending callbacks, which would otherwise
        // call through a null view.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        this.view = null;
    }

    @Override
    public void getReportData(String delay, String reportType, String image, String place, RequestBody attch) {
        // A still-running earlier request of any of the three kinds is cancelled here, so its late
        // result cannot overwrite this one's.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        // The model call builds the request. subscribeOn moves the network work to io, and
        // observeOn brings the response or throwable back to the main thread, where the view is
        // touched.
        mSubscription = reportModel.getReportData(delay, reportType, image, place, attch)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReportContentResponse>() {
                    @Override
                    public void call(ReportContentResponse response) {
                        view.reportSuccess(response);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.reportFailure(throwable);
                    }
                });
    }

    @Override
    public void getReportDatas(Map<String, RequestBody> map) {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        mSubscription = reportModel.getReportDatas(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReportContentResponse>() {
                    @Override
                    public void call(ReportContentResponse response) {
                        view.reportSuccess(response);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.reportFailure(throwable);
                    }
                });
    }

    @Override
    public void getReportDataed(List<MultipartBody.Part> list) {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        mSubscription = reportModel.getReportDataed(list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReportContentResponse>() {
                    @Override
                    public void call(ReportContentResponse reportContentResponse) {
                        view.reportSuccess(reportContentResponse);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Unlike the other two requests, this one also prints the stack trace
                        // before passing the error to the view.
                        throwable.printStackTrace();
                        view.reportFailure(throwable);
                    }
                });
    }

}
