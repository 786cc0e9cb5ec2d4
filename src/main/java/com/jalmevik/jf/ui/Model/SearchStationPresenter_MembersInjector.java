/*
 * Sets SearchStationPresenter's searchStationModel field, which has no access modifier, from the
 * provider passed in at construction. injectMembers throws NullPointerException for a null
 * presenter before touching the provider and calls the provider once per injection. Whether
 * presenters share a model therefore depends on that provider.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchStationPresenter_MembersInjector implements MembersInjector<SearchStationPresenter> {
  private final Provider<SearchStationModel> searchStationModelProvider;

  public SearchStationPresenter_MembersInjector(Provider<SearchStationModel> searchStationModelProvider) {
    this.searchStationModelProvider = searchStationModelProvider;
  }

  @Override
  public void injectMembers(SearchStationPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.searchStationModel = searchStationModelProvider.get();
  }

  public static MembersInjector<SearchStationPresenter> create(
      Provider<SearchStationModel> searchStationModelProvider) {
    return new SearchStationPresenter_MembersInjector(searchStationModelProvider);
  }
}
