/*
 * Declares a Dagger component over ApplicationComponent and MyCommunityModule that injects
 * MyCommunityActivity and AddCommunityPeopleActivity, each through its own overload of inject.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Module.MyCommunityModule;
import com.jalmevik.jf.ui.activity.AddCommunityPeopleActivity;
import com.jalmevik.jf.ui.activity.MyCommunityActivity;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class,modules = MyCommunityModule.class)
public interface MyCommunityPresenterComponent {
    void inject(MyCommunityActivity presentActivity);
    void inject(AddCommunityPeopleActivity activity);
}
