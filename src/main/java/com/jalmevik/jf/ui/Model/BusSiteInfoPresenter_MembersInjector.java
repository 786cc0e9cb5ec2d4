/*
 * Fills the model field of an already built BusSiteInfoPresenter from a Provider, asking the
 * provider again on every injection.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusSiteInfoPresenter_MembersInjector implements MembersInjector<BusSiteInfoPresenter> {
  private final Provider<BusSiteInfoModel> busSiteInfoModelProvider;

  public BusSiteInfoPresenter_MembersInjector(Provider<BusSiteInfoModel> busSiteInfoModelProvider) {  
     this.busSiteInfoModelProvider = busSiteInfoModelProvider;
  }

  public static MembersInjector<BusSiteInfoPresenter> create(Provider<BusSiteInfoModel> busSiteInfoModelProvider) {
      return new BusSiteInfoPresenter_MembersInjector(busSiteInfoModelProvider);
  }

  @Override
  public void injectMembers(BusSiteInfoPresenter instance) {  
    // Null input fails at once with a message naming the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the package-private field directly, which is why this class shares the presenter's
    // package.
    instance.busSiteInfoModel = busSiteInfoModelProvider.get();
  }
}
