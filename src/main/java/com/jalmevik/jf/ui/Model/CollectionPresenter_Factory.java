/*
 * Dagger factory for CollectionPresenter. Each get() builds a new presenter with the no-argument
 * constructor, then passes it to the supplied MembersInjector, so every caller receives a separate
 * instance with its fields filled.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CollectionPresenter_Factory implements Factory<CollectionPresenter> {
  private final MembersInjector<CollectionPresenter> membersInjector;

  public CollectionPresenter_Factory(MembersInjector<CollectionPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public CollectionPresenter get() {
    CollectionPresenter presenter = new CollectionPresenter();
    // Fields such as collectionModel are set only here, after the constructor has already
    // returned.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<CollectionPresenter> create(MembersInjector<CollectionPresenter> membersInjector) {
    return new CollectionPresenter_Factory(membersInjector);
  }
}
