/*
 * Dagger module keeping the InitContract view in a final field, with no provider methods.
 */
package com.jalmevik.jf.ui.Module;

import com.jalmevik.jf.ui.Contract.InitContract;

import dagger.Module;

@Module
public class InitModule {
    private final InitContract.View view;

    public InitModule (InitContract.View view) {
        this.view = view;
    }
}
