/*
 * Fills a `CommunityPeopleActivity` in a fixed order: the `BaseActivity` injector runs first, then
 * `communityPresenter` is set from its provider, so every injection asks the provider for a
 * presenter. A null instance is rejected with `NullPointerException` before any field is touched.
 * `create` only wraps the constructor.
 */
package com.jalmevik.jf.ui.activity;

import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.ui.Model.CommunityPeoplePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityPeopleActivity_MembersInjector implements MembersInjector<CommunityPeopleActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<CommunityPeoplePresenter> communityPresenterProvider;

  public CommunityPeopleActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CommunityPeoplePresenter> communityPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.communityPresenterProvider = communityPresenterProvider;
  }

  @Override
  public void injectMembers(CommunityPeopleActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Running the supertype injector first lets any `BaseActivity` fields be set before this
    // class's own field.
    supertypeInjector.injectMembers(instance);
    instance.communityPresenter = communityPresenterProvider.get();
  }

  public static MembersInjector<CommunityPeopleActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CommunityPeoplePresenter> communityPresenterProvider) {
    return new CommunityPeopleActivity_MembersInjector(supertypeInjector, communityPresenterProvider);
  }
}
