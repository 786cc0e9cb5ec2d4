/*
 * Supplies InitInjectPresenter instances for dependency injection: the static create wraps a
 * members injector, and each get builds a fresh presenter through the empty constructor and hands
 * it to that injector before returning it.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class InitInjectPresenter_Factory implements Factory<InitInjectPresenter> {
  private final MembersInjector<InitInjectPresenter> membersInjector;

  public InitInjectPresenter_Factory(MembersInjector<InitInjectPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public InitInjectPresenter get() {
    InitInjectPresenter presenter = new InitInjectPresenter();
    // Injection has to follow construction because initInjectModel is a field, not a constructor
    // argument; without this step the model stays null.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<InitInjectPresenter> create(
      MembersInjector<InitInjectPresenter> membersInjector) {
    return new InitInjectPresenter_Factory(membersInjector);
  }
}
