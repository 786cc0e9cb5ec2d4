/*
 * Produces MinePresenter instances: create wraps a members injector, and each get builds a
 * presenter with the empty constructor, then injects mModel before returning it, so callers never
 * see a presenter without its model.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final MembersInjector<MinePresenter> membersInjector;

  public MinePresenter_Factory(MembersInjector<MinePresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public MinePresenter get() {
    MinePresenter presenter = new MinePresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<MinePresenter> create(
      MembersInjector<MinePresenter> membersInjector) {
    return new MinePresenter_Factory(membersInjector);
  }
}
