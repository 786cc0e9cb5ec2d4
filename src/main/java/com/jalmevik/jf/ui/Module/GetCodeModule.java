/*
 * Dagger module keeping the GetCodeContract view in a final field, with no provider methods
 * declared.
 */
package com.jalmevik.jf.ui.Module;

import com.jalmevik.jf.ui.Contract.GetCodeContract;

import dagger.Module;

@Module
public class GetCodeModule {
    private final GetCodeContract.View mView;

    public GetCodeModule (GetCodeContract.View view) {
        mView = view;
    }
}
