/*
 * Stateless Dagger factory held as a single enum constant; get() creates a new
 * CommunityPeopleModel on each call.
 */
package com.jalmevik.jf.ui.Model;

import dagger.internal.Factory;

public enum CommunityPeopleModel_Factory implements Factory<CommunityPeopleModel> {
  INSTANCE;

  @Override
  public CommunityPeopleModel get() {
    return new CommunityPeopleModel();
  }

  public static Factory<CommunityPeopleModel> create() {
    return INSTANCE;
  }
}
