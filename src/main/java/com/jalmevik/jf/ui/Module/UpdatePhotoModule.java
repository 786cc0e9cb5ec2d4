/*
 * Dagger module holding the UpdatePhotoContract view in a final field set once, with no provider
 * methods.
 */
package com.jalmevik.jf.ui.Module;

import com.jalmevik.jf.ui.Contract.UpdatePhotoContract;

import dagger.Module;

@Module
public class UpdatePhotoModule {
    private final UpdatePhotoContract.View mView;

    public UpdatePhotoModule (UpdatePhotoContract.View view) {
        mView = view;
    }
}
