/*
 * Fills the presenter fields of ConvenientGovernmentActivity, NationalHealthActivity,
 * WisdomPropertyActivity and HomeCareActivity through Dagger members injectors, and accepts three
 * more activities that get nothing injected. Setup is a chain: Builder collects a HomeModule and
 * an ApplicationComponent, and build() validates them and calls the private constructor.
 * initialize then creates the HomePresenter and HomeHotPresenter providers, followed by the
 * activity injectors that take them. After that, each inject call is a single use of a stored
 * injector; nothing is rebuilt per call.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Model.HomeHotModel_Factory;
import com.jalmevik.jf.ui.Model.HomeHotPresenter;
import com.jalmevik.jf.ui.Model.HomeHotPresenter_Factory;
import com.jalmevik.jf.ui.Model.HomeHotPresenter_MembersInjector;
import com.jalmevik.jf.ui.Model.HomeModel_Factory;
import com.jalmevik.jf.ui.Model.HomePresenter;
import com.jalmevik.jf.ui.Model.HomePresenter_Factory;
import com.jalmevik.jf.ui.Model.HomePresenter_MembersInjector;
import com.jalmevik.jf.ui.Module.HomeModule;
import com.jalmevik.jf.ui.activity.ConvenienceQueryActivity;
import com.jalmevik.jf.ui.activity.ConvenientGovernmentActivity;
import com.jalmevik.jf.ui.activity.ConvenientGovernmentActivity_MembersInjector;
import com.jalmevik.jf.ui.activity.HomeCareActivity;
import com.jalmevik.jf.ui.activity.HomeCareActivity_MembersInjector;
import com.jalmevik.jf.ui.activity.JFMassesActivity;
import com.jalmevik.jf.ui.activity.LifePaymentActivity;
import com.jalmevik.jf.ui.activity.NationalHealthActivity;
import com.jalmevik.jf.ui.activity.NationalHealthActivity_MembersInjector;
import com.jalmevik.jf.ui.activity.WisdomPropertyActivity;
import com.jalmevik.jf.ui.activity.WisdomPropertyActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerHomePresenterComponent implements HomePresenterComponent {
  /**
   * One provider feeds all four activity injectors, so its setup is the common dependency of every
   * non-trivial inject call here.
   */
  private Provider<HomePresenter> homePresenterProvider;

  private MembersInjector<HomePresenter> homePresenterMembersInjector;

  private MembersInjector<ConvenientGovernmentActivity> convenientGovernmentActivityMembersInjector;

  private MembersInjector<NationalHealthActivity> nationalHealthActivityMembersInjector;

  /**
   * Needed only by the WisdomProperty and HomeCare injectors.
   */
  private Provider<HomeHotPresenter> homeHotPresenterProvider;

  private MembersInjector<HomeHotPresenter> homeHotPresenterMembersInjector;

  private MembersInjector<WisdomPropertyActivity> wisdomPropertyActivityMembersInjector;

  private MembersInjector<HomeCareActivity> homeCareActivityMembersInjector;

  /**
   * Reachable only through Builder.build(), so initialize always runs with both inputs already
   * checked.
   */
  private DaggerHomePresenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creation order follows dependencies: model factories feed presenter injectors, those feed
   * presenter factories, and the factories feed activity injectors. Each line reads fields set by
   * earlier lines, so swapping two of them would give a create call a null.
   */
  private void initialize(final Builder builder) {

    this.homePresenterMembersInjector =
        HomePresenter_MembersInjector.create(HomeModel_Factory.create());

    this.homePresenterProvider = HomePresenter_Factory.create(homePresenterMembersInjector);

    this.convenientGovernmentActivityMembersInjector =
        ConvenientGovernmentActivity_MembersInjector.create(
            MembersInjectors.noOp(), homePresenterProvider);

    this.nationalHealthActivityMembersInjector =
        NationalHealthActivity_MembersInjector.create(
            MembersInjectors.noOp(), homePresenterProvider);

    // Built after the two HomePresenter-only injectors but before the WisdomProperty injector, the
    // first one that needs it.
    this.homeHotPresenterMembersInjector =
        HomeHotPresenter_MembersInjector.create(HomeHotModel_Factory.create());

    this.homeHotPresenterProvider = HomeHotPresenter_Factory.create(homeHotPresenterMembersInjector);

    // The no-op first argument contributes nothing. The two providers follow in HomePresenter,
    // HomeHotPresenter order, the same as for HomeCareActivity below.
    this.wisdomPropertyActivityMembersInjector =
        WisdomPropertyActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            homePresenterProvider,
            homeHotPresenterProvider);

    this.homeCareActivityMembersInjector =
        HomeCareActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            homePresenterProvider,
            homeHotPresenterProvider);
  }

  @Override
  public void inject(ConvenientGovernmentActivity activity) {
    convenientGovernmentActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(LifePaymentActivity activity) {
    MembersInjectors.<LifePaymentActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(NationalHealthActivity activity) {
    nationalHealthActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ConvenienceQueryActivity activity) {
    // No injector is kept for ConvenienceQueryActivity; the no-op call returns without touching
    // it, as for LifePaymentActivity and JFMassesActivity.
    MembersInjectors.<ConvenienceQueryActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(JFMassesActivity activity) {
    MembersInjectors.<JFMassesActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(WisdomPropertyActivity activity) {
    wisdomPropertyActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(HomeCareActivity activity) {
    homeCareActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private HomeModule homeModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Reports only the first missing input, homeModule before applicationComponent. Because the
     * fields persist, repeated calls each produce a separate component.
     */
    public HomePresenterComponent build() {
      if (homeModule == null) {
        throw new IllegalStateException("homeModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerHomePresenterComponent(this);
    }

    /**
     * Null is refused here rather than stored, so build() can treat null as never set. Returning
     * this allows builder().homeModule(m).applicationComponent(c).build().
     */
    public Builder homeModule(HomeModule homeModule) {
      if (homeModule == null) {
        throw new NullPointerException("homeModule");
      }
      this.homeModule = homeModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
