/*
 * Sets SiteDetailActivity's three presenter fields for Dagger. injectMembers first runs
 * BaseActivity's injector and then takes one instance from each provider. Whether that instance is
 * new or shared depends on how each provider is bound. create is the static factory used to build
 * this injector.
 */
package com.jalmevik.jf.ui.activity;

import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.ui.Model.BusSiteArriveInfoPresenter;
import com.jalmevik.jf.ui.Model.BusSiteInfoPresenter;
import com.jalmevik.jf.ui.Model.BusSiteLineStatusPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SiteDetailActivity_MembersInjector implements MembersInjector<SiteDetailActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<BusSiteInfoPresenter> busSiteInfoPresenterProvider;

  private final Provider<BusSiteLineStatusPresenter> busSiteLineStatusPresenterProvider;

  private final Provider<BusSiteArriveInfoPresenter> busSiteArriveInfoPresenterProvider;

  public SiteDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<BusSiteInfoPresenter> busSiteInfoPresenterProvider,
      Provider<BusSiteLineStatusPresenter> busSiteLineStatusPresenterProvider,
      Provider<BusSiteArriveInfoPresenter> busSiteArriveInfoPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.busSiteInfoPresenterProvider = busSiteInfoPresenterProvider;
    this.busSiteLineStatusPresenterProvider = busSiteLineStatusPresenterProvider;
    this.busSiteArriveInfoPresenterProvider = busSiteArriveInfoPresenterProvider;
  }

  @Override
  public void injectMembers(SiteDetailActivity instance) {
    // A null target fails at once with a clear message instead of later at a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype is injected first, so the base class's fields are set before the subclass's.
    supertypeInjector.injectMembers(instance);
    // Each get call takes its value from that provider's binding; nothing here caches it.
    instance.busSiteInfoPresenter = busSiteInfoPresenterProvider.get();
    instance.busSiteLineStatusPresenter = busSiteLineStatusPresenterProvider.get();
    instance.busSiteArriveInfoPresenter = busSiteArriveInfoPresenterProvider.get();
  }

  public static MembersInjector<SiteDetailActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<BusSiteInfoPresenter> busSiteInfoPresenterProvider,
      Provider<BusSiteLineStatusPresenter> busSiteLineStatusPresenterProvider,
      Provider<BusSiteArriveInfoPresenter> busSiteArriveInfoPresenterProvider) {
    return new SiteDetailActivity_MembersInjector(
        supertypeInjector,
        busSiteInfoPresenterProvider,
        busSiteLineStatusPresenterProvider,
        busSiteArriveInfoPresenterProvider);
  }
}
