/*
 * Wires ThirdPartLoginActivity to three presenter providers: third-party login, third-party
 * register and fuzzy retrieval. On construction, initialize builds a members injector for each
 * presenter from its own model factory and wraps it in that presenter's factory. It then passes
 * the three providers, after a no-op injector, to the activity injector. inject delegates to that
 * injector. The builder must be given a ThirdWayRegisterModule and an ApplicationComponent before
 * build(), which throws IllegalStateException for whichever is missing first.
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
import com.jalmevik.jf.ui.Module.ThirdWayRegisterModule;
import com.jalmevik.jf.ui.mine.activity.ThirdPartLoginActivity;
import com.jalmevik.jf.ui.mine.activity.ThirdPartLoginActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerThirdWayRegisterComponent implements ThirdWayRegisterComponent {
    /**
     * Built from thirdWayLoginPresenterMembersInjector and passed to the activity injector as its
     * second argument.
     */
    private Provider<ThirdWayLoginPresenter> thirdWayLoginPresenterProvider;

    private MembersInjector<ThirdWayLoginPresenter> thirdWayLoginPresenterMembersInjector;

    private Provider<ThirdWayRegisterPresenter> thirdWayRegisterPresenterProvider;

    private MembersInjector<ThirdWayRegisterPresenter> thirdWayRegisterPresenterMembersInjector;

    private Provider<FuzzyRetrievalModelPresenter> fuzzyRetrievalModelPresenterProvider;

    private MembersInjector<FuzzyRetrievalModelPresenter> fuzzyRetrievalModelPresenterMembersInjector;

    /**
     * Combines a no-op injector with the three presenter providers. It is the only injector inject
     * uses.
     */
    private MembersInjector<ThirdPartLoginActivity> thirdPartLoginActivityMembersInjector;

    private DaggerThirdWayRegisterComponent(Builder builder) {  initialize(builder);  }
    public static Builder builder() {    return new Builder();  }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Each presenter follows the same pair of steps: members injector first, then provider,
        // because the provider's create call reads the injector field just assigned. Reversing a
        // pair would pass null into that factory. The activity injector must come last, since it
        // reads all three provider fields. Each presenter gets its own separate model factory, and
        // none of them is shared.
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
        // Safe to call on any built component, because the constructor always runs initialize
        // first.
        thirdPartLoginActivityMembersInjector.injectMembers(thirdPartLoginActivity);
    }


    public static final class Builder {
    private ThirdWayRegisterModule thirdWayRegisterModule;
    private ApplicationComponent applicationComponent;

    private Builder() {      }

    /**
     * thirdWayRegisterModule is checked before applicationComponent, so with both unset the
     * message names the module.
     */
    public ThirdWayRegisterComponent build() {
      if (thirdWayRegisterModule == null) {
        throw new IllegalStateException("thirdWayRegisterModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerThirdWayRegisterComponent(this);
    }

    /**
     * Null is rejected immediately with NullPointerException. A repeated call replaces the module,
     * and the setter returns this builder for chaining.
     */
    public Builder thirdWayRegisterModule(ThirdWayRegisterModule thirdWayRegisterModule) {
      if (thirdWayRegisterModule == null) {
        throw new NullPointerException("thirdWayRegisterModule");
      }
      this.thirdWayRegisterModule = thirdWayRegisterModule;
      return this;
    }

    /**
     * Like the module setter, this fails fast on null and keeps the last value given.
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
