/*
 * Dagger factory for GetCodePresenter. Each get() constructs a new presenter and injects
 * mGetCodeModel into it before returning it.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class GetCodePresenter_Factory implements Factory<GetCodePresenter> {
  private final MembersInjector<GetCodePresenter> membersInjector;

  public GetCodePresenter_Factory(MembersInjector<GetCodePresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public GetCodePresenter get() {
    GetCodePresenter presenter = new GetCodePresenter();
    // Skipping injection would leave mGetCodeModel null, and getVerificationCode would throw.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<GetCodePresenter> create(MembersInjector<GetCodePresenter> membersInjector) {
    return new GetCodePresenter_Factory(membersInjector);
  }
}
