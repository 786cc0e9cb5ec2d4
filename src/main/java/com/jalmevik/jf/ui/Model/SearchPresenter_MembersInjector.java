/*
 * Assigns SearchPresenter's searchModel field from the provider given to the constructor. A null
 * instance makes injectMembers throw NullPointerException. Each injection takes a model from the
 * provider, which decides whether models are shared.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchPresenter_MembersInjector implements MembersInjector<SearchPresenter> {
  private final Provider<SearchModel> searchModelProvider;

  public SearchPresenter_MembersInjector(Provider<SearchModel> searchModelProvider) {
    this.searchModelProvider = searchModelProvider;
  }

  @Override
  public void injectMembers(SearchPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.searchModel = searchModelProvider.get();
  }

  public static MembersInjector<SearchPresenter> create(Provider<SearchModel> searchModelProvider) {
    return new SearchPresenter_MembersInjector(searchModelProvider);
  }
}
