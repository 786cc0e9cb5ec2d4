/*
 * Dagger module that keeps the CheckUserRegisterContract view given at construction and declares
 * no provider methods.
 */
package com.jalmevik.jf.ui.Module;

import com.jalmevik.jf.ui.Contract.CheckUserRegisterContract;

import dagger.Module;

@Module
public class CheckUserExistModule {
    private CheckUserRegisterContract.View mView;

    public CheckUserExistModule (CheckUserRegisterContract.View view) {
        mView=view;
    }
}
