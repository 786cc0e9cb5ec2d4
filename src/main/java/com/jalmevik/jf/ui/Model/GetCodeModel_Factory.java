/*
 * Stateless Dagger factory held as a single enum constant; get() returns a new GetCodeModel on
 * each call.
 */
package com.jalmevik.jf.ui.Model;

import dagger.internal.Factory;

public enum GetCodeModel_Factory implements Factory<GetCodeModel> {
  INSTANCE;

  @Override
  public GetCodeModel get() {
    return new GetCodeModel();
  }

  public static Factory<GetCodeModel> create() {
    return INSTANCE;
  }
}
