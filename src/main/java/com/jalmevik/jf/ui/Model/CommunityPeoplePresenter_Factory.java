/*
 * Dagger factory for CommunityPeoplePresenter. Each get() constructs a new presenter and hands it
 * to the members injector, which fills its communityPeopleModel field before the presenter is
 * returned.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CommunityPeoplePresenter_Factory implements Factory<CommunityPeoplePresenter> {
  private final MembersInjector<CommunityPeoplePresenter> membersInjector;

  public CommunityPeoplePresenter_Factory(MembersInjector<CommunityPeoplePresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public CommunityPeoplePresenter get() {
    CommunityPeoplePresenter presenter = new CommunityPeoplePresenter();
    // Without this step communityPeopleModel would stay null, and getCommunityPeople would throw
    // NullPointerException.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<CommunityPeoplePresenter> create(MembersInjector<CommunityPeoplePresenter> membersInjector) {
    return new CommunityPeoplePresenter_Factory(membersInjector);
  }
}
