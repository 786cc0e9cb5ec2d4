/*
 * Declares a Dagger component over ApplicationComponent and InitModule with one inject method, for
 * MainActivity, which other components here also target.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Module.InitModule;
import com.jalmevik.jf.ui.activity.MainActivity;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class,modules = InitModule.class)
public interface InitPresenterComponent {
    void inject(MainActivity activity);
}
