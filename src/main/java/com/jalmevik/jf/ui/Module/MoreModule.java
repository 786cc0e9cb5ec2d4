/*
 * Dagger module keeping the MoreContract view in a final field, with no provider methods.
 */
package com.jalmevik.jf.ui.Module;

import com.jalmevik.jf.ui.Contract.MoreContract;

import dagger.Module;

@Module
public class MoreModule {
    private final MoreContract.View view;

    public MoreModule (MoreContract.View view) {
        this.view = view;
    }
}
