/*
 * Dagger wiring for two screens. The presenter provider is built over a members injector that
 * takes its model from GetLocationModel_Factory, and the activity members injector is built over
 * that provider. inject(LocationActivity) runs this chain, while inject(MainActivity) applies a
 * no-op injector. The Builder requires a GetLocationModule and an ApplicationComponent.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Model.GetLocationModel_Factory;
import com.jalmevik.jf.ui.Model.GetLocationPresenter;
import com.jalmevik.jf.ui.Model.GetLocationPresenter_Factory;
import com.jalmevik.jf.ui.Model.GetLocationPresenter_MembersInjector;
import com.jalmevik.jf.ui.Module.GetLocationModule;
import com.jalmevik.jf.ui.activity.LocationActivity;
import com.jalmevik.jf.ui.activity.LocationActivity_MembersInjector;
import com.jalmevik.jf.ui.activity.MainActivity;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * LocationActivity gets a new GetLocationPresenter (with its own model) at each inject;
 * MainActivity gets no field set.
 */
public final class DaggerGetLocationComponent implements GetLocationComponent {
  /**
   * The provider is assigned before locationActivityMembersInjector, which takes this field's
   * value when it is created.
   */
  private Provider<GetLocationPresenter> getLocationPresenterProvider;

  private MembersInjector<LocationActivity> locationActivityMembersInjector;

  /**
   * Private; reached only from Builder.build() after both values are checked.
   */
  private DaggerGetLocationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter provider fills the presenter's model before the activity injector hands it on.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getLocationPresenterProvider =
        GetLocationPresenter_Factory.create(
            GetLocationPresenter_MembersInjector.create(GetLocationModel_Factory.create()));

    // The no-op first argument sets nothing on the activity's supertypes.
    this.locationActivityMembersInjector =
        LocationActivity_MembersInjector.create(
            MembersInjectors.noOp(), getLocationPresenterProvider);
  }

  @Override
  public void inject(LocationActivity locationActivity) {
    // Repeat calls set the presenter field again from the provider.
    locationActivityMembersInjector.injectMembers(locationActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    MembersInjectors.<MainActivity>noOp().injectMembers(mainActivity);
  }

  public static final class Builder {
    private GetLocationModule getLocationModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Checks the module, then the application component, and throws IllegalStateException for the
     * first one missing.
     */
    public GetLocationComponent build() {
      if (getLocationModule == null) {
        throw new IllegalStateException("getLocationModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerGetLocationComponent(this);
    }

    /**
     * Null fails immediately with NullPointerException; the last module set is kept.
     */
    public Builder getLocationModule(GetLocationModule getLocationModule) {
      if (getLocationModule == null) {
        throw new NullPointerException("getLocationModule");
      }
      this.getLocationModule = getLocationModule;
      return this;
    }

    /**
     * Same null check; returns the builder.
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
