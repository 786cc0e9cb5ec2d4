/*
 * Sets the mModel field of an existing MinePresenter from a Provider, assigning the
 * package-visible field directly and taking a fresh provider value on every call.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MinePresenter_MembersInjector
    implements MembersInjector<MinePresenter> {
  private final Provider<MineModel> mModelProvider;

  public MinePresenter_MembersInjector(Provider<MineModel> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  @Override
  public void injectMembers(MinePresenter instance) {
    // A null presenter throws NullPointerException at once instead of being ignored.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mModel = mModelProvider.get();
  }

  public static MembersInjector<MinePresenter> create(Provider<MineModel> mModelProvider) {
    return new MinePresenter_MembersInjector(mModelProvider);
  }
}
