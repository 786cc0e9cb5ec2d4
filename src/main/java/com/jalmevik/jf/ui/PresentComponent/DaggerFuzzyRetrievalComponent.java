/*
 * Wires two screens from three presenter chains and accepts RegisterFragment without setting
 * anything. Each of the three presenters, for third-party login, third-party registration and
 * fuzzy retrieval, gets a model factory, a members injector and a provider. The third-party login
 * activity's injector takes all three providers. The search community activity's injector takes
 * only the fuzzy retrieval provider, so both activity injectors are built from the same fuzzy
 * retrieval provider object. The Builder requires a FuzzyRetrievalModule and an
 * ApplicationComponent.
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
import com.jalmevik.jf.ui.Module.FuzzyRetrievalModule;
import com.jalmevik.jf.ui.activity.SearchCommunityActivity;
import com.jalmevik.jf.ui.activity.SearchCommunityActivity_MembersInjector;
import com.jalmevik.jf.ui.fragment.RegisterFragment;
import com.jalmevik.jf.ui.mine.activity.ThirdPartLoginActivity;
import com.jalmevik.jf.ui.mine.activity.ThirdPartLoginActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerFuzzyRetrievalComponent implements FuzzyRetrievalComponent {
  /**
   * Receives all three presenter providers; used by inject(ThirdPartLoginActivity).
   */
  private MembersInjector<ThirdPartLoginActivity> thirdPartLoginActivityMembersInjector;

  /**
   * Receives only the fuzzy retrieval provider; used by inject(SearchCommunityActivity).
   */
  private MembersInjector<SearchCommunityActivity> searchCommunityActivityMembersInjector;

  private Provider<ThirdWayLoginPresenter> thirdWayLoginPresenterProvider;

  private MembersInjector<ThirdWayLoginPresenter> thirdWayLoginPresenterMembersInjector;

  private Provider<ThirdWayRegisterPresenter> thirdWayRegisterPresenterProvider;

  private MembersInjector<ThirdWayRegisterPresenter> thirdWayRegisterPresenterMembersInjector;

  /**
   * Shared: both activity injectors are constructed with this one provider instance.
   */
  private Provider<FuzzyRetrievalModelPresenter> fuzzyRetrievalModelPresenterProvider;

  private MembersInjector<FuzzyRetrievalModelPresenter> fuzzyRetrievalModelPresenterMembersInjector;

  /**
   * Private so that a component only exists after Builder.build() has validated its inputs.
   */
  private DaggerFuzzyRetrievalComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run in dependency order. Each presenter injector is assigned before its factory receives
   * it, and all three providers exist before the activity injectors that capture them. Moving an
   * activity injector earlier would hand it a null provider.
   */
  private void initialize(final Builder builder) {

    this.thirdWayLoginPresenterMembersInjector =
        ThirdWayLoginPresenter_MembersInjector.create(ThirdWayLoginModel_Factory.create());

    this.thirdWayLoginPresenterProvider = ThirdWayLoginPresenter_Factory.create(thirdWayLoginPresenterMembersInjector);

    this.thirdWayRegisterPresenterMembersInjector =
        ThirdWayRegisterPresenter_MembersInjector.create(ThirdWayRegisterModel_Factory.create());

    this.thirdWayRegisterPresenterProvider =
        ThirdWayRegisterPresenter_Factory.create(thirdWayRegisterPresenterMembersInjector);

    this.fuzzyRetrievalModelPresenterMembersInjector =
        FuzzyRetrievalModelPresenter_MembersInjector.create(FuzzyRetrievalModel_Factory.create());

    this.fuzzyRetrievalModelPresenterProvider = FuzzyRetrievalModelPresenter_Factory.create(fuzzyRetrievalModelPresenterMembersInjector);

    // Provider order is login, register, fuzzy retrieval. The no-op first argument sets nothing on
    // the activity's supertypes.
    this.thirdPartLoginActivityMembersInjector =
        ThirdPartLoginActivity_MembersInjector.create(MembersInjectors.noOp(),
            thirdWayLoginPresenterProvider,
            thirdWayRegisterPresenterProvider,fuzzyRetrievalModelPresenterProvider);

    // Reuses the fuzzy retrieval provider built above instead of making a new chain.
    this.searchCommunityActivityMembersInjector = SearchCommunityActivity_MembersInjector.create(
        MembersInjectors.noOp(), fuzzyRetrievalModelPresenterProvider);
  }

  @Override
  public void inject(RegisterFragment registerFragment) {
    // A fragment passed here is left exactly as it was.
    MembersInjectors.<RegisterFragment>noOp().injectMembers(registerFragment);
  }

  @Override
  public void inject(ThirdPartLoginActivity thirdPartLoginActivity) {
    // Sets the login, register and fuzzy retrieval presenter fields on each call.
    thirdPartLoginActivityMembersInjector.injectMembers(thirdPartLoginActivity);
  }

  @Override
  public void inject(SearchCommunityActivity searchCommunityActivity) {
    // Sets only the fuzzy retrieval presenter field.
    searchCommunityActivityMembersInjector.injectMembers(searchCommunityActivity);
  }

  public static final class Builder {
    private FuzzyRetrievalModule fuzzyRetrievalModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException for a missing module before checking the application component.
     */
    public FuzzyRetrievalComponent build() {
      if (fuzzyRetrievalModule == null) {
        throw new IllegalStateException("fuzzyRetrievalModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerFuzzyRetrievalComponent(this);
    }

    /**
     * Rejects null with NullPointerException at once; a second call replaces the stored module.
     */
    public Builder fuzzyRetrievalModule(FuzzyRetrievalModule fuzzyRetrievalModule) {
      if (fuzzyRetrievalModule == null) {
        throw new NullPointerException("fuzzyRetrievalModule");
      }
      this.fuzzyRetrievalModule = fuzzyRetrievalModule;
      return this;
    }

    /**
     * Same null rule; returns this so setters can be chained before build().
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
