/*
 * Dagger module that stores the GetLineByStationContract view from its constructor and declares no
 * provider methods.
 */
package com.jalmevik.jf.ui.Module;

import com.jalmevik.jf.ui.Contract.GetLineByStationContract;

import dagger.Module;

@Module
public class GetLineByStationModule {
    private GetLineByStationContract.View mView;

    public GetLineByStationModule (GetLineByStationContract.View view) {
        mView = view;
    }
}
