/*
 * Dagger members injector for MyReportDetailActivity: it first runs the injector for
 * BaseActivity's members, then sets reportPresenter from the provider it was built with, while
 * create is a static factory that takes the same two dependencies.
 */
package com.jalmevik.jf.ui.activity;

import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.ui.Model.ReportPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyReportDetailActivity_MembersInjector implements MembersInjector<MyReportDetailActivity> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<ReportPresenter> reportPresenterProvider;

    public MyReportDetailActivity_MembersInjector(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<ReportPresenter> reportPresenterProvider) {
        this.supertypeInjector = supertypeInjector;
        this.reportPresenterProvider = reportPresenterProvider;
    }

    @Override
    public void injectMembers(MyReportDetailActivity instance) {
        // A null target is rejected before anything is injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base class members are filled before the subclass field, so reportPresenter is set last.
        supertypeInjector.injectMembers(instance);
        instance.reportPresenter = reportPresenterProvider.get();
    }

    public static MembersInjector<MyReportDetailActivity> create(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<ReportPresenter> reportPresenterProvider) {
        return new MyReportDetailActivity_MembersInjector(supertypeInjector, reportPresenterProvider);
    }
}
