/*
 * Fills LoginFragment's injected fields. injectMembers rejects a null instance with
 * NullPointerException, runs the BaseFragment injector first, and then sets mLoginPresenter from
 * its provider. Each injection calls the provider's get() once. create is a static factory with
 * the same effect as the constructor.
 */
package com.jalmevik.jf.ui.fragment;

import com.jalmevik.jf.mvp.BaseFragment;
import com.jalmevik.jf.ui.Model.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<LoginPresenter> mLoginPresenterProvider;

  public LoginFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<LoginPresenter> mLoginPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mLoginPresenterProvider = mLoginPresenterProvider;
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mLoginPresenter = mLoginPresenterProvider.get();
  }

  public static MembersInjector<LoginFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<LoginPresenter> mLoginPresenterProvider) {
    return new LoginFragment_MembersInjector(supertypeInjector, mLoginPresenterProvider);
  }
}
