/*
 * Enum-singleton Dagger factory for CollectionDeleteModel; each get() builds a new model, so
 * models are not shared.
 */
package com.jalmevik.jf.ui.Model;

import dagger.internal.Factory;

public enum CollectionDeleteModel_Factory implements Factory<CollectionDeleteModel> {
  INSTANCE;

  @Override
  public CollectionDeleteModel get() {
    return new CollectionDeleteModel();
  }

  public static Factory<CollectionDeleteModel> create() {
    return INSTANCE;
  }
}
