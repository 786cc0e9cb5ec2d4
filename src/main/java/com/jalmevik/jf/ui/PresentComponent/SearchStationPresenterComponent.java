/*
 * Declares a Dagger component over ApplicationComponent and SearchStationModule that has no inject
 * methods, so it fills no target.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Module.SearchStationModule;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class,modules = SearchStationModule.class)
public interface SearchStationPresenterComponent {
}
