/*
 * Injects a HomeAnnounceModel into HomeAnnouncePresenter's package-visible field; the presenter's
 * factory calls injectMembers right after construction, and the static create method wraps a
 * provider for that use.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeAnnouncePresenter_MembersInjector implements MembersInjector<HomeAnnouncePresenter> {
    private final Provider<HomeAnnounceModel> homeAnnounceModelProvider;

    public HomeAnnouncePresenter_MembersInjector(Provider<HomeAnnounceModel> homeAnnounceModelProvider) {
        this.homeAnnounceModelProvider = homeAnnounceModelProvider;
    }

    @Override
    public void injectMembers(HomeAnnouncePresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each call pulls a model from the provider, so the provider's own scoping decides
            // whether instances are shared.
            instance.homeAnnounceModel = this.homeAnnounceModelProvider.get();
        }
    }

    public static MembersInjector<HomeAnnouncePresenter> create(Provider<HomeAnnounceModel> homeAnnounceModelProvider) {
        return new HomeAnnouncePresenter_MembersInjector(homeAnnounceModelProvider);
    }
}
