/*
 * Sets the model field on an existing CheckUserExistPresenter from the Provider given at creation.
 * Each injectMembers call asks the provider again instead of reusing an earlier model.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckUserExistPresenter_MembersInjector implements MembersInjector<CheckUserExistPresenter> {
  private final Provider<CheckUserExistModel> mCheckUserExistModelProvider;

  public CheckUserExistPresenter_MembersInjector(Provider<CheckUserExistModel> mCheckUserExistModelProvider) {  
     this.mCheckUserExistModelProvider = mCheckUserExistModelProvider;
  }

  public static MembersInjector<CheckUserExistPresenter> create(Provider<CheckUserExistModel> mCheckUserExistModelProvider) {
      return new CheckUserExistPresenter_MembersInjector(mCheckUserExistModelProvider);
  }

  @Override
  public void injectMembers(CheckUserExistPresenter instance) {  
    // A null presenter fails here with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The target field is package-private, so this class must stay in the presenter's package.
    instance.mCheckUserExistModel = mCheckUserExistModelProvider.get();
  }
}
