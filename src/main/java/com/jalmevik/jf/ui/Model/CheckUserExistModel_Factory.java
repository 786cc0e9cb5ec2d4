/*
 * Enum singleton factory; each get() builds a new CheckUserExistModel.
 */
package com.jalmevik.jf.ui.Model;

import dagger.internal.Factory;

public enum CheckUserExistModel_Factory implements Factory<CheckUserExistModel> {
  INSTANCE;

  @Override 
  public CheckUserExistModel get() {  
    return new CheckUserExistModel();
  }

  public static Factory<CheckUserExistModel> create() {
    return INSTANCE;
  }
}
