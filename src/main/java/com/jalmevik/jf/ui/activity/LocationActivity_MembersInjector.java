/*
 * Dagger members injector for LocationActivity. injectMembers throws on a null instance, runs the
 * BaseActivity injector, then sets mGetLocationPresenter from its provider. create is a static
 * factory equal to the constructor.
 */
package com.jalmevik.jf.ui.activity;

import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.ui.Model.GetLocationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of LocationActivity.
 */
public final class LocationActivity_MembersInjector implements MembersInjector<LocationActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<GetLocationPresenter> mGetLocationPresenterProvider;

  public LocationActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<GetLocationPresenter> mGetLocationPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mGetLocationPresenterProvider = mGetLocationPresenterProvider;
  }

  @Override
  public void injectMembers(LocationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs before the subclass assignment, so base fields are ready first.
    supertypeInjector.injectMembers(instance);
    // Direct field write, so mGetLocationPresenter in LocationActivity cannot be private and must
    // stay in this package.
    instance.mGetLocationPresenter = mGetLocationPresenterProvider.get();
  }

  public static MembersInjector<LocationActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<GetLocationPresenter> mGetLocationPresenterProvider) {
    return new LocationActivity_MembersInjector(supertypeInjector, mGetLocationPresenterProvider);
  }
}
