/*
 * Declares a Dagger component over ApplicationComponent and ResetPasswordModule for
 * RetrievePasswordActivity, which GetCodeComponent also injects.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Module.ResetPasswordModule;
import com.jalmevik.jf.ui.activity.RetrievePasswordActivity;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class,modules = {ResetPasswordModule.class})
public interface ResetPasswordComponent {
    void inject(RetrievePasswordActivity activity);
}
