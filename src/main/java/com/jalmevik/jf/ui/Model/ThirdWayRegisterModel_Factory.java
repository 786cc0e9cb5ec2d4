/*
 * One enum constant serves as the factory, but every get call still constructs a fresh
 * ThirdWayRegisterModel.
 */
package com.jalmevik.jf.ui.Model;

import dagger.internal.Factory;

public enum ThirdWayRegisterModel_Factory implements Factory<ThirdWayRegisterModel> {
  INSTANCE;

  @Override
  public ThirdWayRegisterModel get() {  
    return new ThirdWayRegisterModel();
  }

  public static Factory<ThirdWayRegisterModel> create() {
    return INSTANCE;
  }
}
