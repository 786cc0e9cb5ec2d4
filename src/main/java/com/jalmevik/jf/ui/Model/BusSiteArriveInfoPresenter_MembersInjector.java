/*
 * Sets the model field of an already constructed BusSiteArriveInfoPresenter from the Provider held
 * here. Each injectMembers call asks the provider again, so the presenter gets whatever the
 * provider hands out at that moment. Callers create the presenter first and pass it in before any
 * request runs.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusSiteArriveInfoPresenter_MembersInjector implements MembersInjector<BusSiteArriveInfoPresenter> {
  private final Provider<BusSiteArriveInfoModel> busSiteArriveInfoModelProvider;

  public BusSiteArriveInfoPresenter_MembersInjector(Provider<BusSiteArriveInfoModel> busSiteArriveInfoModelProvider) {  
     this.busSiteArriveInfoModelProvider = busSiteArriveInfoModelProvider;
  }

  public static MembersInjector<BusSiteArriveInfoPresenter> create(Provider<BusSiteArriveInfoModel> busSiteArriveInfoModelProvider) {
      return new BusSiteArriveInfoPresenter_MembersInjector(busSiteArriveInfoModelProvider);
  }

  @Override
  public void injectMembers(BusSiteArriveInfoPresenter instance) {  
    // A null target fails here with a clear message rather than later on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-private field directly, which only works because this class sits in the
    // presenter's package.
    instance.busSiteArriveInfoModel = busSiteArriveInfoModelProvider.get();
  }
}
