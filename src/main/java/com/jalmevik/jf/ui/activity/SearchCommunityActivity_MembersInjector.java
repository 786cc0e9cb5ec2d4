/*
 * Fills SearchCommunityActivity's injected field for Dagger. It runs the BaseActivity injector
 * first, then sets the presenter from its provider.
 */
package com.jalmevik.jf.ui.activity;

import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.ui.Model.FuzzyRetrievalModelPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchCommunityActivity_MembersInjector implements MembersInjector<SearchCommunityActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<FuzzyRetrievalModelPresenter> mFuzzyRetrievalModelPresenterProvider;

  public SearchCommunityActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<FuzzyRetrievalModelPresenter> mFuzzyRetrievalModelPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mFuzzyRetrievalModelPresenterProvider = mFuzzyRetrievalModelPresenterProvider;
  }

  @Override
  public void injectMembers(SearchCommunityActivity instance) {
    // A null target fails immediately, before any injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields inherited from BaseActivity are filled before this class's own field.
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again. Whether the presenter is shared or new depends on that
    // provider's scope.
    instance.mFuzzyRetrievalModelPresenter = mFuzzyRetrievalModelPresenterProvider.get();
  }

  /**
   * Static factory that only wraps the constructor, used when assembling the component.
   */
  public static MembersInjector<SearchCommunityActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<FuzzyRetrievalModelPresenter> mFuzzyRetrievalModelPresenterProvider) {
    return new SearchCommunityActivity_MembersInjector(
        supertypeInjector, mFuzzyRetrievalModelPresenterProvider);
  }
}
