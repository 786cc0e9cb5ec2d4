/*
 * Sets ReportPresenter's injected reportModel field from a provider. injectMembers rejects a null
 * target with a NullPointerException and asks the provider for a model on each call. Whether that
 * model is fresh or shared depends on the provider passed to the constructor.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportPresenter_MembersInjector implements MembersInjector<ReportPresenter> {
  private final Provider<ReportModel> reportModelProvider;

  public ReportPresenter_MembersInjector(Provider<ReportModel> reportModelProvider) {
    this.reportModelProvider = reportModelProvider;
  }

  @Override
  public void injectMembers(ReportPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.reportModel = reportModelProvider.get();
  }

  public static MembersInjector<ReportPresenter> create(Provider<ReportModel> reportModelProvider) {
    return new ReportPresenter_MembersInjector(reportModelProvider);
  }
}
