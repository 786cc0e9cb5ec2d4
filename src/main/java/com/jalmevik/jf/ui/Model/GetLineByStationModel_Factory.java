/*
 * Stateless Dagger factory held as a single enum constant; each get() call returns a new
 * GetLineByStationModel.
 */
package com.jalmevik.jf.ui.Model;

import dagger.internal.Factory;

public enum GetLineByStationModel_Factory implements Factory<GetLineByStationModel> {
  INSTANCE;

  @Override
  public GetLineByStationModel get() {
    return new GetLineByStationModel();
  }

  public static Factory<GetLineByStationModel> create() {
    return INSTANCE;
  }
}
