/*
 * Sets the mRegisterModel field of a RegisterPresenter from the provider it was created with,
 * asking that provider on every injectMembers call.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterPresenter_MembersInjector
    implements MembersInjector<RegisterPresenter> {
  private final Provider<RegisterModel> mRegisterModelProvider;

  public RegisterPresenter_MembersInjector(Provider<RegisterModel> mRegisterModelProvider) {
    this.mRegisterModelProvider = mRegisterModelProvider;
  }

  @Override
  public void injectMembers(RegisterPresenter instance) {
    // A null presenter is rejected with NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRegisterModel = mRegisterModelProvider.get();
  }

  public static MembersInjector<RegisterPresenter> create(
      Provider<RegisterModel> mRegisterModelProvider) {
    return new RegisterPresenter_MembersInjector(mRegisterModelProvider);
  }
}
