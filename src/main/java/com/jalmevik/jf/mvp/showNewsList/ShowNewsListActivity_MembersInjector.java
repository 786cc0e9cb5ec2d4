/*
 * Fills an activity's injectable fields: first whatever the BaseActivity injector sets, then the
 * presenter field from the presenter provider.
 */
package com.jalmevik.jf.mvp.showNewsList;

import com.jalmevik.jf.mvp.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowNewsListActivity_MembersInjector
    implements MembersInjector<ShowNewsListActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ShowNewsListPresenter> showNewsListPresenterProvider;

  public ShowNewsListActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ShowNewsListPresenter> showNewsListPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.showNewsListPresenterProvider = showNewsListPresenterProvider;
  }

  @Override
  public void injectMembers(ShowNewsListActivity instance) {
    // Fails before any injection, so a null target never triggers a presenter to be built.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so base-class fields are already set when the subclass presenter
    // is assigned.
    supertypeInjector.injectMembers(instance);
    // One get() per injection; the provider decides whether this is a new or a shared presenter.
    instance.showNewsListPresenter = showNewsListPresenterProvider.get();
  }

  public static MembersInjector<ShowNewsListActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ShowNewsListPresenter> showNewsListPresenterProvider) {
    return new ShowNewsListActivity_MembersInjector(
        supertypeInjector, showNewsListPresenterProvider);
  }
}
