/*
 * Dagger factory that builds a HomePresenter with its no-argument constructor and then applies the
 * stored MembersInjector, so the presenter returned from get already holds a HomeModel.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
    private final MembersInjector<HomePresenter> membersInjector;

    public HomePresenter_Factory(MembersInjector<HomePresenter> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public HomePresenter get() {
        HomePresenter instance = new HomePresenter();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<HomePresenter> create(MembersInjector<HomePresenter> membersInjector) {
        return new HomePresenter_Factory(membersInjector);
    }
}
