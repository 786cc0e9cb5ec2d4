/*
 * Produces a new ThirdWayRegisterPresenter on each get call. It runs the no-argument constructor
 * and then lets the members injector it holds set the presenter's model field before returning it.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ThirdWayRegisterPresenter_Factory
    implements Factory<ThirdWayRegisterPresenter> {
  private final MembersInjector<ThirdWayRegisterPresenter> membersInjector;

  public ThirdWayRegisterPresenter_Factory(
      MembersInjector<ThirdWayRegisterPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public ThirdWayRegisterPresenter get() {
    ThirdWayRegisterPresenter instance = new ThirdWayRegisterPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ThirdWayRegisterPresenter> create(
      MembersInjector<ThirdWayRegisterPresenter> membersInjector) {
    return new ThirdWayRegisterPresenter_Factory(membersInjector);
  }
}
