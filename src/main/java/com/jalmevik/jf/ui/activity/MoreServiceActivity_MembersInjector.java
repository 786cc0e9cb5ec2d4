/*
 * Fills the injected field of MoreServiceActivity. The BaseActivity members are injected first
 * through supertypeInjector, and then morePresenter gets a value from its provider. create is a
 * static factory that takes the same two arguments as the constructor.
 */
package com.jalmevik.jf.ui.activity;

import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.ui.Model.MorePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreServiceActivity_MembersInjector implements MembersInjector<MoreServiceActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MorePresenter> morePresenterProvider;

  public MoreServiceActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MorePresenter> morePresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.morePresenterProvider = morePresenterProvider;
  }

  @Override
  public void injectMembers(MoreServiceActivity instance) {
    // A null instance is rejected with an explicit message before either injector is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Calls get() on every injection. Whether that returns a shared presenter depends on the
    // provider's scope.
    instance.morePresenter = morePresenterProvider.get();
  }

  public static MembersInjector<MoreServiceActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MorePresenter> morePresenterProvider) {
    return new MoreServiceActivity_MembersInjector(supertypeInjector, morePresenterProvider);
  }
}
