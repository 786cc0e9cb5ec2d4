/*
 * Dagger members injector for ReportActivity2: it runs the BaseActivity injector first, then sets
 * reportPresenter from its provider. create is the static factory that builds one.
 */
package com.jalmevik.jf.ui.activity;

import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.ui.Model.ReportPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportActivity2_MembersInjector implements MembersInjector<ReportActivity2> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ReportPresenter> reportPresenterProvider;

  public ReportActivity2_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ReportPresenter> reportPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.reportPresenterProvider = reportPresenterProvider;
  }

  @Override
  public void injectMembers(ReportActivity2 instance) {
    // A null instance is rejected before any member is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Called on each injection; whether this is a new presenter depends on the provider's scope.
    instance.reportPresenter = reportPresenterProvider.get();
  }

  public static MembersInjector<ReportActivity2> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ReportPresenter> reportPresenterProvider) {
    return new ReportActivity2_MembersInjector(supertypeInjector, reportPresenterProvider);
  }
}
