/*
 * Creates a new UpdatePhotoPresenter on every get call by running its no-argument constructor and
 * then passing the instance to the stored members injector, which sets its model field.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class UpdatePhotoPresenter_Factory
    implements Factory<UpdatePhotoPresenter> {
  private final MembersInjector<UpdatePhotoPresenter> membersInjector;

  public UpdatePhotoPresenter_Factory(
      MembersInjector<UpdatePhotoPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public UpdatePhotoPresenter get() {
    UpdatePhotoPresenter instance = new UpdatePhotoPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UpdatePhotoPresenter> create(
      MembersInjector<UpdatePhotoPresenter> membersInjector) {
    return new UpdatePhotoPresenter_Factory(membersInjector);
  }
}
