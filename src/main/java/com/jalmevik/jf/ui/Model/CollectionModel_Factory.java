/*
 * Enum-singleton Dagger factory; each get() returns a new CollectionModel.
 */
package com.jalmevik.jf.ui.Model;

import dagger.internal.Factory;

public enum CollectionModel_Factory implements Factory<CollectionModel> {
  INSTANCE;

  @Override
  public CollectionModel get() {
    return new CollectionModel();
  }

  public static Factory<CollectionModel> create() {
    return INSTANCE;
  }
}
