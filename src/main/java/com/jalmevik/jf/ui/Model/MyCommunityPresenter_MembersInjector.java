/*
 * Sets the package-private myCommunityModel field of a MyCommunityPresenter from a provider; the
 * presenter factory calls this right after construction, so the field is filled before any request
 * is made.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCommunityPresenter_MembersInjector
    implements MembersInjector<MyCommunityPresenter> {
  private final Provider<MyCommunityModel> myCommunityModelProvider;

  public MyCommunityPresenter_MembersInjector(
      Provider<MyCommunityModel> myCommunityModelProvider) {
    this.myCommunityModelProvider = myCommunityModelProvider;
  }

  @Override
  public void injectMembers(MyCommunityPresenter instance) {
    // Null targets fail fast with NullPointerException, and the provider is asked for a model only
    // once a target exists.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.myCommunityModel = myCommunityModelProvider.get();
  }

  public static MembersInjector<MyCommunityPresenter> create(
      Provider<MyCommunityModel> myCommunityModelProvider) {
    return new MyCommunityPresenter_MembersInjector(myCommunityModelProvider);
  }
}
