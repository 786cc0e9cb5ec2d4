/*
 * Implements BusSiteLineInfoPresenterComponent with the same three-presenter graph used for the
 * arrive-info component. The constructor runs initialize once, and the resulting activity injector
 * serves every inject call. Each presenter provider is built from a members injector, and each
 * members injector is built from a model factory. The finished providers go to the
 * SiteDetailActivity members injector. A Builder must receive both BusSiteLineInfoModule and
 * ApplicationComponent before build will produce a component.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Model.BusSiteArriveInfoModel_Factory;
import com.jalmevik.jf.ui.Model.BusSiteArriveInfoPresenter;
import com.jalmevik.jf.ui.Model.BusSiteArriveInfoPresenter_Factory;
import com.jalmevik.jf.ui.Model.BusSiteArriveInfoPresenter_MembersInjector;
import com.jalmevik.jf.ui.Model.BusSiteInfoModel_Factory;
import com.jalmevik.jf.ui.Model.BusSiteInfoPresenter;
import com.jalmevik.jf.ui.Model.BusSiteInfoPresenter_Factory;
import com.jalmevik.jf.ui.Model.BusSiteInfoPresenter_MembersInjector;
import com.jalmevik.jf.ui.Model.BusSiteLineStatusModel_Factory;
import com.jalmevik.jf.ui.Model.BusSiteLineStatusPresenter;
import com.jalmevik.jf.ui.Model.BusSiteLineStatusPresenter_Factory;
import com.jalmevik.jf.ui.Model.BusSiteLineStatusPresenter_MembersInjector;
import com.jalmevik.jf.ui.Module.BusSiteLineInfoModule;
import com.jalmevik.jf.ui.activity.SiteDetailActivity;
import com.jalmevik.jf.ui.activity.SiteDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerBusSiteLineInfoPresenterComponent implements BusSiteLineInfoPresenterComponent {
  private MembersInjector<BusSiteInfoPresenter> busSiteInfoPresenterMembersInjector;

  private Provider<BusSiteInfoPresenter> busSiteInfoPresenterProvider;

  private MembersInjector<BusSiteLineStatusPresenter> busSiteLineStatusPresenterMembersInjector;

  private Provider<BusSiteLineStatusPresenter> busSiteLineStatusPresenterProvider;

  private MembersInjector<BusSiteArriveInfoPresenter> busSiteArriveInfoPresenterMembersInjector;

  private Provider<BusSiteArriveInfoPresenter> busSiteArriveInfoPresenterProvider;

  private MembersInjector<SiteDetailActivity> siteDetailActivityMembersInjector;

  /**
   * Reachable only through Builder.build, so both required dependencies have been checked before
   * initialize runs.
   */
  private DaggerBusSiteLineInfoPresenterComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Creates a fresh Builder with both fields null; each field must then be set through its own
   * setter.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The first step of each pair: the model factory feeds the presenter's members injector, which
    // the provider on the next assignment needs.
    this.busSiteInfoPresenterMembersInjector =
        BusSiteInfoPresenter_MembersInjector.create(BusSiteInfoModel_Factory.create());

    // This provider depends on the injector assigned just above, so the two assignments cannot
    // swap without the factory getting null.
    this.busSiteInfoPresenterProvider =
        BusSiteInfoPresenter_Factory.create(busSiteInfoPresenterMembersInjector);

    this.busSiteLineStatusPresenterMembersInjector =
        BusSiteLineStatusPresenter_MembersInjector.create(BusSiteLineStatusModel_Factory.create());

    this.busSiteLineStatusPresenterProvider =
        BusSiteLineStatusPresenter_Factory.create(busSiteLineStatusPresenterMembersInjector);

    // The arrive-info pair follows the same injector-then-provider order as the two pairs before
    // it.
    this.busSiteArriveInfoPresenterMembersInjector =
        BusSiteArriveInfoPresenter_MembersInjector.create(
            BusSiteArriveInfoModel_Factory.create());

    this.busSiteArriveInfoPresenterProvider =
        BusSiteArriveInfoPresenter_Factory.create(busSiteArriveInfoPresenterMembersInjector);

    // Built after all three providers exist, since it captures each of them; the leading no-op
    // injector adds nothing, so only the three presenter fields are filled.
    this.siteDetailActivityMembersInjector =
        SiteDetailActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            busSiteInfoPresenterProvider,
            busSiteLineStatusPresenterProvider,
            busSiteArriveInfoPresenterProvider);
  }

  @Override
  public void inject(SiteDetailActivity siteDetailActivity) {
    // Delegates to the injector from initialize; every call uses the same set of providers.
    siteDetailActivityMembersInjector.injectMembers(siteDetailActivity);
  }

  /**
   * Holds the module and application component until build checks that both are present.
   */
  public static final class Builder {
    private BusSiteLineInfoModule busSiteLineInfoModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks are ordered module first, then application component; if neither is set, the
     * IllegalStateException names busSiteLineInfoModule.
     */
    public BusSiteLineInfoPresenterComponent build() {
      if (busSiteLineInfoModule == null) {
        throw new IllegalStateException("busSiteLineInfoModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerBusSiteLineInfoPresenterComponent(this);
    }

    /**
     * A null argument throws NullPointerException at once, before the field is touched, so an
     * earlier valid module survives a failed call.
     */
    public Builder busSiteLineInfoModule(BusSiteLineInfoModule busSiteLineInfoModule) {
      if (busSiteLineInfoModule == null) {
        throw new NullPointerException("busSiteLineInfoModule");
      }
      this.busSiteLineInfoModule = busSiteLineInfoModule;
      return this;
    }

    /**
     * Follows the same rule: null throws NullPointerException, otherwise the value is stored and
     * this builder is returned.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
