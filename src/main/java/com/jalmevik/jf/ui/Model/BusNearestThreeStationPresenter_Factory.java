/*
 * Dagger factory that builds the presenter with its empty constructor and then runs the members
 * injector, so the model field is set before the caller receives the instance.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BusNearestThreeStationPresenter_Factory
    implements Factory<BusNearestThreeStationPresenter> {
  private final MembersInjector<BusNearestThreeStationPresenter> membersInjector;

  public BusNearestThreeStationPresenter_Factory(
      MembersInjector<BusNearestThreeStationPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public BusNearestThreeStationPresenter get() {
    BusNearestThreeStationPresenter presenter = new BusNearestThreeStationPresenter();
    // Without this step mBusNearestThreeStationModule stays null, and the first request fails.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<BusNearestThreeStationPresenter> create(
      MembersInjector<BusNearestThreeStationPresenter> membersInjector) {
    return new BusNearestThreeStationPresenter_Factory(membersInjector);
  }
}
