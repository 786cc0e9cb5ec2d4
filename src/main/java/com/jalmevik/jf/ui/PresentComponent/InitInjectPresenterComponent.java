/*
 * Declares a Dagger component over ApplicationComponent and InitInjectModule for MainActivity and
 * SplashActivity. MainActivity is also an inject target of GetLocationComponent and
 * InitPresenterComponent.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Module.InitInjectModule;
import com.jalmevik.jf.ui.activity.MainActivity;
import com.jalmevik.jf.ui.activity.SplashActivity;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class,modules = InitInjectModule.class)
public interface InitInjectPresenterComponent {
    void  inject(MainActivity activity);
    void inject(SplashActivity activity);
}
