/*
 * Dagger member injector that sets a CollectionDeletePresenter's collectionDeleteModel field from
 * a Provider, failing fast on a null target.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionDeletePresenter_MembersInjector implements MembersInjector<CollectionDeletePresenter> {
  private final Provider<CollectionDeleteModel> collectionDeleteModelProvider;

  public CollectionDeletePresenter_MembersInjector(Provider<CollectionDeleteModel> collectionDeleteModelProvider) {  
    this.collectionDeleteModelProvider = collectionDeleteModelProvider;
  }

  @Override
  public void injectMembers(CollectionDeletePresenter instance) {  
    // A null instance fails here with a clear message instead of on the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    // The provider is asked once for each injection, so each presenter gets whatever that provider
    // returns at that moment.
    instance.collectionDeleteModel = collectionDeleteModelProvider.get();  
  }

  public static MembersInjector<CollectionDeletePresenter> create(Provider<CollectionDeleteModel> collectionDeleteModelProvider) {  
      return new CollectionDeletePresenter_MembersInjector(collectionDeleteModelProvider);
  }
}
