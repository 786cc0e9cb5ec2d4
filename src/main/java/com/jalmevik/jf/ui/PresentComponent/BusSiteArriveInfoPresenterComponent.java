/*
 * Declares a Dagger component that depends on ApplicationComponent, uses BusSiteArriveInfoModule,
 * and whose single inject method fills the injectable fields of an existing SiteDetailActivity in
 * place.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Module.BusSiteArriveInfoModule;
import com.jalmevik.jf.ui.activity.SiteDetailActivity;

import dagger.Component;

/**
 * path:com.jalmevik.jf.ui.PresentComponent
 * name:BusSiteArriveInfoPresenterComponent
 */
@Component(dependencies = ApplicationComponent.class, modules = BusSiteArriveInfoModule.class)
public interface BusSiteArriveInfoPresenterComponent {
    void inject(SiteDetailActivity siteDetailActivity);
}
