/*
 * A single enum constant acts as the factory because the model has no dependencies, and get()
 * returns a new instance on each call.
 */
package com.jalmevik.jf.ui.Model;

import dagger.internal.Factory;

public enum ThirdWayLoginModel_Factory implements Factory<ThirdWayLoginModel> {
  INSTANCE;

  @Override
  public ThirdWayLoginModel get() {
    return new ThirdWayLoginModel();
  }

  public static Factory<ThirdWayLoginModel> create() {
    return INSTANCE;
  }
}
