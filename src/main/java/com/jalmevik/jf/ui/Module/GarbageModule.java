/*
 * Dagger module keeping the GarbageContract view in a final field, with no provider methods
 * declared.
 */
package com.jalmevik.jf.ui.Module;

import com.jalmevik.jf.ui.Contract.GarbageContract;

import dagger.Module;

@Module
public class GarbageModule {
    private final GarbageContract.View mView;

    public GarbageModule (GarbageContract.View view){
        mView = view;
    }
}
