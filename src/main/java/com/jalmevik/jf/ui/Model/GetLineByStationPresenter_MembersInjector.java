/*
 * Fills the injectable model field of a GetLineByStationPresenter that already exists, pulling one
 * GetLineByStationModel from the stored provider on each injectMembers call; create is the static
 * entry point that wraps a provider in a new injector.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetLineByStationPresenter_MembersInjector implements MembersInjector<GetLineByStationPresenter> {
    private final Provider<GetLineByStationModel> mGetLineByStationModelProvider;

    public GetLineByStationPresenter_MembersInjector(Provider<GetLineByStationModel> mGetLineByStationModelProvider) {
        this.mGetLineByStationModelProvider = mGetLineByStationModelProvider;
    }

    @Override
    public void injectMembers(GetLineByStationPresenter instance) {
        // A null target fails fast with NullPointerException rather than leaving the field unset.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mGetLineByStationModel = this.mGetLineByStationModelProvider.get();
        }
    }

    public static MembersInjector<GetLineByStationPresenter> create(Provider<GetLineByStationModel> mLocationModelProvider) {
        return new GetLineByStationPresenter_MembersInjector(mLocationModelProvider);
    }
}
