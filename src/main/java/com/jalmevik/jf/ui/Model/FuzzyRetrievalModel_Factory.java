/*
 * Stateless Dagger factory held as a single enum constant; get() returns a new FuzzyRetrievalModel
 * on each call.
 */
package com.jalmevik.jf.ui.Model;

import dagger.internal.Factory;

public enum FuzzyRetrievalModel_Factory implements Factory<FuzzyRetrievalModel> {
  INSTANCE;

  @Override
  public FuzzyRetrievalModel get() {
    return new FuzzyRetrievalModel();
  }

  public static Factory<FuzzyRetrievalModel> create() {
    return INSTANCE;
  }
}
