/*
 * A singleton enum factory whose get builds a new VerifyCodeModel on each call.
 */
package com.jalmevik.jf.ui.Model;

import dagger.internal.Factory;

public enum VerifyCodeModel_Factory implements Factory<VerifyCodeModel> {
  INSTANCE;

  @Override
  public VerifyCodeModel get() {  
    return new VerifyCodeModel();
  }

  public static Factory<VerifyCodeModel> create() {
    return INSTANCE;
  }
}
