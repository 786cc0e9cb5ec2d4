/*
 * Injects a MyReportPresenter: it sets mMyReportModel from the provider given at construction,
 * then calls the presenter's @Inject method getReportListSuccess.
 */
package com.jalmevik.jf.ui.reportList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyReportPresenter_MembersInjector implements MembersInjector<MyReportPresenter> {
  private final Provider<MyReportModel> mMyReportModelProvider;

  public MyReportPresenter_MembersInjector(Provider<MyReportModel> mMyReportModelProvider) {  
    this.mMyReportModelProvider = mMyReportModelProvider;
  }

  @Override
  public void injectMembers(MyReportPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Field injection comes first and method injection second, so the model is already in place
    // when getReportListSuccess is called.
    instance.mMyReportModel = mMyReportModelProvider.get();
    instance.getReportListSuccess();
  }

  public static MembersInjector<MyReportPresenter> create(Provider<MyReportModel> mMyReportModelProvider) {  
    return new MyReportPresenter_MembersInjector(mMyReportModelProvider);
  }
}
