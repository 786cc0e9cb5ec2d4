/*
 * Dagger members injector for CommunityPeoplePresenter. It holds a Provider of
 * CommunityPeopleModel and, on each injectMembers call, assigns one provided model to the
 * presenter's package-visible communityPeopleModel field.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityPeoplePresenter_MembersInjector implements MembersInjector<CommunityPeoplePresenter> {
  private final Provider<CommunityPeopleModel> communityPeopleModelProvider;

  public CommunityPeoplePresenter_MembersInjector(Provider<CommunityPeopleModel> communityPeopleModelProvider) {
    this.communityPeopleModelProvider = communityPeopleModelProvider;
  }

  @Override
  public void injectMembers(CommunityPeoplePresenter instance) {
    // A null presenter is rejected with NullPointerException before any model is obtained.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked once per injected presenter; sharing depends only on what it returns.
    instance.communityPeopleModel = communityPeopleModelProvider.get();
  }

  public static MembersInjector<CommunityPeoplePresenter> create(Provider<CommunityPeopleModel> communityPeopleModelProvider) {
    return new CommunityPeoplePresenter_MembersInjector(communityPeopleModelProvider);
  }
}
