/*
 * Enum singleton Dagger factory: create returns INSTANCE, and every get call constructs a new
 * HomeHotModel.
 */
package com.jalmevik.jf.ui.Model;

import dagger.internal.Factory;

public enum HomeHotModel_Factory implements Factory<HomeHotModel> {
    INSTANCE;

    @Override
    public HomeHotModel get() {
        return new HomeHotModel();
    }

    public static Factory<HomeHotModel> create() {
        return INSTANCE;
    }
}
