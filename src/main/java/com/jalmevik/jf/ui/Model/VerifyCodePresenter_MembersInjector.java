/*
 * Sets the presenter's injected model field to whatever the Provider returns when injectMembers
 * runs. A null presenter throws NullPointerException before the provider is asked for anything.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyCodePresenter_MembersInjector
    implements MembersInjector<VerifyCodePresenter> {
  private final Provider<VerifyCodeModel> mVerifyCodeModelProvider;

  public VerifyCodePresenter_MembersInjector(Provider<VerifyCodeModel> mVerifyCodeModelProvider) {
    this.mVerifyCodeModelProvider = mVerifyCodeModelProvider;
  }

  @Override
  public void injectMembers(VerifyCodePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This direct write works because the field is package-private and this class sits in the
    // presenter's package.
    instance.mVerifyCodeModel = mVerifyCodeModelProvider.get();
  }

  public static MembersInjector<VerifyCodePresenter> create(
      Provider<VerifyCodeModel> mVerifyCodeModelProvider) {
    return new VerifyCodePresenter_MembersInjector(mVerifyCodeModelProvider);
  }
}
