/*
 * Dagger module holding the ResetPasswordContract view in a final field set once, with no provider
 * methods.
 */
package com.jalmevik.jf.ui.Module;

import com.jalmevik.jf.ui.Contract.ResetPasswordContract;

import dagger.Module;

@Module
public class ResetPasswordModule {
    private final ResetPasswordContract.View mView;

    public ResetPasswordModule (ResetPasswordContract.View view) {
        mView = view;
    }
}
