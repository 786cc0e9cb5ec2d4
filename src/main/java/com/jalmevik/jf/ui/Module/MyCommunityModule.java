/*
 * Dagger module that stores the MyCommunityContract view from its constructor and declares no
 * provider methods.
 */
package com.jalmevik.jf.ui.Module;

import com.jalmevik.jf.ui.Contract.MyCommunityContract;

import dagger.Module;

@Module
public class MyCommunityModule {
    private MyCommunityContract.View mView;

    public MyCommunityModule (MyCommunityContract.View view) {
        mView = view;
    }
}
