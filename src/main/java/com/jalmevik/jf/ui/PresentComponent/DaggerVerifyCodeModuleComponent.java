/*
 * Implements VerifyCodeModuleComponent with no bindings. The Builder still requires a
 * VerifyCodeModule and an ApplicationComponent before build succeeds, but initialize assigns
 * nothing, and injecting a RegisterFragment goes through a no-op injector that leaves it
 * unchanged.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Module.VerifyCodeModule;
import com.jalmevik.jf.ui.fragment.RegisterFragment;

import dagger.internal.MembersInjectors;

public final class DaggerVerifyCodeModuleComponent implements VerifyCodeModuleComponent {

  private DaggerVerifyCodeModuleComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {}

  @Override
  public void inject(RegisterFragment registerFragment) {
    MembersInjectors.noOp().injectMembers(registerFragment);
  }

  public static final class Builder {
    private VerifyCodeModule verifyCodeModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is checked first, so when neither value was set, the exception names
     * verifyCodeModule.
     */
    public VerifyCodeModuleComponent build() {
      if (verifyCodeModule == null) {
        throw new IllegalStateException("verifyCodeModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerVerifyCodeModuleComponent(this);
    }

    /**
     * A null argument fails here with NullPointerException, and build's null check only catches a
     * setter that was never called. Returning this allows chained calls.
     */
    public Builder verifyCodeModule(VerifyCodeModule verifyCodeModule) {
      if (verifyCodeModule == null) {
        throw new NullPointerException("verifyCodeModule");
      }
      this.verifyCodeModule = verifyCodeModule;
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
