/*
 * Dagger module keeping the RegisterContract view in a final field, with no provider methods
 * declared.
 */
package com.jalmevik.jf.ui.Module;

import com.jalmevik.jf.ui.Contract.RegisterContract;

import dagger.Module;

@Module
public class RegisterModule {
    private final RegisterContract.View mView;

    public RegisterModule (RegisterContract.View view) {
        mView = view;
    }
}
