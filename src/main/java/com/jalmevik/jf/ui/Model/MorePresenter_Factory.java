/*
 * Builds MorePresenter instances for Dagger. get() calls the no-argument constructor and then lets
 * the members injector fill its @Inject fields, so each call returns a new, fully injected
 * presenter.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MorePresenter_Factory implements Factory<MorePresenter> {
  private final MembersInjector<MorePresenter> membersInjector;

  public MorePresenter_Factory(MembersInjector<MorePresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public MorePresenter get() {
    MorePresenter presenter = new MorePresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<MorePresenter> create(MembersInjector<MorePresenter> membersInjector) {
    return new MorePresenter_Factory(membersInjector);
  }
}
