/*
 * Dagger factory whose get builds a presenter with the no-argument constructor, then fills its
 * injected fields through the given MembersInjector. Each call yields a new instance.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class VerifyCodePresenter_Factory implements Factory<VerifyCodePresenter> {
  private final MembersInjector<VerifyCodePresenter> membersInjector;

  public VerifyCodePresenter_Factory(MembersInjector<VerifyCodePresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public VerifyCodePresenter get() {
    VerifyCodePresenter presenter = new VerifyCodePresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<VerifyCodePresenter> create(
      MembersInjector<VerifyCodePresenter> membersInjector) {
    return new VerifyCodePresenter_Factory(membersInjector);
  }
}
