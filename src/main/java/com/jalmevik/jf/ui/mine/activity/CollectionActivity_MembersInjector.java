/*
 * Fills CollectionActivity's two @Inject presenter fields for Dagger. injectMembers first runs the
 * BaseActivity injector and then takes one instance from each presenter provider. create is a
 * static factory that takes the same three dependencies as the constructor.
 */
package com.jalmevik.jf.ui.mine.activity;

import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.ui.Model.CollectionDeletePresenter;
import com.jalmevik.jf.ui.Model.CollectionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionActivity_MembersInjector implements MembersInjector<CollectionActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<CollectionPresenter> collectionPresenterProvider;
  private final Provider<CollectionDeletePresenter> collectionDeletePresenterProvider;

  public CollectionActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CollectionPresenter> collectionPresenterProvider,
      Provider<CollectionDeletePresenter> collectionDeletePresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.collectionPresenterProvider = collectionPresenterProvider;
    this.collectionDeletePresenterProvider = collectionDeletePresenterProvider;
  }

  @Override
  public void injectMembers(CollectionActivity instance) {
    // A null target is rejected with NullPointerException before any provider or the supertype
    // injector is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields declared on BaseActivity are injected before this class's own fields.
    supertypeInjector.injectMembers(instance);
    // Each injection calls the provider again, so whether the presenter instance is shared depends
    // on how the provider is scoped.
    instance.collectionPresenter = collectionPresenterProvider.get();
    instance.collectionDeletePresenter = collectionDeletePresenterProvider.get();
  }

  public static MembersInjector<CollectionActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CollectionPresenter> collectionPresenterProvider,
      Provider<CollectionDeletePresenter> collectionDeletePresenterProvider) {
    return new CollectionActivity_MembersInjector(supertypeInjector, collectionPresenterProvider, collectionDeletePresenterProvider);
  }
}
