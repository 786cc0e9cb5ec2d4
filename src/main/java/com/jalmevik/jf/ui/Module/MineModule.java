/*
 * Dagger module keeping the MineContract view in a final field, with no provider methods.
 */
package com.jalmevik.jf.ui.Module;

import com.jalmevik.jf.ui.Contract.MineContract;

import dagger.Module;

@Module
public class MineModule {
    private final MineContract.View mView;

    public MineModule (MineContract.View view) {
        mView = view;
    }
}
