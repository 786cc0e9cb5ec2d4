/*
 * Single-constant enum factory; create returns INSTANCE, and each get builds a new LoginModel.
 */
package com.jalmevik.jf.ui.Model;

import dagger.internal.Factory;

public enum LoginModel_Factory implements Factory<LoginModel> {
  INSTANCE;

  @Override
  public LoginModel get() {
    return new LoginModel();
  }

  public static Factory<LoginModel> create() {
    return INSTANCE;
  }
}
