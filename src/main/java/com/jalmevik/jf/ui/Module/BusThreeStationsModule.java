/*
 * Dagger module that stores a BusNearestThreeStationContract view from its constructor and
 * declares no provider methods at all.
 */
package com.jalmevik.jf.ui.Module;

import com.jalmevik.jf.ui.Contract.BusNearestThreeStationContract;

import dagger.Module;

@Module
public class BusThreeStationsModule {
    private BusNearestThreeStationContract.View mView;

    public BusThreeStationsModule (BusNearestThreeStationContract.View view) {
        mView = view;
    }
}
