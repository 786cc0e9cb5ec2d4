/*
 * Implements BusSiteLineStatusPresenterComponent by building the same three presenter providers as
 * the other site-detail components and handing them to the SiteDetailActivity members injector.
 * Building is two-stage: the Builder gathers BusSiteLineStatusModule and ApplicationComponent, and
 * build rejects a missing one before the constructor calls initialize. Inside initialize each
 * presenter is wired as model factory, then members injector, then provider, and the activity
 * injector is created last. Inject only forwards to that activity injector.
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
import com.jalmevik.jf.ui.Module.BusSiteLineStatusModule;
import com.jalmevik.jf.ui.activity.SiteDetailActivity;
import com.jalmevik.jf.ui.activity.SiteDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerBusSiteLineStatusPresenterComponent implements BusSiteLineStatusPresenterComponent {
  private MembersInjector<BusSiteInfoPresenter> busSiteInfoPresenterMembersInjector;

  private Provider<BusSiteInfoPresenter> busSiteInfoPresenterProvider;

  private MembersInjector<BusSiteLineStatusPresenter> busSiteLineStatusPresenterMembersInjector;

  private Provider<BusSiteLineStatusPresenter> busSiteLineStatusPresenterProvider;

  private MembersInjector<BusSiteArriveInfoPresenter> busSiteArriveInfoPresenterMembersInjector;

  private Provider<BusSiteArriveInfoPresenter> busSiteArriveInfoPresenterProvider;

  private MembersInjector<SiteDetailActivity> siteDetailActivityMembersInjector;

  /**
   * Private constructor; initialize runs exactly once per component, here.
   */
  private DaggerBusSiteLineStatusPresenterComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new Builder each time, so separate builds never share builder state.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The model factory is the sole input to this members injector, and the provider two steps
    // later wraps the injector.
    this.busSiteInfoPresenterMembersInjector =
        BusSiteInfoPresenter_MembersInjector.create(BusSiteInfoModel_Factory.create());

    // Reads the injector field assigned above; it has to come second or the factory would receive
    // null.
    this.busSiteInfoPresenterProvider =
        BusSiteInfoPresenter_Factory.create(busSiteInfoPresenterMembersInjector);

    this.busSiteLineStatusPresenterMembersInjector =
        BusSiteLineStatusPresenter_MembersInjector.create(BusSiteLineStatusModel_Factory.create());

    this.busSiteLineStatusPresenterProvider =
        BusSiteLineStatusPresenter_Factory.create(busSiteLineStatusPresenterMembersInjector);

    // The arrive-info presenter is wired last of the three, but the order among the three pairs
    // does not matter because none reads another.
    this.busSiteArriveInfoPresenterMembersInjector =
        BusSiteArriveInfoPresenter_MembersInjector.create(
            BusSiteArriveInfoModel_Factory.create());

    this.busSiteArriveInfoPresenterProvider =
        BusSiteArriveInfoPresenter_Factory.create(busSiteArriveInfoPresenterMembersInjector);

    // Needs every provider field set, so it stays at the end; the no-op injector in first position
    // contributes no fields, and the providers are passed without a scoping wrapper.
    this.siteDetailActivityMembersInjector =
        SiteDetailActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            busSiteInfoPresenterProvider,
            busSiteLineStatusPresenterProvider,
            busSiteArriveInfoPresenterProvider);
  }

  @Override
  public void inject(SiteDetailActivity siteDetailActivity) {
    // Each call goes through the one activity injector, which is fixed after construction.
    siteDetailActivityMembersInjector.injectMembers(siteDetailActivity);
  }

  /**
   * Gathers the two values build requires; neither can be set to null.
   */
  public static final class Builder {
    private BusSiteLineStatusModule busSiteLineStatusModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing module is reported before a missing application component; either case throws
     * IllegalStateException instead of returning a component.
     */
    public BusSiteLineStatusPresenterComponent build() {
      if (busSiteLineStatusModule == null) {
        throw new IllegalStateException("busSiteLineStatusModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerBusSiteLineStatusPresenterComponent(this);
    }

    /**
     * Throws NullPointerException for null and leaves any earlier value in place; otherwise it
     * stores the module and returns this builder for chaining.
     */
    public Builder busSiteLineStatusModule(BusSiteLineStatusModule busSiteLineStatusModule) {
      if (busSiteLineStatusModule == null) {
        throw new NullPointerException("busSiteLineStatusModule");
      }
      this.busSiteLineStatusModule = busSiteLineStatusModule;
      return this;
    }

    /**
     * Same contract as the module setter, for the application component.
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
