/*
 * Dagger module keeping the LoginContract view in a final field, with no provider methods.
 */
package com.jalmevik.jf.ui.Module;

import com.jalmevik.jf.ui.Contract.LoginContract;

import dagger.Module;

@Module
public class LoginModule {
    private final LoginContract.View view;

    public LoginModule (LoginContract.View view) {
        this.view = view;
    }
}
