/*
 * Dagger factory that creates the arrival-info presenter and injects its model field before
 * returning it, so each get() yields a new presenter that is ready to use.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BusSiteArriveInfoPresenter_Factory
    implements Factory<BusSiteArriveInfoPresenter> {
  private final MembersInjector<BusSiteArriveInfoPresenter> membersInjector;

  public BusSiteArriveInfoPresenter_Factory(
      MembersInjector<BusSiteArriveInfoPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public BusSiteArriveInfoPresenter get() {
    BusSiteArriveInfoPresenter presenter = new BusSiteArriveInfoPresenter();
    // Injection has to follow construction because the model is a field, not a constructor
    // argument.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<BusSiteArriveInfoPresenter> create(
      MembersInjector<BusSiteArriveInfoPresenter> membersInjector) {
    return new BusSiteArriveInfoPresenter_Factory(membersInjector);
  }
}
