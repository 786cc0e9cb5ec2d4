/*
 * Wires ThirdPartLoginActivity exactly as DaggerThirdWayRegisterComponent does, but the builder
 * requires a ThirdWayLoginModule instead. initialize builds members injectors for the third-party
 * login, third-party register and fuzzy retrieval presenters, each fed by its own model factory.
 * It wraps each injector in a presenter provider and hands all three, behind a no-op injector, to
 * the activity injector. inject delegates to that injector, and build() throws unless both the
 * module and an ApplicationComponent were set.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Model.FuzzyRetrievalModelPresenter;
import com.jalmevik.jf.ui.Model.FuzzyRetrievalModelPresenter_Factory;
import com.jalmevik.jf.ui.Model.FuzzyRetrievalModelPresenter_MembersInjector;
import com.jalmevik.jf.ui.Model.FuzzyRetrievalModel_Factory;
import com.jalmevik.jf.ui.Model.ThirdWayLoginModel_Factory;
import com.jalmevik.jf.ui.Model.ThirdWayLoginPresenter;
import com.jalmevik.jf.ui.Model.ThirdWayLoginPresenter_Factory;
import com.jalmevik.jf.ui.Model.ThirdWayLoginPresenter_MembersInjector;
import com.jalmevik.jf.ui.Model.ThirdWayRegisterModel_Factory;
import com.jalmevik.jf.ui.Model.ThirdWayRegisterPresenter;
import com.jalmevik.jf.ui.Model.ThirdWayRegisterPresenter_Factory;
import com.jalmevik.jf.ui.Model.ThirdWayRegisterPresenter_MembersInjector;
import com.jalmevik.jf.ui.Module.ThirdWayLoginModule;
import com.jalmevik.jf.ui.mine.activity.ThirdPartLoginActivity;
import com.jalmevik.jf.ui.mine.activity.ThirdPartLoginActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerThireWayLoginComponent implements ThireWayLoginComponent {
    /**
     * Created from the login presenter's members injector and given to the activity injector ahead
     * of the other two providers.
     */
    private Provider<ThirdWayLoginPresenter> thirdWayLoginPresenterProvider;

    private MembersInjector<ThirdWayLoginPresenter> thirdWayLoginPresenterMembersInjector;

    private Provider<ThirdWayRegisterPresenter> thirdWayRegisterPresenterProvider;

    private MembersInjector<ThirdWayRegisterPresenter> thirdWayRegisterPresenterMembersInjector;

    private Provider<FuzzyRetrievalModelPresenter> fuzzyRetrievalModelPresenterProvider;

    private MembersInjector<FuzzyRetrievalModelPresenter> fuzzyRetrievalModelPresenterMembersInjector;

    /**
     * The single injector behind inject. It is assembled last because it needs all three
     * providers.
     */
    private MembersInjector<ThirdPartLoginActivity> thirdPartLoginActivityMembersInjector;

    private DaggerThireWayLoginComponent(Builder builder) {  initialize(builder);  }
    public static Builder builder() {    return new Builder();  }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Every provider line reads the members injector assigned just above it, so each injector
        // must be created before its provider. Otherwise the factory's create call would receive
        // null. The activity injector is built last for the same reason, reading all three
        // provider fields at once.
        this.thirdWayLoginPresenterMembersInjector =
                ThirdWayLoginPresenter_MembersInjector.create(ThirdWayLoginModel_Factory.create());  this.thirdWayLoginPresenterProvider =
                ThirdWayLoginPresenter_Factory.create(thirdWayLoginPresenterMembersInjector);  this.thirdWayRegisterPresenterMembersInjector =
                ThirdWayRegisterPresenter_MembersInjector.create(ThirdWayRegisterModel_Factory.create());  this.thirdWayRegisterPresenterProvider =
                ThirdWayRegisterPresenter_Factory.create(thirdWayRegisterPresenterMembersInjector);  this.fuzzyRetrievalModelPresenterMembersInjector =
                FuzzyRetrievalModelPresenter_MembersInjector.create(FuzzyRetrievalModel_Factory.create());  this.fuzzyRetrievalModelPresenterProvider =
                FuzzyRetrievalModelPresenter_Factory.create(fuzzyRetrievalModelPresenterMembersInjector);  this.thirdPartLoginActivityMembersInjector =
                ThirdPartLoginActivity_MembersInjector.create(
                        MembersInjectors.noOp(),
                        thirdWayLoginPresenterProvider,
                        thirdWayRegisterPresenterProvider,
                        fuzzyRetrievalModelPresenterProvider);
    }

    @Override
    public void inject(ThirdPartLoginActivity thirdPartLoginActivity) {
        // The injector is set for any component returned by build(), since the constructor calls
        // initialize.
        thirdPartLoginActivityMembersInjector.injectMembers(thirdPartLoginActivity);
    }

    public static final class Builder {
    private ThirdWayLoginModule thirdWayLoginModule;
    private ApplicationComponent applicationComponent;

    private Builder() {      }

    /**
     * Fails with IllegalStateException for the first missing value, checking thirdWayLoginModule
     * before applicationComponent.
     */
    public ThireWayLoginComponent build() {
      if (thirdWayLoginModule == null) {
        throw new IllegalStateException("thirdWayLoginModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerThireWayLoginComponent(this);
    }

    /**
     * Null triggers NullPointerException at once. Calling this again overwrites the stored module.
     */
    public Builder thirdWayLoginModule(ThirdWayLoginModule thirdWayLoginModule) {
      if (thirdWayLoginModule == null) {
        throw new NullPointerException("thirdWayLoginModule");
      }
      this.thirdWayLoginModule = thirdWayLoginModule;
      return this;
    }

    /**
     * Null triggers NullPointerException here as well. The most recent component passed is the one
     * build() checks.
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
