/*
 * Declares a Dagger component over ApplicationComponent and CheckUserExistModule for a
 * RegisterFragment; the implementation in this package runs a no-op injector, so inject leaves the
 * fragment's fields unchanged.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Module.CheckUserExistModule;
import com.jalmevik.jf.ui.fragment.RegisterFragment;

import dagger.Component;

/**
 * path:com.jalmevik.jf.ui.PresentComponent
 * name:CheckUserExistPresenterComponent
 */
@Component(dependencies = ApplicationComponent.class,modules = CheckUserExistModule.class)
public interface CheckUserExistPresenterComponent {
    void inject(RegisterFragment registerFragment);
}
