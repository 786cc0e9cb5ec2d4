/*
 * A singleton enum factory; each get call still creates a new UpdatePhotoModel.
 */
package com.jalmevik.jf.ui.Model;

import dagger.internal.Factory;

public enum UpdatePhotoModel_Factory implements Factory<UpdatePhotoModel> {
  INSTANCE;

  @Override
  public UpdatePhotoModel get() {  
    return new UpdatePhotoModel();
  }

  public static Factory<UpdatePhotoModel> create() {
    return INSTANCE;
  }
}
