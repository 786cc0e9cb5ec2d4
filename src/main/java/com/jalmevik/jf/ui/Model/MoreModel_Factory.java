/*
 * Single-constant enum factory; create returns INSTANCE, and each get builds a new MoreModel.
 */
package com.jalmevik.jf.ui.Model;

import dagger.internal.Factory;

public enum MoreModel_Factory implements Factory<MoreModel> {
  INSTANCE;

  @Override
  public MoreModel get() {
    return new MoreModel();
  }

  public static Factory<MoreModel> create() {
    return INSTANCE;
  }
}
