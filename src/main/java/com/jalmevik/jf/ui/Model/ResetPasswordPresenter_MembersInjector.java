/*
 * Injects ResetPasswordPresenter's mPasswordModel field, which has no access modifier, so this
 * class in the same package can assign it directly. A null target throws NullPointerException
 * before the provider is touched, and each injection takes one model from the provider given at
 * construction.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordPresenter_MembersInjector
    implements MembersInjector<ResetPasswordPresenter> {
  private final Provider<ResetPasswordModel> mPasswordModelProvider;

  public ResetPasswordPresenter_MembersInjector(
      Provider<ResetPasswordModel> mPasswordModelProvider) {
    this.mPasswordModelProvider = mPasswordModelProvider;
  }

  @Override
  public void injectMembers(ResetPasswordPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPasswordModel = mPasswordModelProvider.get();
  }

  public static MembersInjector<ResetPasswordPresenter> create(
      Provider<ResetPasswordModel> mPasswordModelProvider) {
    return new ResetPasswordPresenter_MembersInjector(mPasswordModelProvider);
  }
}
