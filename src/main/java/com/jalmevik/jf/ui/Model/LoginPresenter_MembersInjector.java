/*
 * Sets the loginModel field of an existing LoginPresenter from a Provider, taking a fresh provider
 * value on every call.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector
    implements MembersInjector<LoginPresenter> {
  private final Provider<LoginModel> loginModelProvider;

  public LoginPresenter_MembersInjector(Provider<LoginModel> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // Null input throws NullPointerException immediately, so a missing presenter is reported here
    // rather than later.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loginModel = loginModelProvider.get();
  }

  public static MembersInjector<LoginPresenter> create(Provider<LoginModel> loginModelProvider) {
    return new LoginPresenter_MembersInjector(loginModelProvider);
  }
}
