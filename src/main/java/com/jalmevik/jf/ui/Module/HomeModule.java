/*
 * Dagger module keeping the HomeContract view in a final field, with no provider methods.
 */
package com.jalmevik.jf.ui.Module;

import com.jalmevik.jf.ui.Contract.HomeContract;

import dagger.Module;

@Module
public class HomeModule {
    private final HomeContract.View view;

    public HomeModule (HomeContract.View view) {
        this.view = view;
    }
}
