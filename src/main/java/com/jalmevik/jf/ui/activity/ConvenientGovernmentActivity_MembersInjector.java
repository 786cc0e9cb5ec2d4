/*
 * Dagger members injector for ConvenientGovernmentActivity: it fills inherited BaseActivity
 * members through the supertype injector, then sets the homePresenter field from its provider.
 */
package com.jalmevik.jf.ui.activity;

import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.ui.Model.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConvenientGovernmentActivity_MembersInjector
    implements MembersInjector<ConvenientGovernmentActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<HomePresenter> homePresenterProvider;

  public ConvenientGovernmentActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<HomePresenter> homePresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.homePresenterProvider = homePresenterProvider;
  }

  @Override
  public void injectMembers(ConvenientGovernmentActivity instance) {
    // Fails fast on a null activity before any injection runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected first, so the subclass field is set on an already prepared
    // BaseActivity.
    supertypeInjector.injectMembers(instance);
    // Each call takes a presenter from the provider at injection time.
    instance.homePresenter = homePresenterProvider.get();
  }

  public static MembersInjector<ConvenientGovernmentActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<HomePresenter> homePresenterProvider) {
    return new ConvenientGovernmentActivity_MembersInjector(supertypeInjector, homePresenterProvider);
  }
}
