/*
 * Stateless Dagger factory held as a single enum constant; get() creates a new GarbageModel on
 * each call.
 */
package com.jalmevik.jf.ui.Model;

import dagger.internal.Factory;

public enum GarbageModel_Factory implements Factory<GarbageModel> {
  INSTANCE;

  @Override
  public GarbageModel get() {
    return new GarbageModel();
  }

  public static Factory<GarbageModel> create() {
    return INSTANCE;
  }
}
