/*
 * Dependency-free factory held as a single enum constant; each get() builds a new SearchLineModel.
 */
package com.jalmevik.jf.ui.Model;

import dagger.internal.Factory;

public enum SearchLineModel_Factory implements Factory<SearchLineModel> {
  INSTANCE;

  @Override
  public SearchLineModel get() {
    return new SearchLineModel();
  }

  public static Factory<SearchLineModel> create() {
    return INSTANCE;
  }
}
