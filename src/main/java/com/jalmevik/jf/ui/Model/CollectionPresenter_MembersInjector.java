/*
 * Dagger members injector for CollectionPresenter. It keeps a Provider of CollectionModel and, on
 * each injectMembers call, writes one value taken from that provider into the presenter's
 * collectionModel field.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionPresenter_MembersInjector implements MembersInjector<CollectionPresenter> {
  private final Provider<CollectionModel> collectionModelProvider;

  public CollectionPresenter_MembersInjector(Provider<CollectionModel> collectionModelProvider) {
    this.collectionModelProvider = collectionModelProvider;
  }

  @Override
  public void injectMembers(CollectionPresenter instance) {
    // A null target fails at once with NullPointerException, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called once per injection, so two presenters share a model only if the
    // provider returns the same one.
    instance.collectionModel = collectionModelProvider.get();
  }

  public static MembersInjector<CollectionPresenter> create(Provider<CollectionModel> collectionModelProvider) {
    return new CollectionPresenter_MembersInjector(collectionModelProvider);
  }
}
