/*
 * Dagger member injector for SearchActivity. create builds it from the BaseActivity injector and
 * the SearchPresenter provider. injectMembers first lets the superclass injector fill inherited
 * fields, then sets searchPresenter from the provider.
 */
package com.jalmevik.jf.ui.activity;

import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.ui.Model.SearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SearchPresenter> searchPresenterProvider;

  public SearchActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SearchPresenter> searchPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.searchPresenterProvider = searchPresenterProvider;
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // A null instance is rejected before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A direct write, possible because searchPresenter has package access and this class shares
    // its package.
    instance.searchPresenter = searchPresenterProvider.get();
  }

  public static MembersInjector<SearchActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SearchPresenter> searchPresenterProvider) {
    return new SearchActivity_MembersInjector(supertypeInjector, searchPresenterProvider);
  }
}
