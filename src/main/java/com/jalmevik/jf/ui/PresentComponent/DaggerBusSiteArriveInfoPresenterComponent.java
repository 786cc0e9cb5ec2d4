/*
 * Implements BusSiteArriveInfoPresenterComponent by wiring three presenters into
 * SiteDetailActivity. A caller gets a Builder, supplies both BusSiteArriveInfoModule and
 * ApplicationComponent, then calls build, whose constructor runs initialize once. For each
 * presenter, initialize creates a members injector fed by that presenter's model factory, then a
 * presenter provider built on that injector. The activity's members injector holds all three
 * providers, and inject passes the activity to it. All fields are assigned only inside initialize,
 * so the graph is fixed once build returns.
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
import com.jalmevik.jf.ui.Module.BusSiteArriveInfoModule;
import com.jalmevik.jf.ui.activity.SiteDetailActivity;
import com.jalmevik.jf.ui.activity.SiteDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerBusSiteArriveInfoPresenterComponent implements BusSiteArriveInfoPresenterComponent {
  private MembersInjector<BusSiteInfoPresenter> busSiteInfoPresenterMembersInjector;

  private Provider<BusSiteInfoPresenter> busSiteInfoPresenterProvider;

  private MembersInjector<BusSiteLineStatusPresenter> busSiteLineStatusPresenterMembersInjector;

  private Provider<BusSiteLineStatusPresenter> busSiteLineStatusPresenterProvider;

  private MembersInjector<BusSiteArriveInfoPresenter> busSiteArriveInfoPresenterMembersInjector;

  private Provider<BusSiteArriveInfoPresenter> busSiteArriveInfoPresenterProvider;

  private MembersInjector<SiteDetailActivity> siteDetailActivityMembersInjector;

  /**
   * Private, so an instance exists only after Builder.build has passed both of its null checks.
   */
  private DaggerBusSiteArriveInfoPresenterComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a new, empty Builder; its constructor is private, so this is the only way to
   * obtain one.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The model factory is given to the presenter's members injector, which supplies the model for
    // the presenter's injected members.
    this.busSiteInfoPresenterMembersInjector =
        BusSiteInfoPresenter_MembersInjector.create(BusSiteInfoModel_Factory.create());

    // Must follow the assignment above, because the factory takes the members injector as its
    // argument; in the reverse order it would receive null.
    this.busSiteInfoPresenterProvider =
        BusSiteInfoPresenter_Factory.create(busSiteInfoPresenterMembersInjector);

    this.busSiteLineStatusPresenterMembersInjector =
        BusSiteLineStatusPresenter_MembersInjector.create(BusSiteLineStatusModel_Factory.create());

    this.busSiteLineStatusPresenterProvider =
        BusSiteLineStatusPresenter_Factory.create(busSiteLineStatusPresenterMembersInjector);

    this.busSiteArriveInfoPresenterMembersInjector =
        BusSiteArriveInfoPresenter_MembersInjector.create(
            BusSiteArriveInfoModel_Factory.create());

    this.busSiteArriveInfoPresenterProvider =
        BusSiteArriveInfoPresenter_Factory.create(busSiteArriveInfoPresenterMembersInjector);

    // Comes last because it reads all three provider fields. The no-op injector passed first adds
    // no injection of its own, and no scoping wrapper is applied to the providers here.
    this.siteDetailActivityMembersInjector =
        SiteDetailActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            busSiteInfoPresenterProvider,
            busSiteLineStatusPresenterProvider,
            busSiteArriveInfoPresenterProvider);
  }

  @Override
  public void inject(SiteDetailActivity siteDetailActivity) {
    // Reuses the single activity injector built in initialize, so repeated calls, or calls for
    // different activities, share the same providers.
    siteDetailActivityMembersInjector.injectMembers(siteDetailActivity);
  }

  /**
   * Collects the two dependencies that build insists on before it creates a component.
   */
  public static final class Builder {
    private BusSiteArriveInfoModule busSiteArriveInfoModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is checked first, so when both are missing the message names the module; either
     * gap throws IllegalStateException and nothing is built.
     */
    public BusSiteArriveInfoPresenterComponent build() {
      if (busSiteArriveInfoModule == null) {
        throw new IllegalStateException("busSiteArriveInfoModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerBusSiteArriveInfoPresenterComponent(this);
    }

    /**
     * Rejects null immediately with a NullPointerException named after the argument; a second call
     * replaces the earlier module, and the same builder is returned for chaining.
     */
    public Builder busSiteArriveInfoModule(BusSiteArriveInfoModule busSiteArriveInfoModule) {
      if (busSiteArriveInfoModule == null) {
        throw new NullPointerException("busSiteArriveInfoModule");
      }
      this.busSiteArriveInfoModule = busSiteArriveInfoModule;
      return this;
    }

    /**
     * Same null rule as the module setter; the last non-null value passed is the one kept.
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
