/*
 * Declares a Dagger component over ApplicationComponent and ThirdWayRegisterModule for
 * ThirdPartLoginActivity. That activity is also injected by ThireWayLoginComponent and
 * FuzzyRetrievalComponent.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Module.ThirdWayRegisterModule;
import com.jalmevik.jf.ui.mine.activity.ThirdPartLoginActivity;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class,modules =  ThirdWayRegisterModule.class)
public interface ThirdWayRegisterComponent {
    void inject(ThirdPartLoginActivity activity);
}
