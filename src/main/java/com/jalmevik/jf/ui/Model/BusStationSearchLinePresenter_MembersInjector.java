/*
 * Fills the model field of an existing BusStationSearchLinePresenter from the stored Provider. The
 * provider is asked again on each injection, so repeated calls may set different model instances
 * depending on that provider.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusStationSearchLinePresenter_MembersInjector implements MembersInjector<BusStationSearchLinePresenter> {
  private final Provider<BusStationSearchLineModel> busStationSearchLineModelProvider;

  public BusStationSearchLinePresenter_MembersInjector(Provider<BusStationSearchLineModel> busStationSearchLineModelProvider) {  
     this.busStationSearchLineModelProvider = busStationSearchLineModelProvider;
  }

  public static MembersInjector<BusStationSearchLinePresenter> create(Provider<BusStationSearchLineModel> busStationSearchLineModelProvider) {
      return new BusStationSearchLinePresenter_MembersInjector(busStationSearchLineModelProvider);
  }

  @Override
  public void injectMembers(BusStationSearchLinePresenter instance) {  
    // Null targets fail immediately with a descriptive NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-private field directly, possible only from the presenter's package.
    instance.busStationSearchLineModel = busStationSearchLineModelProvider.get();
  }
}
