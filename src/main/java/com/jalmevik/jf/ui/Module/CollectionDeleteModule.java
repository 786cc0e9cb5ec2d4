/*
 * Dagger module holding the CollectionDeleteContract view in a final field set once, and declaring
 * no provider methods.
 */
package com.jalmevik.jf.ui.Module;

import com.jalmevik.jf.ui.Contract.CollectionDeleteContract;

import dagger.Module;

@Module
public class CollectionDeleteModule {
    private final CollectionDeleteContract.View view;

    public CollectionDeleteModule (CollectionDeleteContract.View view) {
        this.view = view;
    }
}
