/*
 * Dependency-free factory kept as one enum constant; every get() call builds a new
 * SearchStationModel.
 */
package com.jalmevik.jf.ui.Model;

import dagger.internal.Factory;

public enum SearchStationModel_Factory implements Factory<SearchStationModel> {
  INSTANCE;

  @Override
  public SearchStationModel get() {
    return new SearchStationModel();
  }

  public static Factory<SearchStationModel> create() {
    return INSTANCE;
  }
}
