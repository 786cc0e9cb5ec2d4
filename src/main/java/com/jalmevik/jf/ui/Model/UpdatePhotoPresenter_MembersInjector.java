/*
 * Sets the mUpdatePhotoModel field on an existing UpdatePhotoPresenter from the provider given at
 * creation. UpdatePhotoPresenter_Factory calls this right after it constructs a presenter.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdatePhotoPresenter_MembersInjector
    implements MembersInjector<UpdatePhotoPresenter> {
  private final Provider<UpdatePhotoModel> mUpdatePhotoModelProvider;

  public UpdatePhotoPresenter_MembersInjector(
      Provider<UpdatePhotoModel> mUpdatePhotoModelProvider) {
    this.mUpdatePhotoModelProvider = mUpdatePhotoModelProvider;
  }

  @Override
  public void injectMembers(UpdatePhotoPresenter instance) {
    // This check rejects a null target with an explicit message before any field access.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on each injection, so its binding decides whether presenters share a
    // model.
    instance.mUpdatePhotoModel = mUpdatePhotoModelProvider.get();
  }

  public static MembersInjector<UpdatePhotoPresenter> create(
      Provider<UpdatePhotoModel> mUpdatePhotoModelProvider) {
    return new UpdatePhotoPresenter_MembersInjector(mUpdatePhotoModelProvider);
  }
}
