/*
 * Assigns HomePresenter.homeModel from the provider given at construction or through create;
 * HomePresenter_Factory runs injectMembers on each presenter it builds.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
    private final Provider<HomeModel> homeModelProvider;

    public HomePresenter_MembersInjector(Provider<HomeModel> homeModelProvider) {
        this.homeModelProvider = homeModelProvider;
    }

    @Override
    public void injectMembers(HomePresenter instance) {
        // A null target throws NullPointerException, so injection never silently does nothing.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.homeModel = this.homeModelProvider.get();
        }
    }

    public static MembersInjector<HomePresenter> create(Provider<HomeModel> homeModelProvider) {
        return new HomePresenter_MembersInjector(homeModelProvider);
    }
}
