/*
 * Produces SearchPresenter instances: each get() creates a new presenter with the empty
 * constructor and runs the members injector on it, so searchModel is set before it is returned.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final MembersInjector<SearchPresenter> membersInjector;

  public SearchPresenter_Factory(MembersInjector<SearchPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public SearchPresenter get() {
    SearchPresenter presenter = new SearchPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<SearchPresenter> create(MembersInjector<SearchPresenter> membersInjector) {
    return new SearchPresenter_Factory(membersInjector);
  }
}
