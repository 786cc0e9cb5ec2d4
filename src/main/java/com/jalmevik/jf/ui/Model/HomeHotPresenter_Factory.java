/*
 * Dagger factory for HomeHotPresenter that constructs a bare presenter and runs the stored
 * MembersInjector on it before returning, so homeHotModel is already set when a caller receives
 * it.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class HomeHotPresenter_Factory implements Factory<HomeHotPresenter> {
    private final MembersInjector<HomeHotPresenter> membersInjector;

    public HomeHotPresenter_Factory(MembersInjector<HomeHotPresenter> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public HomeHotPresenter get() {
        HomeHotPresenter instance = new HomeHotPresenter();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<HomeHotPresenter> create(MembersInjector<HomeHotPresenter> membersInjector) {
        return new HomeHotPresenter_Factory(membersInjector);
    }
}
