/*
 * Dagger factory for GetLineByStationPresenter. Each get() constructs a new presenter and hands it
 * to the members injector, which sets mGetLineByStationModel before the presenter is returned.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class GetLineByStationPresenter_Factory implements Factory<GetLineByStationPresenter> {
  private final MembersInjector<GetLineByStationPresenter> membersInjector;

  public GetLineByStationPresenter_Factory(MembersInjector<GetLineByStationPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public GetLineByStationPresenter get() {
    GetLineByStationPresenter presenter = new GetLineByStationPresenter();
    // Without this step mGetLineByStationModel would stay null, and getLineByStation would throw
    // NullPointerException.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<GetLineByStationPresenter> create(MembersInjector<GetLineByStationPresenter> membersInjector) {
    return new GetLineByStationPresenter_Factory(membersInjector);
  }
}
