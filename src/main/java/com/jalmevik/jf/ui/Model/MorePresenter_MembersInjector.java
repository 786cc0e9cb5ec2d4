/*
 * Fills MorePresenter's package-private moreModel field from a provider; the presenter factory
 * runs this right after construction.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MorePresenter_MembersInjector
    implements MembersInjector<MorePresenter> {
  private final Provider<MoreModel> moreModelProvider;

  public MorePresenter_MembersInjector(Provider<MoreModel> moreModelProvider) {
    this.moreModelProvider = moreModelProvider;
  }

  @Override
  public void injectMembers(MorePresenter instance) {
    // A null target is rejected with NullPointerException before the provider is asked for any
    // model.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.moreModel = moreModelProvider.get();
  }

  public static MembersInjector<MorePresenter> create(Provider<MoreModel> moreModelProvider) {
    return new MorePresenter_MembersInjector(moreModelProvider);
  }
}
