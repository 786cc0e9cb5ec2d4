/*
 * Dagger module that stores the CommunityPeopleContract view from its constructor and declares no
 * provider methods.
 */
package com.jalmevik.jf.ui.Module;

import com.jalmevik.jf.ui.Contract.CommunityPeopleContract;

import dagger.Module;

@Module
public class CommunityPeopleModule {
    private CommunityPeopleContract.View mView;

    public CommunityPeopleModule (CommunityPeopleContract.View view) {
        mView = view;
    }
}
