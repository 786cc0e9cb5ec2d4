/*
 * Dagger module keeping the VerifyCodeContract view in a final field, with no provider methods
 * declared.
 */
package com.jalmevik.jf.ui.Module;

import com.jalmevik.jf.ui.Contract.VerifyCodeContract;

import dagger.Module;

@Module
public class VerifyCodeModule {
    private final VerifyCodeContract.View mView;

    public VerifyCodeModule (VerifyCodeContract.View view) {
        mView = view;
    }
}
