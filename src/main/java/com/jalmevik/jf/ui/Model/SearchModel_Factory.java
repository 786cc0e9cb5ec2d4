package com.jalmevik.jf.ui.Model;

import dagger.internal.Factory;

/**
 * Enum singleton factory, since SearchModel has no dependencies; get() returns a fresh model each
 * time.
 */
public enum SearchModel_Factory implements Factory<SearchModel> {
  INSTANCE;

  @Override
  public SearchModel get() {
    return new SearchModel();
  }

  public static Factory<SearchModel> create() {
    return INSTANCE;
  }
}
