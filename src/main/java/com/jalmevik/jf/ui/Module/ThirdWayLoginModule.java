/*
 * Dagger module holding the ThirdWayLoginContract view in a final field set once, with no provider
 * methods.
 */
package com.jalmevik.jf.ui.Module;

import com.jalmevik.jf.ui.Contract.ThirdWayLoginContract;

import dagger.Module;

@Module
public class ThirdWayLoginModule {
    private final ThirdWayLoginContract.View mView;

    public ThirdWayLoginModule (ThirdWayLoginContract.View view) {
        mView = view;
    }
}
