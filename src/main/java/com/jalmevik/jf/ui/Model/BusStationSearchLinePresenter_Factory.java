/*
 * Makes each BusStationSearchLinePresenter by construction followed by members injection, which
 * sets its model field. Every get() yields a fresh presenter.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BusStationSearchLinePresenter_Factory implements Factory<BusStationSearchLinePresenter> {
  private final MembersInjector<BusStationSearchLinePresenter> membersInjector;

  public BusStationSearchLinePresenter_Factory(MembersInjector<BusStationSearchLinePresenter> membersInjector) {  
    this.membersInjector = membersInjector;
  }

  @Override 
  public BusStationSearchLinePresenter get() {  
    // Injection has to happen before the presenter is returned; otherwise the first search would
    // hit a null model.
    BusStationSearchLinePresenter presenter = new BusStationSearchLinePresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<BusStationSearchLinePresenter> create(MembersInjector<BusStationSearchLinePresenter> membersInjector) {
    return new BusStationSearchLinePresenter_Factory(membersInjector);
  }
}
