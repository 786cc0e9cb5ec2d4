/*
 * Declares a Dagger component over ApplicationComponent and MoreModule with one inject method,
 * whose only target is MoreServiceActivity.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Module.MoreModule;
import com.jalmevik.jf.ui.activity.MoreServiceActivity;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class,modules = MoreModule.class)
public interface MorePresenterComponent {
    void inject(MoreServiceActivity moreServiceActivity);
}
