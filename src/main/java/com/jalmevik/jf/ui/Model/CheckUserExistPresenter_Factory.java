/*
 * Creates each CheckUserExistPresenter with its no-argument constructor, then runs the members
 * injector to set the model field. A new presenter comes back on every get().
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CheckUserExistPresenter_Factory implements Factory<CheckUserExistPresenter> {
  private final MembersInjector<CheckUserExistPresenter> membersInjector;

  public CheckUserExistPresenter_Factory(MembersInjector<CheckUserExistPresenter> membersInjector) {  
    this.membersInjector = membersInjector;
  }

  @Override 
  public CheckUserExistPresenter get() {  
    // Injection must follow construction and precede return, or checkUserExist would use a null
    // model.
    CheckUserExistPresenter presenter = new CheckUserExistPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<CheckUserExistPresenter> create(MembersInjector<CheckUserExistPresenter> membersInjector) {
    return new CheckUserExistPresenter_Factory(membersInjector);
  }
}
