/*
 * Fills SearchLinePersenter's searchLineModel field, which has no access modifier, from the
 * provider supplied at construction. Passing null to injectMembers throws NullPointerException.
 * Every injection asks the provider again, so whether models are shared depends on that provider.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchLinePersenter_MembersInjector implements MembersInjector<SearchLinePersenter> {
  private final Provider<SearchLineModel> searchLineModelProvider;

  public SearchLinePersenter_MembersInjector(Provider<SearchLineModel> searchLineModelProvider) {
    this.searchLineModelProvider = searchLineModelProvider;
  }

  @Override
  public void injectMembers(SearchLinePersenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.searchLineModel = searchLineModelProvider.get();
  }

  public static MembersInjector<SearchLinePersenter> create(
      Provider<SearchLineModel> searchLineModelProvider) {
    return new SearchLinePersenter_MembersInjector(searchLineModelProvider);
  }
}
