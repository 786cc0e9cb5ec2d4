/*
 * Dagger factory that produces HomeAnnouncePresenter by calling its empty constructor and then
 * running the stored MembersInjector, so the returned presenter already has homeAnnounceModel set.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class HomeAnnouncePresenter_Factory implements Factory<HomeAnnouncePresenter> {
    private final MembersInjector<HomeAnnouncePresenter> membersInjector;

    public HomeAnnouncePresenter_Factory(MembersInjector<HomeAnnouncePresenter> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public HomeAnnouncePresenter get() {
        HomeAnnouncePresenter instance = new HomeAnnouncePresenter();
        // Without this step homeAnnounceModel would stay null and getHomeAnnounceData would fail
        // on first use.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<HomeAnnouncePresenter> create(MembersInjector<HomeAnnouncePresenter> membersInjector) {
        return new HomeAnnouncePresenter_Factory(membersInjector);
    }
}
