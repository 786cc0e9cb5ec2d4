/*
 * Dagger members injector for GetCodePresenter. On each injectMembers call it assigns one
 * GetCodeModel from its provider to the presenter's package-visible mGetCodeModel field.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetCodePresenter_MembersInjector implements MembersInjector<GetCodePresenter> {
  private final Provider<GetCodeModel> mGetCodeModelProvider;

  public GetCodePresenter_MembersInjector(Provider<GetCodeModel> mGetCodeModelProvider) {
    this.mGetCodeModelProvider = mGetCodeModelProvider;
  }

  @Override
  public void injectMembers(GetCodePresenter instance) {
    // A null presenter fails with NullPointerException before any model is created.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called once per injected presenter.
    instance.mGetCodeModel = mGetCodeModelProvider.get();
  }

  public static MembersInjector<GetCodePresenter> create(Provider<GetCodeModel> mGetCodeModelProvider) {
    return new GetCodePresenter_MembersInjector(mGetCodeModelProvider);
  }
}
