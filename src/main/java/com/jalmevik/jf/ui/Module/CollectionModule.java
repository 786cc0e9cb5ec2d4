/*
 * Dagger module holding the CollectionContract view in a final field set once, with no provider
 * methods.
 */
package com.jalmevik.jf.ui.Module;

import com.jalmevik.jf.ui.Contract.CollectionContract;

import dagger.Module;

@Module
public class CollectionModule {
    private final CollectionContract.View view;

    public CollectionModule (CollectionContract.View view) {
        this.view = view;
    }
}
