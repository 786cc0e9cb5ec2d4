/*
 * Creates SearchLinePersenter objects: get() calls the empty constructor and hands the object to
 * the members injector, so searchLineModel is set before the caller sees it. A new presenter is
 * produced on every call.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SearchLinePersenter_Factory implements Factory<SearchLinePersenter> {
  private final MembersInjector<SearchLinePersenter> membersInjector;

  public SearchLinePersenter_Factory(MembersInjector<SearchLinePersenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public SearchLinePersenter get() {
    SearchLinePersenter persenter = new SearchLinePersenter();
    membersInjector.injectMembers(persenter);
    return persenter;
  }

  public static Factory<SearchLinePersenter> create(
      MembersInjector<SearchLinePersenter> membersInjector) {
    return new SearchLinePersenter_Factory(membersInjector);
  }
}
