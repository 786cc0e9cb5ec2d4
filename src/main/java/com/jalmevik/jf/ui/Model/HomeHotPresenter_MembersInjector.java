/*
 * Fills HomeHotPresenter.homeHotModel from a provider captured at construction; create is the
 * static way to build the injector, and HomeHotPresenter_Factory runs injectMembers on every new
 * presenter.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeHotPresenter_MembersInjector implements MembersInjector<HomeHotPresenter> {
    private final Provider<HomeHotModel> homeHotModelProvider;

    public HomeHotPresenter_MembersInjector(Provider<HomeHotModel> homeHotModelProvider) {
        this.homeHotModelProvider = homeHotModelProvider;
    }

    @Override
    public void injectMembers(HomeHotPresenter instance) {
        // Null targets raise NullPointerException rather than being ignored.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.homeHotModel = this.homeHotModelProvider.get();
        }
    }

    public static MembersInjector<HomeHotPresenter> create(Provider<HomeHotModel> homeHotModelProvider) {
        return new HomeHotPresenter_MembersInjector(homeHotModelProvider);
    }
}
