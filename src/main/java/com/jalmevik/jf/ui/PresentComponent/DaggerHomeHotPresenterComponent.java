/*
 * Wires HomePresenter and HomeHotPresenter instances into the fields of several home-screen
 * activities, using Dagger's provider and members-injector types. A caller obtains a Builder,
 * supplies a HomeHotModule and an ApplicationComponent, and build() runs initialize once, which
 * stores one injector per activity that has fields to fill. Each inject overload then passes its
 * activity to the matching stored injector. LifePaymentActivity, ConvenienceQueryActivity and
 * JFMassesActivity instead go to a no-op injector, so their fields stay as they are. The wiring
 * matches DaggerHomePresenterComponent; only the module the builder requires differs.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Model.HomeHotModel_Factory;
import com.jalmevik.jf.ui.Model.HomeHotPresenter;
import com.jalmevik.jf.ui.Model.HomeHotPresenter_Factory;
import com.jalmevik.jf.ui.Model.HomeHotPresenter_MembersInjector;
import com.jalmevik.jf.ui.Model.HomeModel_Factory;
import com.jalmevik.jf.ui.Model.HomePresenter;
import com.jalmevik.jf.ui.Model.HomePresenter_Factory;
import com.jalmevik.jf.ui.Model.HomePresenter_MembersInjector;
import com.jalmevik.jf.ui.Module.HomeHotModule;
import com.jalmevik.jf.ui.activity.ConvenienceQueryActivity;
import com.jalmevik.jf.ui.activity.ConvenientGovernmentActivity;
import com.jalmevik.jf.ui.activity.ConvenientGovernmentActivity_MembersInjector;
import com.jalmevik.jf.ui.activity.HomeCareActivity;
import com.jalmevik.jf.ui.activity.HomeCareActivity_MembersInjector;
import com.jalmevik.jf.ui.activity.JFMassesActivity;
import com.jalmevik.jf.ui.activity.LifePaymentActivity;
import com.jalmevik.jf.ui.activity.NationalHealthActivity;
import com.jalmevik.jf.ui.activity.NationalHealthActivity_MembersInjector;
import com.jalmevik.jf.ui.activity.WisdomPropertyActivity;
import com.jalmevik.jf.ui.activity.WisdomPropertyActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerHomeHotPresenterComponent implements HomeHotPresenterComponent {
    /**
     * Shared by the ConvenientGovernment, NationalHealth, WisdomProperty and HomeCare injectors.
     * No caching wrapper is applied, so whether they receive the same presenter depends only on
     * the factory.
     */
    private Provider<HomePresenter> homePresenterProvider;

    private MembersInjector<HomePresenter> homePresenterMembersInjector;

    private MembersInjector<ConvenientGovernmentActivity> convenientGovernmentActivityMembersInjector;

    private MembersInjector<NationalHealthActivity> nationalHealthActivityMembersInjector;

    /**
     * Read only by the WisdomProperty and HomeCare injectors, the two activities that take both
     * presenters.
     */
    private Provider<HomeHotPresenter> homeHotPresenterProvider;

    private MembersInjector<HomeHotPresenter> homeHotPresenterMembersInjector;

    private MembersInjector<WisdomPropertyActivity> wisdomPropertyActivityMembersInjector;

    private MembersInjector<HomeCareActivity> homeCareActivityMembersInjector;

    private DaggerHomeHotPresenterComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each create call reads fields assigned above it: the presenter's members injector comes
     * before its factory, and both providers come before the activity injectors. Reordering would
     * hand a still-null field to a create call.
     */
    private void initialize(final Builder builder) {

        this.homePresenterMembersInjector = HomePresenter_MembersInjector.create(HomeModel_Factory.create());

        this.homePresenterProvider = HomePresenter_Factory.create(homePresenterMembersInjector);

        // The first argument is a no-op injector, so it adds nothing; the HomePresenter provider
        // is the other input.
        this.convenientGovernmentActivityMembersInjector =
                ConvenientGovernmentActivity_MembersInjector.create(
                        MembersInjectors.noOp(), homePresenterProvider);

        this.nationalHealthActivityMembersInjector =
                NationalHealthActivity_MembersInjector.create(
                        MembersInjectors.noOp(), homePresenterProvider);

        this.homeHotPresenterMembersInjector = HomeHotPresenter_MembersInjector.create(HomeHotModel_Factory.create());

        this.homeHotPresenterProvider = HomeHotPresenter_Factory.create(homeHotPresenterMembersInjector);

        // Takes both presenter providers, HomePresenter first, then HomeHotPresenter;
        // HomeCareActivity below gets the same pair.
        this.wisdomPropertyActivityMembersInjector =
                WisdomPropertyActivity_MembersInjector.create(
                        MembersInjectors.noOp(), homePresenterProvider, homeHotPresenterProvider);

        this.homeCareActivityMembersInjector =
                HomeCareActivity_MembersInjector.create(
                        MembersInjectors.noOp(), homePresenterProvider, homeHotPresenterProvider);
    }

    @Override
    public void inject(ConvenientGovernmentActivity activity) {
        convenientGovernmentActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(LifePaymentActivity activity) {
        // LifePaymentActivity has no stored injector; the no-op call leaves the activity
        // untouched, as for ConvenienceQueryActivity and JFMassesActivity.
        MembersInjectors.<LifePaymentActivity>noOp().injectMembers(activity);
    }

    @Override
    public void inject(NationalHealthActivity activity) {
        nationalHealthActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ConvenienceQueryActivity activity) {
        MembersInjectors.<ConvenienceQueryActivity>noOp().injectMembers(activity);
    }

    @Override
    public void inject(JFMassesActivity activity) {
        MembersInjectors.<JFMassesActivity>noOp().injectMembers(activity);
    }

    @Override
    public void inject(WisdomPropertyActivity activity) {
        wisdomPropertyActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(HomeCareActivity activity) {
        homeCareActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Each setter throws NullPointerException on null, so a field stays null only if its setter
     * was never called, which build() reports.
     */
    public static final class Builder {
        private HomeHotModule homeHotModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * HomeHotModule is checked first, so with nothing set the message names homeHotModule.
         * Fields are not cleared, so calling build() again returns another component with freshly
         * wired injectors.
         */
        public HomeHotPresenterComponent build() {
            if (homeHotModule == null) {
                throw new IllegalStateException("homeHotModule must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            return new DaggerHomeHotPresenterComponent(this);
        }

        public Builder homeHotModule(HomeHotModule homeHotModule) {
            if (homeHotModule == null) {
                throw new NullPointerException("homeHotModule");
            }
            this.homeHotModule = homeHotModule;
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
