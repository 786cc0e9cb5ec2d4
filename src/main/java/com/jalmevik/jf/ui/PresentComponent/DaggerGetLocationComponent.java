package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Module.GetLocationModule;
import com.jalmevik.jf.ui.activity.LocationActivity;
import com.jalmevik.jf.ui.activity.MainActivity;

import dagger.internal.MembersInjectors;

/**
 * Both inject methods apply the no-op injector, so neither LocationActivity nor MainActivity gets
 * any field set.
 */
public final class DaggerGetLocationComponent implements GetLocationComponent {
  private DaggerGetLocationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * No providers or injectors exist to create here.
   */
  private void initialize(final Builder builder) {

  }

  @Override
  public void inject(LocationActivity locationActivity) {
    MembersInjectors.<LocationActivity>noOp().injectMembers(locationActivity);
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
     * Both getLocationModule and applicationComponent must be set, or IllegalStateException is
     * thrown.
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
     * A null argument is rejected with NullPointerException before it is stored.
     */
    public Builder getLocationModule(GetLocationModule getLocationModule) {
      if (getLocationModule == null) {
        throw new NullPointerException("getLocationModule");
      }
      this.getLocationModule = getLocationModule;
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
