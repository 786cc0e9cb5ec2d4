/*
 * Fills the presenter fields of a HomeCareActivity. create, or the constructor, stores the
 * BaseActivity injector and one Dagger provider per field. injectMembers first runs the base
 * injector, then asks each provider for an instance and assigns it straight to the activity's
 * package-visible field.
 */
package com.jalmevik.jf.ui.activity;

import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.ui.Model.HomeHotPresenter;
import com.jalmevik.jf.ui.Model.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeCareActivity_MembersInjector implements MembersInjector<HomeCareActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<HomePresenter> homePresenterProvider;
  private final Provider<HomeHotPresenter> homeHotPresenterProvider;

  public HomeCareActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<HomePresenter> homePresenterProvider,
      Provider<HomeHotPresenter> homeHotPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.homePresenterProvider = homePresenterProvider;
    this.homeHotPresenterProvider = homeHotPresenterProvider;
  }

  @Override
  public void injectMembers(HomeCareActivity instance) {
    // A null activity is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected first, so the subclass fields are set on an already injected
    // base.
    supertypeInjector.injectMembers(instance);
    instance.homePresenter = homePresenterProvider.get();
    instance.homeHotPresenter = homeHotPresenterProvider.get();
  }

  public static MembersInjector<HomeCareActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<HomePresenter> homePresenterProvider,
      Provider<HomeHotPresenter> homeHotPresenterProvider) {
    return new HomeCareActivity_MembersInjector(
        supertypeInjector, homePresenterProvider, homeHotPresenterProvider);
  }
}
