/*
 * Injects a PersonalInformationActivity: it rejects a null instance with a NullPointerException,
 * runs the BaseActivity injector first, and then sets the presenter field from its provider.
 */
package com.jalmevik.jf.ui.mine.activity;

import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.ui.Model.UpdatePhotoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalInformationActivity_MembersInjector implements MembersInjector<PersonalInformationActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<UpdatePhotoPresenter> mPhotoPresenterProvider;

  public PersonalInformationActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UpdatePhotoPresenter> mPhotoPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPhotoPresenterProvider = mPhotoPresenterProvider;
  }

  @Override
  public void injectMembers(PersonalInformationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get is called on each injection, so the field receives whatever the provider returns at that
    // moment.
    instance.mPhotoPresenter = mPhotoPresenterProvider.get();
  }

  public static MembersInjector<PersonalInformationActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UpdatePhotoPresenter> mPhotoPresenterProvider) {
    return new PersonalInformationActivity_MembersInjector(supertypeInjector, mPhotoPresenterProvider);
  }
}
