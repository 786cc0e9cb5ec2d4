/*
 * The single enum constant is the factory; every get() returns a new BusStationSearchLineModel.
 */
package com.jalmevik.jf.ui.Model;

import dagger.internal.Factory;

public enum BusStationSearchLineModel_Factory implements Factory<BusStationSearchLineModel> {
  INSTANCE;

  @Override 
  public BusStationSearchLineModel get() {  
    return new BusStationSearchLineModel();
  }

  public static Factory<BusStationSearchLineModel> create() {
    return INSTANCE;
  }
}
