/*
 * The lone enum constant acts as the factory; each get() builds a new, stateless BusSiteInfoModel.
 */
package com.jalmevik.jf.ui.Model;

import dagger.internal.Factory;

public enum BusSiteInfoModel_Factory implements Factory<BusSiteInfoModel> {
  INSTANCE;

  @Override 
  public BusSiteInfoModel get() {  
    return new BusSiteInfoModel();
  }

  public static Factory<BusSiteInfoModel> create() {
    return INSTANCE;
  }
}
