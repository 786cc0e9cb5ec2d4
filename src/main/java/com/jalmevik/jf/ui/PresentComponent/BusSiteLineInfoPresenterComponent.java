/*
 * Declares a Dagger component built on ApplicationComponent and BusSiteLineInfoModule that injects
 * a SiteDetailActivity, the same target as the arrive-info and line-status components in this
 * package.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Module.BusSiteLineInfoModule;
import com.jalmevik.jf.ui.activity.SiteDetailActivity;

import dagger.Component;

/**
 * path:com.jalmevik.jf.ui.PresentComponent
 * name:BusSiteLineInfoPresenterComponent
 */
@Component(dependencies = ApplicationComponent.class,modules= BusSiteLineInfoModule.class)
public interface BusSiteLineInfoPresenterComponent {
    void inject(SiteDetailActivity siteDetailActivity);
}
