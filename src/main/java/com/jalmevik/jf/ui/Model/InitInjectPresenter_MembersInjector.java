/*
 * Fills the initInjectModel field of an existing InitInjectPresenter from a Provider, assigning
 * the field directly, which works because both classes share a package and the field is
 * package-visible.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitInjectPresenter_MembersInjector
    implements MembersInjector<InitInjectPresenter> {
  private final Provider<InitInjectModel> initInjectModelProvider;

  public InitInjectPresenter_MembersInjector(Provider<InitInjectModel> initInjectModelProvider) {
    this.initInjectModelProvider = initInjectModelProvider;
  }

  @Override
  public void injectMembers(InitInjectPresenter instance) {
    // A null instance fails at once with NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call, so whether presenters share one model depends on
    // that provider.
    instance.initInjectModel = initInjectModelProvider.get();
  }

  public static MembersInjector<InitInjectPresenter> create(
      Provider<InitInjectModel> initInjectModelProvider) {
    return new InitInjectPresenter_MembersInjector(initInjectModelProvider);
  }
}
