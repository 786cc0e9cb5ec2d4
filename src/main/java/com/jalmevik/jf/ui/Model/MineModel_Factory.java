/*
 * Single-constant enum factory; create returns INSTANCE, and each get builds a new MineModel.
 */
package com.jalmevik.jf.ui.Model;

import dagger.internal.Factory;

public enum MineModel_Factory implements Factory<MineModel> {
  INSTANCE;

  @Override
  public MineModel get() {
    return new MineModel();
  }

  public static Factory<MineModel> create() {
    return INSTANCE;
  }
}
