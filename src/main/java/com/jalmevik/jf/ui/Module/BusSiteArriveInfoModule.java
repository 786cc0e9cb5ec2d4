/*
 * Dagger module that stores the BusSiteArriveInfoContract view given to its constructor and
 * declares no provider methods.
 */
package com.jalmevik.jf.ui.Module;

import com.jalmevik.jf.ui.Contract.BusSiteArriveInfoContract;

import dagger.Module;

@Module
public class BusSiteArriveInfoModule {
    private BusSiteArriveInfoContract.View mView;

    public BusSiteArriveInfoModule (BusSiteArriveInfoContract.View view) {
        mView = view;
    }
}
