/*
 * Dagger module that stores the BusSiteLineStatusContract view given to its constructor and
 * declares no provider methods.
 */
package com.jalmevik.jf.ui.Module;

import com.jalmevik.jf.ui.Contract.BusSiteLineStatusContract;

import dagger.Module;

@Module
public class BusSiteLineStatusModule {
    private BusSiteLineStatusContract.View mView;

    public BusSiteLineStatusModule (BusSiteLineStatusContract.View view) {
        mView = view;
    }
}
