/*
 * Gives MainActivity an inject method that passes it to Dagger's no-op members injector, so no
 * field is set, and initialize is empty. The Builder demands an InitModule and an
 * ApplicationComponent. Setters throw NullPointerException on null, and build() throws
 * IllegalStateException if either was never supplied.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Module.InitModule;
import com.jalmevik.jf.ui.activity.MainActivity;

import dagger.internal.MembersInjectors;

public final class DaggerInitPresenterComponent implements InitPresenterComponent {
    private DaggerInitPresenterComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(MainActivity activity) {
        MembersInjectors.<MainActivity>noOp().injectMembers(activity);
    }

    private void initialize(final Builder builder) {
    }

    public static final class Builder {
        private InitModule initModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * initModule is checked first, so a builder with nothing set reports initModule; each
         * successful call returns a new component.
         */
        public InitPresenterComponent build() {
            if (initModule == null) {
                throw new IllegalStateException("initModule must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            return new DaggerInitPresenterComponent(this);
        }

        public Builder initModule(InitModule initModule) {
            if (initModule == null) {
                throw new NullPointerException("initModule");
            }
            this.initModule = initModule;
            return this;
        }

        /**
         * Same pattern as initModule(): null is refused here, so the field is null only when this
         * setter was never called.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            if (applicationComponent == null) {
                throw new NullPointerException("applicationComponent");
            }
            this.applicationComponent = applicationComponent;
            return this;
        }
    }
}
