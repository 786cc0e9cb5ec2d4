/*
 * Puts the two presenters into a WisdomPropertyActivity. It first runs the BaseActivity injector
 * on the instance, then takes one value from each provider for the homePresenter and
 * homeHotPresenter fields. create is a static factory that gives the same result as the
 * constructor.
 */
package com.jalmevik.jf.ui.activity;

import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.ui.Model.HomeHotPresenter;
import com.jalmevik.jf.ui.Model.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WisdomPropertyActivity_MembersInjector implements MembersInjector<WisdomPropertyActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<HomePresenter> homePresenterProvider;

  private final Provider<HomeHotPresenter> homeHotPresenterProvider;

  public WisdomPropertyActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<HomePresenter> homePresenterProvider,
      Provider<HomeHotPresenter> homeHotPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.homePresenterProvider = homePresenterProvider;
    this.homeHotPresenterProvider = homeHotPresenterProvider;
  }

  @Override
  public void injectMembers(WisdomPropertyActivity instance) {
    // A null target is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass members are injected first, so BaseActivity state is in place before the
    // subclass fields are set.
    supertypeInjector.injectMembers(instance);
    // Each call takes whatever instance the provider returns at that moment, once per injection.
    instance.homePresenter = homePresenterProvider.get();
    instance.homeHotPresenter = homeHotPresenterProvider.get();
  }

  public static MembersInjector<WisdomPropertyActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<HomePresenter> homePresenterProvider,
      Provider<HomeHotPresenter> homeHotPresenterProvider) {
    return new WisdomPropertyActivity_MembersInjector(supertypeInjector, homePresenterProvider, homeHotPresenterProvider);
  }
}
