/*
 * Dagger factory that constructs MyCommunityPresenter with its empty constructor and then runs the
 * members injector to set its model field. It returns a new presenter from each get(), and
 * create() wraps a given injector.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MyCommunityPresenter_Factory
    implements Factory<MyCommunityPresenter> {
  private final MembersInjector<MyCommunityPresenter> membersInjector;

  public MyCommunityPresenter_Factory(MembersInjector<MyCommunityPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public MyCommunityPresenter get() {
    MyCommunityPresenter presenter = new MyCommunityPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<MyCommunityPresenter> create(
      MembersInjector<MyCommunityPresenter> membersInjector) {
    return new MyCommunityPresenter_Factory(membersInjector);
  }
}
