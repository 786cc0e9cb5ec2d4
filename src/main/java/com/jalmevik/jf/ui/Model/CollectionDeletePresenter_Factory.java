/*
 * Dagger factory that builds a CollectionDeletePresenter and then fills its injected fields
 * through the MembersInjector it was created with.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CollectionDeletePresenter_Factory implements Factory<CollectionDeletePresenter> {
  private final MembersInjector<CollectionDeletePresenter> membersInjector;

  public CollectionDeletePresenter_Factory(
      MembersInjector<CollectionDeletePresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public CollectionDeletePresenter get() {
    CollectionDeletePresenter instance = new CollectionDeletePresenter();
    // The model arrives as a field, not a constructor argument, so without this step
    // collectionDeleteModel stays null and the first request throws.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CollectionDeletePresenter> create(
      MembersInjector<CollectionDeletePresenter> membersInjector) {
    return new CollectionDeletePresenter_Factory(membersInjector);
  }
}
