/*
 * Dagger factory for GarbagePresenter. Each get() builds a new presenter and injects its
 * mGarbageModel field before returning it.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class GarbagePresenter_Factory implements Factory<GarbagePresenter> {
  private final MembersInjector<GarbagePresenter> membersInjector;

  public GarbagePresenter_Factory(MembersInjector<GarbagePresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public GarbagePresenter get() {
    GarbagePresenter presenter = new GarbagePresenter();
    // Injection must follow construction; otherwise mGarbageModel is null and both requests would
    // throw.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<GarbagePresenter> create(MembersInjector<GarbagePresenter> membersInjector) {
    return new GarbagePresenter_Factory(membersInjector);
  }
}
