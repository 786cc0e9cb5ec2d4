/*
 * Fills NationalHealthActivity's injected fields for Dagger: injectMembers first lets the
 * BaseActivity injector fill inherited members, then sets homePresenter from its provider, and
 * create builds the injector from those two collaborators.
 */
package com.jalmevik.jf.ui.activity;

import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.ui.Model.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NationalHealthActivity_MembersInjector implements MembersInjector<NationalHealthActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<HomePresenter> homePresenterProvider;

  public NationalHealthActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<HomePresenter> homePresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.homePresenterProvider = homePresenterProvider;
  }

  @Override
  public void injectMembers(NationalHealthActivity instance) {
    // A null target is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Whether each get returns a new presenter or a shared one depends on how the provider is
    // scoped.
    instance.homePresenter = homePresenterProvider.get();
  }

  public static MembersInjector<NationalHealthActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<HomePresenter> homePresenterProvider) {
    return new NationalHealthActivity_MembersInjector(
        supertypeInjector, homePresenterProvider);
  }
}
