/*
 * Creates presenters by constructing one and then running the members injector on it, so each
 * get() returns a separate, fully injected presenter.
 */
package com.jalmevik.jf.mvp.showNewsList;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ShowNewsListPresenter_Factory implements Factory<ShowNewsListPresenter> {
  private final MembersInjector<ShowNewsListPresenter> membersInjector;

  public ShowNewsListPresenter_Factory(MembersInjector<ShowNewsListPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public ShowNewsListPresenter get() {
    ShowNewsListPresenter presenter = new ShowNewsListPresenter();
    // Injection happens after construction, so the presenter's constructor cannot rely on injected
    // fields.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<ShowNewsListPresenter> create(
      MembersInjector<ShowNewsListPresenter> membersInjector) {
    return new ShowNewsListPresenter_Factory(membersInjector);
  }
}
