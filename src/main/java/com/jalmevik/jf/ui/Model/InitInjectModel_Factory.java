/*
 * Enum singleton Dagger factory: create returns INSTANCE, and get constructs a new InitInjectModel
 * on each call.
 */
package com.jalmevik.jf.ui.Model;

import dagger.internal.Factory;

public enum InitInjectModel_Factory implements Factory<InitInjectModel> {
    INSTANCE;

    @Override
    public InitInjectModel get() {
        return new InitInjectModel();
    }

    public static Factory<InitInjectModel> create() {
        return INSTANCE;
    }
}
