/*
 * Declares a Dagger component over ApplicationComponent and GetLocationModule that injects
 * LocationActivity and MainActivity. Both are also listed in other components in this package.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Module.GetLocationModule;
import com.jalmevik.jf.ui.activity.LocationActivity;
import com.jalmevik.jf.ui.activity.MainActivity;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class,modules = GetLocationModule.class)
public interface GetLocationComponent {
    void  inject(LocationActivity activity);
    void inject(MainActivity activity);
}
