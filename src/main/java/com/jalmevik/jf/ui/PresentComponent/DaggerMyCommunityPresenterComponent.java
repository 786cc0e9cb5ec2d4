/*
 * Wires a MyCommunityPresenter into MyCommunityActivity, and accepts AddCommunityPeopleActivity
 * without injecting anything into it. A caller sets a MyCommunityModule and an
 * ApplicationComponent on the Builder, and build() rejects a missing one. The private constructor
 * then runs initialize, which creates the presenter's members injector from
 * MyCommunityModel_Factory, the presenter provider from that injector, and the activity injector
 * from that provider. The stored activity injector serves every later inject(MyCommunityActivity)
 * call.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Model.MyCommunityModel_Factory;
import com.jalmevik.jf.ui.Model.MyCommunityPresenter;
import com.jalmevik.jf.ui.Model.MyCommunityPresenter_Factory;
import com.jalmevik.jf.ui.Model.MyCommunityPresenter_MembersInjector;
import com.jalmevik.jf.ui.Module.MyCommunityModule;
import com.jalmevik.jf.ui.activity.AddCommunityPeopleActivity;
import com.jalmevik.jf.ui.activity.MyCommunityActivity;
import com.jalmevik.jf.ui.activity.MyCommunityActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerMyCommunityPresenterComponent implements MyCommunityPresenterComponent {
    private Provider<MyCommunityPresenter> myCommunityPresenterProvider;

    private MembersInjector<MyCommunityPresenter> myCommunityPresenterMembersInjector;

    private MembersInjector<MyCommunityActivity> myCommunityActivityMembersInjector;

    private DaggerMyCommunityPresenterComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Runs exactly once per component, from the constructor. The three assignments depend on each
     * other in sequence, so reordering would pass a null field into a create call.
     */
    private void initialize(final Builder builder) {

        this.myCommunityPresenterMembersInjector = MyCommunityPresenter_MembersInjector.create(MyCommunityModel_Factory.create());

        this.myCommunityPresenterProvider = MyCommunityPresenter_Factory.create(myCommunityPresenterMembersInjector);

        // The no-op first argument adds nothing; the provider assigned just above is the other
        // input.
        this.myCommunityActivityMembersInjector =
                MyCommunityActivity_MembersInjector.create(
                        MembersInjectors.noOp(), myCommunityPresenterProvider);
    }

    @Override
    public void inject(MyCommunityActivity activity) {
        myCommunityActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(AddCommunityPeopleActivity activity) {
        // No injector exists for AddCommunityPeopleActivity; the no-op call leaves it as it was.
        MembersInjectors.<AddCommunityPeopleActivity>noOp().injectMembers(activity);
    }

    public static final class Builder {
        private MyCommunityModule myCommunityModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Checks myCommunityModule before applicationComponent and throws IllegalStateException
         * naming the first one unset. Fields persist, so each further call yields a new component.
         */
        public MyCommunityPresenterComponent build() {
            if (myCommunityModule == null) {
                throw new IllegalStateException("myCommunityModule must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            return new DaggerMyCommunityPresenterComponent(this);
        }

        /**
         * NullPointerException on null keeps a null out of the field, so build() sees null only
         * when this was never called.
         */
        public Builder myCommunityModule(MyCommunityModule myCommunityModule) {
            if (myCommunityModule == null) {
                throw new NullPointerException("myCommunityModule");
            }
            this.myCommunityModule = myCommunityModule;
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            if (applicationComponent == null) {
                throw new NullPointerException("applicationComponent");
            }
            this.applicationComponent = applicationComponent;
            return this;
        }
    }
}
