/*
 * Builds a component that injects nothing into RetrievePasswordActivity. The builder needs a
 * ResetPasswordModule and an ApplicationComponent before build(), which throws
 * IllegalStateException for whichever is missing first. The constructor calls initialize, and
 * inject passes the activity to a no-op members injector.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Module.ResetPasswordModule;
import com.jalmevik.jf.ui.activity.RetrievePasswordActivity;

import dagger.internal.MembersInjectors;

public final class DaggerResetPasswordComponent implements ResetPasswordComponent {

    private DaggerResetPasswordComponent(Builder builder) {  initialize(builder);  }

    public static Builder builder() {    return new Builder();  }

    private void initialize(final Builder builder) {
    }

    @Override
    public void inject(RetrievePasswordActivity retrievePasswordActivity) {
        // The no-op injector leaves every field of the activity as it was. Calling inject is
        // harmless but sets nothing.
        MembersInjectors.<RetrievePasswordActivity>noOp().injectMembers(retrievePasswordActivity);
    }

    public static final class Builder {
    private ResetPasswordModule resetPasswordModule;
    private ApplicationComponent applicationComponent;

    private Builder() {      }

    /**
     * resetPasswordModule is checked before applicationComponent, so when both are unset only the
     * first message appears.
     */
    public ResetPasswordComponent build() {
     if (resetPasswordModule == null) {
       throw new IllegalStateException("resetPasswordModule must be set");
     }
     if (applicationComponent == null) {
       throw new IllegalStateException("applicationComponent must be set");
     }
      return new DaggerResetPasswordComponent(this);
    }

    /**
     * Null fails here with NullPointerException rather than at build(). A second call replaces the
     * earlier module.
     */
    public Builder resetPasswordModule(ResetPasswordModule resetPasswordModule) {
      if (resetPasswordModule == null) {
        throw new NullPointerException("resetPasswordModule");
      }
      this.resetPasswordModule = resetPasswordModule;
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
