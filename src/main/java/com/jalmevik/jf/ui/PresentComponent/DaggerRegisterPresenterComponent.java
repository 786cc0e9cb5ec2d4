/*
 * Supplies the component for the register screens. A builder collects a RegisterModule and an
 * ApplicationComponent, and build() checks that both are present before creating the component.
 * After that, each inject call runs Dagger's no-op members injector, so a LocationActivity or
 * RegisterFragment passed in comes back unchanged. The constructor still calls initialize, which
 * sets up no state.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Module.RegisterModule;
import com.jalmevik.jf.ui.activity.LocationActivity;
import com.jalmevik.jf.ui.fragment.RegisterFragment;

import dagger.internal.MembersInjectors;

public final class DaggerRegisterPresenterComponent implements RegisterPresenterComponent {
    private DaggerRegisterPresenterComponent(Builder builder) {  initialize(builder);  }
    public static Builder builder() {    return new Builder();  }

    private void initialize(final Builder builder) {
    }

    @Override
    public void inject(LocationActivity locationActivity) {
        // MembersInjectors.noOp() injects nothing. The activity's fields keep whatever values they
        // already had, and the RegisterFragment overload below behaves the same way.
        MembersInjectors.<LocationActivity>noOp().injectMembers(locationActivity);
    }

    @Override
    public void inject(RegisterFragment registerFragment) {
        MembersInjectors.<RegisterFragment>noOp().injectMembers(registerFragment);
    }

    public static final class Builder {
    private RegisterModule registerModule;
    private ApplicationComponent applicationComponent;

    private Builder() {      }

    /**
     * Both setters must have been called first. The checks run in declaration order, so when
     * neither value is set the IllegalStateException names registerModule.
     */
    public RegisterPresenterComponent build() {
      if (registerModule == null) {
        throw new IllegalStateException("registerModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerRegisterPresenterComponent(this);
    }

    /**
     * A null argument fails at once with NullPointerException instead of at build(). Calling this
     * twice keeps the last module.
     */
    public Builder registerModule(RegisterModule registerModule) {
      if (registerModule == null) {
        throw new NullPointerException("registerModule");
      }
      this.registerModule = registerModule;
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
