/*
 * Injects MyCommunityActivity. BaseActivity's members go first through supertypeInjector, and then
 * the myCommunityPresenter field receives a value from its provider. The static create method
 * builds the same injector as the constructor.
 */
package com.jalmevik.jf.ui.activity;

import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.ui.Model.MyCommunityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCommunityActivity_MembersInjector implements MembersInjector<MyCommunityActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MyCommunityPresenter> myCommunityPresenterProvider;

  public MyCommunityActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MyCommunityPresenter> myCommunityPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.myCommunityPresenterProvider = myCommunityPresenterProvider;
  }

  @Override
  public void injectMembers(MyCommunityActivity instance) {
    // A null target is rejected with a NullPointerException before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The field has no access modifier, so it can be assigned from this class in the same package.
    // Each call asks the provider again.
    instance.myCommunityPresenter = myCommunityPresenterProvider.get();
  }

  public static MembersInjector<MyCommunityActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MyCommunityPresenter> myCommunityPresenterProvider) {
    return new MyCommunityActivity_MembersInjector(supertypeInjector, myCommunityPresenterProvider);
  }
}
