/*
 * Performs field injection for the nearest-station presenter. Each time injectMembers runs, it
 * asks the held Provider for a model and writes the result into the presenter's package-visible
 * field.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusNearestThreeStationPresenter_MembersInjector
    implements MembersInjector<BusNearestThreeStationPresenter> {
  private final Provider<BusNearestThreeStationModel> mBusNearestThreeStationModuleProvider;

  public BusNearestThreeStationPresenter_MembersInjector(
      Provider<BusNearestThreeStationModel> mBusNearestThreeStationModuleProvider) {
    this.mBusNearestThreeStationModuleProvider = mBusNearestThreeStationModuleProvider;
  }

  public static MembersInjector<BusNearestThreeStationPresenter> create(
      Provider<BusNearestThreeStationModel> mBusNearestThreeStationModuleProvider) {
    return new BusNearestThreeStationPresenter_MembersInjector(
        mBusNearestThreeStationModuleProvider);
  }

  @Override
  public void injectMembers(BusNearestThreeStationPresenter instance) {
    // A null target fails at once with NullPointerException instead of failing later on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call, so two presenters share a model only if the
    // provider returns the same instance.
    instance.mBusNearestThreeStationModule = mBusNearestThreeStationModuleProvider.get();
  }
}
