/*
 * Declares a Dagger component over ApplicationComponent and RegisterModule for LocationActivity
 * and RegisterFragment. Both are also targets of other components in this package.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Module.RegisterModule;
import com.jalmevik.jf.ui.activity.LocationActivity;
import com.jalmevik.jf.ui.fragment.RegisterFragment;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class,modules = RegisterModule.class)
public interface RegisterPresenterComponent {
    void  inject(LocationActivity activity);
    void  inject(RegisterFragment ragister);
}
