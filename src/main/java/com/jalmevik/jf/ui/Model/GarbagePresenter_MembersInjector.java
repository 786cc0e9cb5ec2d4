/*
 * Dagger members injector for GarbagePresenter. On each injectMembers call it writes one
 * GarbageModel from its provider into the presenter's package-visible mGarbageModel field.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GarbagePresenter_MembersInjector implements MembersInjector<GarbagePresenter> {
  private final Provider<GarbageModel> mGarbageModelProvider;

  public GarbagePresenter_MembersInjector(Provider<GarbageModel> mGarbageModelProvider) {
    this.mGarbageModelProvider = mGarbageModelProvider;
  }

  @Override
  public void injectMembers(GarbagePresenter instance) {
    // A null presenter is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One provider call per injected presenter.
    instance.mGarbageModel = mGarbageModelProvider.get();
  }

  public static MembersInjector<GarbagePresenter> create(Provider<GarbageModel> mGarbageModelProvider) {
    return new GarbagePresenter_MembersInjector(mGarbageModelProvider);
  }
}
