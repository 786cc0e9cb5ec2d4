/*
 * Supplies ResetPasswordPresenter instances: get() constructs a new presenter with the empty
 * constructor, then lets the members injector set its fields before returning it. A new presenter
 * comes back from each call.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ResetPasswordPresenter_Factory implements Factory<ResetPasswordPresenter> {
  private final MembersInjector<ResetPasswordPresenter> membersInjector;

  public ResetPasswordPresenter_Factory(MembersInjector<ResetPasswordPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public ResetPasswordPresenter get() {
    ResetPasswordPresenter presenter = new ResetPasswordPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<ResetPasswordPresenter> create(
      MembersInjector<ResetPasswordPresenter> membersInjector) {
    return new ResetPasswordPresenter_Factory(membersInjector);
  }
}
