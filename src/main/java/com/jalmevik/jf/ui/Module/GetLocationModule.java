/*
 * Dagger module holding the GetLocationContract view in a final field set once, with no provider
 * methods.
 */
package com.jalmevik.jf.ui.Module;

import com.jalmevik.jf.ui.Contract.GetLocationContract;

import dagger.Module;

@Module
public class GetLocationModule {
    private final GetLocationContract.View mView;

    public GetLocationModule (GetLocationContract.View view) {
        mView = view;
    }
}
