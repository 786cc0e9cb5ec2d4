/*
 * Supplies SearchStationPresenter instances: get() runs the empty constructor, the members
 * injector then sets searchStationModel, and the injected presenter is returned. A new presenter
 * is made on every call.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SearchStationPresenter_Factory implements Factory<SearchStationPresenter> {
  private final MembersInjector<SearchStationPresenter> membersInjector;

  public SearchStationPresenter_Factory(
      MembersInjector<SearchStationPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public SearchStationPresenter get() {
    SearchStationPresenter presenter = new SearchStationPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<SearchStationPresenter> create(
      MembersInjector<SearchStationPresenter> membersInjector) {
    return new SearchStationPresenter_Factory(membersInjector);
  }
}
