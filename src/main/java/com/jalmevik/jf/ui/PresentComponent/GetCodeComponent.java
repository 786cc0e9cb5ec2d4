/*
 * Declares a Dagger component over ApplicationComponent and GetCodeModule for
 * RetrievePasswordActivity and RegisterFragment. Both targets also appear as inject targets of
 * other components in this package.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Module.GetCodeModule;
import com.jalmevik.jf.ui.activity.RetrievePasswordActivity;
import com.jalmevik.jf.ui.fragment.RegisterFragment;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class,modules = {GetCodeModule.class})
public interface GetCodeComponent {
    void inject(RetrievePasswordActivity activity);
    void inject(RegisterFragment activity);
}
