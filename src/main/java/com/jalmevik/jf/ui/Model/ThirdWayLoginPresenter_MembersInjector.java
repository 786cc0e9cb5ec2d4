/*
 * Fills the injected model field of an already constructed ThirdWayLoginPresenter from a provider.
 * ThirdWayLoginPresenter_Factory calls injectMembers right after it runs the constructor.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThirdWayLoginPresenter_MembersInjector
    implements MembersInjector<ThirdWayLoginPresenter> {
  private final Provider<ThirdWayLoginModel> mThirdWayLoginModelProvider;

  public ThirdWayLoginPresenter_MembersInjector(
      Provider<ThirdWayLoginModel> mThirdWayLoginModelProvider) {
    this.mThirdWayLoginModelProvider = mThirdWayLoginModelProvider;
  }

  @Override
  public void injectMembers(ThirdWayLoginPresenter instance) {
    // A null target fails here with a clear message instead of at the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so whether presenters share one model depends on
    // how that provider is bound.
    instance.mThirdWayLoginModel = mThirdWayLoginModelProvider.get();
  }

  public static MembersInjector<ThirdWayLoginPresenter> create(
      Provider<ThirdWayLoginModel> mThirdWayLoginModelProvider) {
    return new ThirdWayLoginPresenter_MembersInjector(mThirdWayLoginModelProvider);
  }
}
