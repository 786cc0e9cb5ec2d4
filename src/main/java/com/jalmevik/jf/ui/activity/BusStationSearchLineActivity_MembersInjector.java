/*
 * Dagger members injector for the bus search screen. It holds the BaseActivity injector and a
 * presenter provider. injectMembers runs the first, then assigns the field from the second. create
 * is a static factory that just calls the constructor. The provider is asked anew on each
 * injectMembers call, so whether activities share a presenter depends on that provider's scope.
 */
package com.jalmevik.jf.ui.activity;

import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.ui.Model.BusStationSearchLinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a BusStationSearchLineActivity: the BaseActivity fields first, then
 * busStationSearchLinePresenter from its provider.
 */
public final class BusStationSearchLineActivity_MembersInjector
    implements MembersInjector<BusStationSearchLineActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<BusStationSearchLinePresenter> busStationSearchLinePresenterProvider;

  public BusStationSearchLineActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<BusStationSearchLinePresenter> busStationSearchLinePresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.busStationSearchLinePresenterProvider = busStationSearchLinePresenterProvider;
  }

  @Override
  public void injectMembers(BusStationSearchLineActivity instance) {
    // A null activity fails here, before any injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields go first, so BaseActivity's injected state is set before the subclass field.
    supertypeInjector.injectMembers(instance);
    // Writes the field directly. The activity's presenter field must therefore stay non-private,
    // as it is now, and the two classes must share a package.
    instance.busStationSearchLinePresenter = busStationSearchLinePresenterProvider.get();
  }

  public static MembersInjector<BusStationSearchLineActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<BusStationSearchLinePresenter> busStationSearchLinePresenterProvider) {
    return new BusStationSearchLineActivity_MembersInjector(
        supertypeInjector, busStationSearchLinePresenterProvider);
  }
}
