/*
 * Implements CheckUserExistPresenterComponent without building any providers: initialize is empty
 * and inject runs a no-op members injector on the RegisterFragment, so the fragment's fields are
 * left as they were. The Builder still requires both CheckUserExistModule and
 * ApplicationComponent, and build throws if either is missing. Successful creation therefore
 * depends only on those two checks.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Module.CheckUserExistModule;
import com.jalmevik.jf.ui.fragment.RegisterFragment;

import dagger.internal.MembersInjectors;

public final class DaggerCheckUserExistPresenterComponent implements CheckUserExistPresenterComponent {
  private DaggerCheckUserExistPresenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(RegisterFragment registerFragment) {
    // The explicit type argument gives noOp the RegisterFragment type; a fresh no-op injector is
    // fetched on each call and sets nothing.
    MembersInjectors.<RegisterFragment>noOp().injectMembers(registerFragment);
  }

  /**
   * Empty because this component has no fields to set, though the constructor still calls it.
   */
  private void initialize(Builder builder) {}

  public static final class Builder {
    private CheckUserExistModule checkUserExistModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is checked before the application component, so when both are unset the message
     * names checkUserExistModule.
     */
    public CheckUserExistPresenterComponent build() {
      if (checkUserExistModule == null) {
        throw new IllegalStateException("checkUserExistModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerCheckUserExistPresenterComponent(this);
    }

    /**
     * Null throws NullPointerException and leaves the builder unchanged; otherwise the module is
     * stored and the builder returned for chaining.
     */
    public Builder checkUserExistModule(CheckUserExistModule checkUserExistModule) {
      if (checkUserExistModule == null) {
        throw new NullPointerException("checkUserExistModule");
      }
      this.checkUserExistModule = checkUserExistModule;
      return this;
    }

    /**
     * Follows the same null rule as the module setter.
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
