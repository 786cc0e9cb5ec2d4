/*
 * Dagger module holding the HomeAnnounceContract view in a final field set once, with no provider
 * methods.
 */
package com.jalmevik.jf.ui.Module;

import com.jalmevik.jf.ui.Contract.HomeAnnounceContract;

import dagger.Module;

@Module
public class HomeAnnounceModule {

    private final HomeAnnounceContract.View view;

    public HomeAnnounceModule (HomeAnnounceContract.View view) {
        this.view = view;
    }
}
