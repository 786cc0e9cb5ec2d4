/*
 * Declares a Dagger component over ApplicationComponent and VerifyCodeModule for RegisterFragment.
 * DaggerVerifyCodeModuleComponent implements its inject method as a no-op.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Module.VerifyCodeModule;
import com.jalmevik.jf.ui.fragment.RegisterFragment;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class,modules = VerifyCodeModule.class)
public interface VerifyCodeModuleComponent {
    void  inject(RegisterFragment registerFragment);
}
