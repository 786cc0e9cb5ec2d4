/*
 * Injects a MorePresenter into MoreServiceActivity using Dagger's provider and members-injector
 * types. The Builder must receive a MoreModule and an ApplicationComponent before build() creates
 * the component. initialize then chains MoreModel_Factory into the presenter's members injector,
 * that injector into the presenter factory, and the factory into the activity injector kept in
 * moreServiceActivityMembersInjector. Every inject call reuses that one stored injector.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Model.MoreModel_Factory;
import com.jalmevik.jf.ui.Model.MorePresenter;
import com.jalmevik.jf.ui.Model.MorePresenter_Factory;
import com.jalmevik.jf.ui.Model.MorePresenter_MembersInjector;
import com.jalmevik.jf.ui.Module.MoreModule;
import com.jalmevik.jf.ui.activity.MoreServiceActivity;
import com.jalmevik.jf.ui.activity.MoreServiceActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerMorePresenterComponent implements MorePresenterComponent {
    /**
     * Not wrapped in any caching provider, so each activity injection gets whatever
     * MorePresenter_Factory returns.
     */
    private Provider<MorePresenter> morePresenterProvider;

    private MembersInjector<MorePresenter> morePresenterMembersInjector;

    private MembersInjector<MoreServiceActivity> moreServiceActivityMembersInjector;

    private DaggerMorePresenterComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order is required: a create call given a field that has not been assigned yet would receive
     * null.
     */
    private void initialize(final Builder builder) {

        this.morePresenterMembersInjector = MorePresenter_MembersInjector.create(MoreModel_Factory.create());

        this.morePresenterProvider = MorePresenter_Factory.create(morePresenterMembersInjector);

        // The no-op first argument contributes nothing; the presenter provider is the activity's
        // other input.
        this.moreServiceActivityMembersInjector =
                MoreServiceActivity_MembersInjector.create(
                        MembersInjectors.noOp(), morePresenterProvider);
    }

    @Override
    public void inject(MoreServiceActivity activity) {
        moreServiceActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private MoreModule moreModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException for the first missing input, checking moreModule before
         * applicationComponent.
         */
        public MorePresenterComponent build() {
            if (moreModule == null) {
                throw new IllegalStateException("moreModule must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            return new DaggerMorePresenterComponent(this);
        }

        /**
         * Rejects null with NullPointerException and returns this, so setters chain before
         * build().
         */
        public Builder moreModule(MoreModule moreModule) {
            if (moreModule == null) {
                throw new NullPointerException("moreModule");
            }
            this.moreModule = moreModule;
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
