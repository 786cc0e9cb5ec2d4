/*
 * Dagger members injector for FuzzyRetrievalModelPresenter. It holds a Provider of
 * FuzzyRetrievalModel and, on each injectMembers call, assigns one provided model to the
 * presenter's package-visible mFuzzyRetrievalModel field.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FuzzyRetrievalModelPresenter_MembersInjector implements MembersInjector<FuzzyRetrievalModelPresenter> {
  private final Provider<FuzzyRetrievalModel> mFuzzyRetrievalModelProvider;

  public FuzzyRetrievalModelPresenter_MembersInjector(Provider<FuzzyRetrievalModel> mFuzzyRetrievalModelProvider) {
    this.mFuzzyRetrievalModelProvider = mFuzzyRetrievalModelProvider;
  }

  @Override
  public void injectMembers(FuzzyRetrievalModelPresenter instance) {
    // A null presenter fails fast with NullPointerException, and the provider is not called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider runs once per injection, so each presenter gets whatever instance the provider
    // returns.
    instance.mFuzzyRetrievalModel = mFuzzyRetrievalModelProvider.get();
  }

  public static MembersInjector<FuzzyRetrievalModelPresenter> create(Provider<FuzzyRetrievalModel> mFuzzyRetrievalModelProvider) {
    return new FuzzyRetrievalModelPresenter_MembersInjector(mFuzzyRetrievalModelProvider);
  }
}
