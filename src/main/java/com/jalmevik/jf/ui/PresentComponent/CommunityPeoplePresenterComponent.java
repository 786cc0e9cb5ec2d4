/*
 * Declares a Dagger component that depends on ApplicationComponent, uses CommunityPeopleModule,
 * and sets the injectable fields of a CommunityPeopleActivity handed to inject.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Module.CommunityPeopleModule;
import com.jalmevik.jf.ui.activity.CommunityPeopleActivity;

import dagger.Component;

/**
 * path:com.jalmevik.jf.ui.PresentComponent
 * name:CommunityPeoplePresenterComponent
 */
@Component(dependencies = ApplicationComponent.class,modules = CommunityPeopleModule.class)
public interface CommunityPeoplePresenterComponent {
    void inject(CommunityPeopleActivity communityPeopleActivity);
}
