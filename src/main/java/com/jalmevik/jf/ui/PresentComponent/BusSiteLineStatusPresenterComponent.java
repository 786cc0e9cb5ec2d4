/*
 * Declares a Dagger component that pairs ApplicationComponent with BusSiteLineStatusModule and,
 * through inject, sets the injectable fields of a SiteDetailActivity it is handed.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Module.BusSiteLineStatusModule;
import com.jalmevik.jf.ui.activity.SiteDetailActivity;

import dagger.Component;

/**
 * path:com.jalmevik.jf.ui.PresentComponent
 * name:BusSiteLineStatusPresenterComponent
 */
@Component(dependencies = ApplicationComponent.class,modules = BusSiteLineStatusModule.class)
public interface BusSiteLineStatusPresenterComponent {
    void inject(SiteDetailActivity siteDetailActivity);
}
