/*
 * Builds a ThirdWayLoginPresenter by calling its no-argument constructor and then filling its
 * injected field through the members injector it was created with. Each get call therefore returns
 * a new, fully wired presenter.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ThirdWayLoginPresenter_Factory
    implements Factory<ThirdWayLoginPresenter> {
  private final MembersInjector<ThirdWayLoginPresenter> membersInjector;

  public ThirdWayLoginPresenter_Factory(
      MembersInjector<ThirdWayLoginPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public ThirdWayLoginPresenter get() {
    ThirdWayLoginPresenter instance = new ThirdWayLoginPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ThirdWayLoginPresenter> create(
      MembersInjector<ThirdWayLoginPresenter> membersInjector) {
    return new ThirdWayLoginPresenter_Factory(membersInjector);
  }
}
