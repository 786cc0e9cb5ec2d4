/*
 * Dagger factory held as an enum singleton; each get() call builds a new, stateless
 * nearest-station model.
 */
package com.jalmevik.jf.ui.Model;

import dagger.internal.Factory;

public enum BusNearestThreeStationModel_Factory implements Factory<BusNearestThreeStationModel> {
  INSTANCE;

  @Override
  public BusNearestThreeStationModel get() {
    return new BusNearestThreeStationModel();
  }

  public static Factory<BusNearestThreeStationModel> create() {
    return INSTANCE;
  }
}
