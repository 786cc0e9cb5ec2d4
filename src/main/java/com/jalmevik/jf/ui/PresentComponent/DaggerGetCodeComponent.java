/*
 * Satisfies its component interface without wiring anything. initialize has no steps, and both
 * inject methods apply a no-op injector, so neither RegisterFragment nor RetrievePasswordActivity
 * gets any field set. The Builder still requires a GetCodeModule and an ApplicationComponent
 * before build() returns.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Module.GetCodeModule;
import com.jalmevik.jf.ui.activity.RetrievePasswordActivity;
import com.jalmevik.jf.ui.fragment.RegisterFragment;

import dagger.internal.MembersInjectors;

public final class DaggerGetCodeComponent implements GetCodeComponent {
  private DaggerGetCodeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Empty: this component holds no providers or injectors to prepare.
   */
  private void initialize(final Builder builder) {

  }

  @Override
  public void inject(RegisterFragment registerFragment) {
    // Leaves the fragment's fields unchanged.
    MembersInjectors.<RegisterFragment>noOp().injectMembers(registerFragment);
  }

  @Override
  public void inject(RetrievePasswordActivity retrievePasswordActivity) {
    // Leaves the activity's fields unchanged.
    MembersInjectors.<RetrievePasswordActivity>noOp().injectMembers(retrievePasswordActivity);
  }

  public static final class Builder {
    private GetCodeModule getCodeModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException when either value is unset, checking the module first.
     */
    public GetCodeComponent build() {
      if (getCodeModule == null) {
        throw new IllegalStateException("getCodeModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerGetCodeComponent(this);
    }

    /**
     * Rejects null with NullPointerException; a later call replaces the stored module.
     */
    public Builder getCodeModule(GetCodeModule getCodeModule) {
      if (getCodeModule == null) {
        throw new NullPointerException("getCodeModule");
      }
      this.getCodeModule = getCodeModule;
      return this;
    }

    /**
     * Same null rule; returns this for chaining.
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
