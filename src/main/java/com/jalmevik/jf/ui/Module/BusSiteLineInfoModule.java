/*
 * Dagger module holding the BusSiteLineInfoContract view passed in at construction, with no
 * provider methods declared.
 */
package com.jalmevik.jf.ui.Module;

import com.jalmevik.jf.ui.Contract.BusSiteLineInfoContract;

import dagger.Module;

@Module
public class BusSiteLineInfoModule {
    private BusSiteLineInfoContract.View mView;

    public BusSiteLineInfoModule (BusSiteLineInfoContract.View view) {
        mView = view;
    }
}
