/*
 * Enum singleton Dagger factory: create always hands back INSTANCE, while each get builds a fresh
 * GetLocationModel.
 */
package com.jalmevik.jf.ui.Model;

import dagger.internal.Factory;

public enum GetLocationModel_Factory implements Factory<GetLocationModel> {
    INSTANCE;

    @Override
    public GetLocationModel get() {
        return new GetLocationModel();
    }

    public static Factory<GetLocationModel> create() {
        return INSTANCE;
    }
}
