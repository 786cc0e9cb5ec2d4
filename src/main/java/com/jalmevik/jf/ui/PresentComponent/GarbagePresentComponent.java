/*
 * Declares a Dagger component over ApplicationComponent and GarbageModule, with a single inject
 * method whose only target is RefuseCollectionActivity.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Module.GarbageModule;
import com.jalmevik.jf.ui.activity.RefuseCollectionActivity;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class,modules = GarbageModule.class)
public interface GarbagePresentComponent {
    void inject(RefuseCollectionActivity activity);
}
