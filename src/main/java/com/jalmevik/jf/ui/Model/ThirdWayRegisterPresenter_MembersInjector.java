/*
 * Fills the mWayRegisterModel field of a ThirdWayRegisterPresenter that has already been
 * constructed. The value comes from the provider given at creation, and
 * ThirdWayRegisterPresenter_Factory calls this right after construction.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThirdWayRegisterPresenter_MembersInjector
    implements MembersInjector<ThirdWayRegisterPresenter> {
  private final Provider<ThirdWayRegisterModel> mWayRegisterModelProvider;

  public ThirdWayRegisterPresenter_MembersInjector(
      Provider<ThirdWayRegisterModel> mWayRegisterModelProvider) {
    this.mWayRegisterModelProvider = mWayRegisterModelProvider;
  }

  @Override
  public void injectMembers(ThirdWayRegisterPresenter instance) {
    // This check rejects a null presenter before the field write below can fail less clearly.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called for every injected presenter, so sharing of the model follows the provider's
    // binding.
    instance.mWayRegisterModel = mWayRegisterModelProvider.get();
  }

  public static MembersInjector<ThirdWayRegisterPresenter> create(
      Provider<ThirdWayRegisterModel> mWayRegisterModelProvider) {
    return new ThirdWayRegisterPresenter_MembersInjector(mWayRegisterModelProvider);
  }
}
