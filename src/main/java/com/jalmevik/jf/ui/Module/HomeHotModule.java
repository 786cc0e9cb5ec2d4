/*
 * Dagger module keeping the HomeHotContract view in a final field, with no provider methods
 * declared.
 */
package com.jalmevik.jf.ui.Module;

import com.jalmevik.jf.ui.Contract.HomeHotContract;

import dagger.Module;

@Module
public class HomeHotModule {
    private final HomeHotContract.View view;

    public HomeHotModule (HomeHotContract.View view) {
        this.view = view;
    }
}
