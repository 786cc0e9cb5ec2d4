/*
 * Creates each BusSiteLineStatusPresenter by calling its no-argument constructor and then running
 * the members injector to set the model field. A new presenter is returned on every get(), never a
 * cached one.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BusSiteLineStatusPresenter_Factory implements Factory<BusSiteLineStatusPresenter> {
  private final MembersInjector<BusSiteLineStatusPresenter> membersInjector;

  public BusSiteLineStatusPresenter_Factory(MembersInjector<BusSiteLineStatusPresenter> membersInjector) {  
    this.membersInjector = membersInjector;
  }

  @Override 
  public BusSiteLineStatusPresenter get() {  
    // Construction must come before injection, and injection before return, or callers would get a
    // presenter whose model is null.
    BusSiteLineStatusPresenter presenter = new BusSiteLineStatusPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<BusSiteLineStatusPresenter> create(MembersInjector<BusSiteLineStatusPresenter> membersInjector) {
    return new BusSiteLineStatusPresenter_Factory(membersInjector);
  }
}
