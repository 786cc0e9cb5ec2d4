/*
 * Single-instance enum factory that hands out a new MyCommunityModel on every get() call.
 */
package com.jalmevik.jf.ui.Model;

import dagger.internal.Factory;

public enum MyCommunityModel_Factory implements Factory<MyCommunityModel> {
  INSTANCE;

  @Override
  public MyCommunityModel get() {
    return new MyCommunityModel();
  }

  public static Factory<MyCommunityModel> create() {
    return INSTANCE;
  }
}
