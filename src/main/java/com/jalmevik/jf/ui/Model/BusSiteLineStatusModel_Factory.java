/*
 * Enum singleton factory: create() returns its one constant, and get() makes a new
 * BusSiteLineStatusModel on every call.
 */
package com.jalmevik.jf.ui.Model;

import dagger.internal.Factory;

public enum BusSiteLineStatusModel_Factory implements Factory<BusSiteLineStatusModel> {
  INSTANCE;

  @Override 
  public BusSiteLineStatusModel get() {  
    return new BusSiteLineStatusModel();
  }

  public static Factory<BusSiteLineStatusModel> create() {
    return INSTANCE;
  }
}
