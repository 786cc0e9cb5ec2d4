/*
 * Dagger module that keeps the BusStationSearchLineContract view from its constructor and declares
 * no provider methods here.
 */
package com.jalmevik.jf.ui.Module;

import com.jalmevik.jf.ui.Contract.BusStationSearchLineContract;

import dagger.Module;

@Module
public class BusStationSearchLineModule {
    private BusStationSearchLineContract.View mView;

    public BusStationSearchLineModule (BusStationSearchLineContract.View view) {
        mView = view;
    }
}
