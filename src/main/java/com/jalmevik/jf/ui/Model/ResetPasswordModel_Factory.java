/*
 * A single enum instance serves as the factory because the model needs no dependencies, and get()
 * still returns a new model each time.
 */
package com.jalmevik.jf.ui.Model;

import dagger.internal.Factory;

public enum ResetPasswordModel_Factory implements Factory<ResetPasswordModel> {
  INSTANCE;

  @Override
  public ResetPasswordModel get() {
    return new ResetPasswordModel();
  }

  public static Factory<ResetPasswordModel> create() {
    return INSTANCE;
  }
}
