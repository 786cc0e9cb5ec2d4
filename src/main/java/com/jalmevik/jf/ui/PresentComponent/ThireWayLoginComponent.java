/*
 * Declares a Dagger component over ApplicationComponent and ThirdWayLoginModule for
 * ThirdPartLoginActivity, which two other components here also target.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Module.ThirdWayLoginModule;
import com.jalmevik.jf.ui.mine.activity.ThirdPartLoginActivity;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class,modules = {ThirdWayLoginModule.class})
public interface ThireWayLoginComponent {
    void inject(ThirdPartLoginActivity activity);
}
