/*
 * Offers inject methods for MainActivity and SplashActivity that fill no fields: each passes the
 * activity to Dagger's no-op members injector, and initialize has nothing to set up. The Builder
 * still requires an InitInjectModule and an ApplicationComponent before build() returns a
 * component.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Module.InitInjectModule;
import com.jalmevik.jf.ui.activity.MainActivity;
import com.jalmevik.jf.ui.activity.SplashActivity;

import dagger.internal.MembersInjectors;

public final class DaggerInitInjectPresenterComponent implements InitInjectPresenterComponent {
    private DaggerInitInjectPresenterComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(MainActivity activity) {
        MembersInjectors.<MainActivity>noOp().injectMembers(activity);
    }

    @Override
    public void inject(SplashActivity activity) {
        // SplashActivity gets the same no-op handling as MainActivity, so its fields are left
        // unchanged.
        MembersInjectors.<SplashActivity>noOp().injectMembers(activity);
    }

    private void initialize(final Builder builder) {
    }

    public static final class Builder {
        private InitInjectModule initInjectModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the first unset input, initInjectModule before
         * applicationComponent. A null can never reach these fields because the setters reject it.
         */
        public InitInjectPresenterComponent build() {
            if (initInjectModule == null) {
                throw new IllegalStateException("initInjectModule must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            return new DaggerInitInjectPresenterComponent(this);
        }

        /**
         * Throws NullPointerException on null and returns this for chaining, e.g.
         * builder().initInjectModule(m).applicationComponent(c).build(); a second call replaces
         * the module.
         */
        public Builder initInjectModule(InitInjectModule initInjectModule) {
            if (initInjectModule == null) {
                throw new NullPointerException("initInjectModule");
            }
            this.initInjectModule = initInjectModule;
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
