/*
 * Sets GetLocationPresenter.mLocationModel from a provider; injectMembers asks the provider once
 * per call, so whether presenters share a model depends on the provider passed to create.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetLocationPresenter_MembersInjector implements MembersInjector<GetLocationPresenter> {
    private final Provider<GetLocationModel> mLocationModelProvider;

    public GetLocationPresenter_MembersInjector(Provider<GetLocationModel> mLocationModelProvider) {
        this.mLocationModelProvider = mLocationModelProvider;
    }

    @Override
    public void injectMembers(GetLocationPresenter instance) {
        // Rejects a null target with NullPointerException instead of silently skipping injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mLocationModel = this.mLocationModelProvider.get();
        }
    }

    public static MembersInjector<GetLocationPresenter> create(Provider<GetLocationModel> mLocationModelProvider) {
        return new GetLocationPresenter_MembersInjector(mLocationModelProvider);
    }
}
