/*
 * Implements BusStationSearchLinePresenterComponent with a single presenter chain. The Builder
 * needs BusStationSearchLineModule and ApplicationComponent before build creates the component.
 * Initialize then wires the model factory into the presenter's members injector, wraps that
 * injector in a presenter provider, and gives the provider to the BusStationSearchLineActivity
 * members injector. Inject forwards the activity to that last injector.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Model.BusStationSearchLineModel_Factory;
import com.jalmevik.jf.ui.Model.BusStationSearchLinePresenter;
import com.jalmevik.jf.ui.Model.BusStationSearchLinePresenter_Factory;
import com.jalmevik.jf.ui.Model.BusStationSearchLinePresenter_MembersInjector;
import com.jalmevik.jf.ui.Module.BusStationSearchLineModule;
import com.jalmevik.jf.ui.activity.BusStationSearchLineActivity;
import com.jalmevik.jf.ui.activity.BusStationSearchLineActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerBusStationSearchLinePresenterComponent implements BusStationSearchLinePresenterComponent {
  private MembersInjector<BusStationSearchLinePresenter> busStationSearchLinePresenterMembersInjector;

  private Provider<BusStationSearchLinePresenter> busStationSearchLinePresenterProvider;

  private MembersInjector<BusStationSearchLineActivity> busStationSearchLineActivityMembersInjector;

  /**
   * Reached only from Builder.build, after both dependencies have passed the null checks.
   */
  private DaggerBusStationSearchLinePresenterComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call yields an empty Builder; its private constructor makes this the only entry point.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The model factory becomes the dependency of the presenter's members injector, the first link
    // in the chain.
    this.busStationSearchLinePresenterMembersInjector =
        BusStationSearchLinePresenter_MembersInjector.create(
            BusStationSearchLineModel_Factory.create());

    // Uses the injector assigned above, so it must come after it; swapping the two would hand the
    // factory null.
    this.busStationSearchLinePresenterProvider =
        BusStationSearchLinePresenter_Factory.create(busStationSearchLinePresenterMembersInjector);

    // Created last because it needs the provider above; the no-op injector passed first adds
    // nothing, so only the presenter field is filled, and the provider is passed without a scoping
    // wrapper.
    this.busStationSearchLineActivityMembersInjector =
        BusStationSearchLineActivity_MembersInjector.create(
            MembersInjectors.noOp(), busStationSearchLinePresenterProvider);
  }

  @Override
  public void inject(BusStationSearchLineActivity busStationSearchLineActivity) {
    // Always uses the single injector built in initialize, for every activity passed in.
    busStationSearchLineActivityMembersInjector.injectMembers(busStationSearchLineActivity);
  }

  /**
   * Stores the two dependencies until build confirms both are present.
   */
  public static final class Builder {
    private BusStationSearchLineModule busStationSearchLineModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module check runs first, so if both are unset the exception names
     * busStationSearchLineModule.
     */
    public BusStationSearchLinePresenterComponent build() {
      if (busStationSearchLineModule == null) {
        throw new IllegalStateException(
            "busStationSearchLineModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerBusStationSearchLinePresenterComponent(this);
    }

    /**
     * Null throws NullPointerException without changing the builder; a non-null module replaces
     * any earlier one and this builder is returned.
     */
    public Builder busStationSearchLineModule(BusStationSearchLineModule busStationSearchLineModule) {
      if (busStationSearchLineModule == null) {
        throw new NullPointerException("busStationSearchLineModule");
      }
      this.busStationSearchLineModule = busStationSearchLineModule;
      return this;
    }

    /**
     * Same rule as the module setter: null throws, otherwise the value is kept and the builder
     * returned.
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
