/*
 * Declares a Dagger component that depends on ApplicationComponent, lists
 * BusStationSearchLineModule as its only module, and fills the injectable fields of a
 * BusStationSearchLineActivity when inject is called with it.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Module.BusStationSearchLineModule;
import com.jalmevik.jf.ui.activity.BusStationSearchLineActivity;

import dagger.Component;

/**
 * path:com.jalmevik.jf.ui.PresentComponent
 * name:BusStationSearchLinePresenterComponent
 */
@Component(dependencies = ApplicationComponent.class, modules = {BusStationSearchLineModule.class})
public interface BusStationSearchLinePresenterComponent {

    void inject(BusStationSearchLineActivity busStationSearchLineActivity);
}
