/*
 * Enum singleton factory whose get() returns a fresh RegisterModel each time it is called.
 */
package com.jalmevik.jf.ui.Model;

import dagger.internal.Factory;

public enum RegisterModel_Factory implements Factory<RegisterModel> {
  INSTANCE;

  @Override
  public RegisterModel get() {
    return new RegisterModel();
  }

  public static Factory<RegisterModel> create() {
    return INSTANCE;
  }
}
