/*
 * Enum singleton Dagger factory whose create returns the one INSTANCE and whose get returns a new
 * HomeAnnounceModel on each call.
 */
package com.jalmevik.jf.ui.Model;

import dagger.internal.Factory;

public enum HomeAnnounceModel_Factory implements Factory<HomeAnnounceModel> {
    INSTANCE;

    @Override
    public HomeAnnounceModel get() {
        return new HomeAnnounceModel();
    }

    public static Factory<HomeAnnounceModel> create() {
        return INSTANCE;
    }
}
