/*
 * Dagger module holding the InitInjectContract view in a final field set once, with no provider
 * methods.
 */
package com.jalmevik.jf.ui.Module;

import com.jalmevik.jf.ui.Contract.InitInjectContract;

import dagger.Module;

@Module
public class InitInjectModule {
    private final InitInjectContract.View view;

    public InitInjectModule (InitInjectContract.View view) {
        this.view = view;
    }
}
