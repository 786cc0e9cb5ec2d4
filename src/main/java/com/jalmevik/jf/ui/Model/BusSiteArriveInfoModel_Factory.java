/*
 * Dagger factory held as an enum singleton; each get() call returns a new, stateless arrival-info
 * model.
 */
package com.jalmevik.jf.ui.Model;

import dagger.internal.Factory;

public enum BusSiteArriveInfoModel_Factory implements Factory<BusSiteArriveInfoModel> {
  INSTANCE;

  @Override
  public BusSiteArriveInfoModel get() {
    return new BusSiteArriveInfoModel();
  }

  public static Factory<BusSiteArriveInfoModel> create() {
    return INSTANCE;
  }
}
