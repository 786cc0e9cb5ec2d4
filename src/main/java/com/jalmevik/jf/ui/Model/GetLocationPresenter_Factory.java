/*
 * Dagger factory for GetLocationPresenter that builds each instance in two steps: the no-argument
 * constructor, then the stored MembersInjector to fill the model field.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class GetLocationPresenter_Factory implements Factory<GetLocationPresenter> {
    private final MembersInjector<GetLocationPresenter> membersInjector;

    public GetLocationPresenter_Factory(MembersInjector<GetLocationPresenter> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public GetLocationPresenter get() {
        GetLocationPresenter instance = new GetLocationPresenter();
        // Injection must happen before returning, since getLocation reads mLocationModel.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<GetLocationPresenter> create(MembersInjector<GetLocationPresenter> membersInjector) {
        return new GetLocationPresenter_Factory(membersInjector);
    }
}
