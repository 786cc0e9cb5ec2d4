/*
 * Builds presenters in two steps: the no-argument constructor, then the members injector, which
 * fills the model field. Each get() returns a new presenter, so no instance is shared.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BusSiteInfoPresenter_Factory implements Factory<BusSiteInfoPresenter> {
  private final MembersInjector<BusSiteInfoPresenter> membersInjector;

  public BusSiteInfoPresenter_Factory(MembersInjector<BusSiteInfoPresenter> membersInjector) {  
    this.membersInjector = membersInjector;
  }

  @Override 
  public BusSiteInfoPresenter get() {  
    // The order matters: injection needs an existing object, and returning before it would leave
    // the model field null.
    BusSiteInfoPresenter presenter = new BusSiteInfoPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<BusSiteInfoPresenter> create(MembersInjector<BusSiteInfoPresenter> membersInjector) {
    return new BusSiteInfoPresenter_Factory(membersInjector);
  }
}
