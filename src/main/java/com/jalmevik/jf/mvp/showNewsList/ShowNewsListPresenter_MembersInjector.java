/*
 * Sets a presenter's model field from a model provider. The provider is called once per injection,
 * so a provider without caching gives each presenter its own model.
 */
package com.jalmevik.jf.mvp.showNewsList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowNewsListPresenter_MembersInjector implements MembersInjector<ShowNewsListPresenter> {
  private final Provider<ShowNewsListModel> showNewsListModelProvider;

  public ShowNewsListPresenter_MembersInjector(Provider<ShowNewsListModel> showNewsListModelProvider) {
    this.showNewsListModelProvider = showNewsListModelProvider;
  }

  @Override
  public void injectMembers(ShowNewsListPresenter instance) {
    // Rejects null before the provider is touched, so a failed call creates no model.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.showNewsListModel = showNewsListModelProvider.get();
  }

  public static MembersInjector<ShowNewsListPresenter> create(Provider<ShowNewsListModel> showNewsListModelProvider) {
    return new ShowNewsListPresenter_MembersInjector(showNewsListModelProvider);
  }
}
