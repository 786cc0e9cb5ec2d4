/*
 * Sets the model field on an existing BusSiteLineStatusPresenter from the Provider given at
 * creation. The provider is queried once per injectMembers call, so each presenter receives what
 * the provider yields at that time.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusSiteLineStatusPresenter_MembersInjector implements MembersInjector<BusSiteLineStatusPresenter> {
  private final Provider<BusSiteLineStatusModel> busSiteLineStatusModelProvider;

  public BusSiteLineStatusPresenter_MembersInjector(Provider<BusSiteLineStatusModel> busSiteLineStatusModelProvider) {  
     this.busSiteLineStatusModelProvider = busSiteLineStatusModelProvider;
  }

  public static MembersInjector<BusSiteLineStatusPresenter> create(Provider<BusSiteLineStatusModel> busSiteLineStatusModelProvider) {
      return new BusSiteLineStatusPresenter_MembersInjector(busSiteLineStatusModelProvider);
  }

  @Override
  public void injectMembers(BusSiteLineStatusPresenter instance) {  
    // A null presenter is rejected here with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct access to the package-private field ties this class to the presenter's package.
    instance.busSiteLineStatusModel = busSiteLineStatusModelProvider.get();
  }
}
