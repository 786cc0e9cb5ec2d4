/*
 * Dagger module holding the ThirdWayRegisterContract view in a final field set once, and declaring
 * no provider methods.
 */
package com.jalmevik.jf.ui.Module;

import com.jalmevik.jf.ui.Contract.ThirdWayRegisterContract;

import dagger.Module;

@Module
public class ThirdWayRegisterModule {
    private final ThirdWayRegisterContract.View mView;

    public ThirdWayRegisterModule (ThirdWayRegisterContract.View view) {
        mView = view;
    }
}
