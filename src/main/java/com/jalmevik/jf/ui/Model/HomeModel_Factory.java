/*
 * Enum singleton Dagger factory; create returns INSTANCE and get builds a new HomeModel on each
 * call.
 */
package com.jalmevik.jf.ui.Model;

import dagger.internal.Factory;

public enum HomeModel_Factory implements Factory<HomeModel> {
    INSTANCE;

    @Override
    public HomeModel get() {
        return new HomeModel();
    }

    public static Factory<HomeModel> create() {
        return INSTANCE;
    }
}
