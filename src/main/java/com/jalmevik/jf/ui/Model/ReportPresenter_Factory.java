/*
 * Builds ReportPresenter instances for injection: get() runs the no-argument constructor, then has
 * the members injector fill its fields, and returns a new presenter on every call.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ReportPresenter_Factory implements Factory<ReportPresenter> {
  private final MembersInjector<ReportPresenter> membersInjector;

  public ReportPresenter_Factory(MembersInjector<ReportPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public ReportPresenter get() {
    ReportPresenter presenter = new ReportPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<ReportPresenter> create(MembersInjector<ReportPresenter> membersInjector) {
    return new ReportPresenter_Factory(membersInjector);
  }
}
