/*
 * Wires CommunityPeopleActivity with a community people presenter. The component builds one chain:
 * model factory, then presenter members injector, then presenter provider, then activity members
 * injector. inject runs the last link. Construction goes through a Builder that insists on a
 * CommunityPeopleModule and an ApplicationComponent.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Model.CommunityPeopleModel_Factory;
import com.jalmevik.jf.ui.Model.CommunityPeoplePresenter;
import com.jalmevik.jf.ui.Model.CommunityPeoplePresenter_Factory;
import com.jalmevik.jf.ui.Model.CommunityPeoplePresenter_MembersInjector;
import com.jalmevik.jf.ui.Module.CommunityPeopleModule;
import com.jalmevik.jf.ui.activity.CommunityPeopleActivity;
import com.jalmevik.jf.ui.activity.CommunityPeopleActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerCommunityPeoplePresenterComponent implements CommunityPeoplePresenterComponent {
  /**
   * Holds the activity injector; it is the end of the chain and the only object inject uses.
   */
  private MembersInjector<CommunityPeopleActivity> communityPeopleActivityMembersInjector;

  private Provider<CommunityPeoplePresenter> communityPeoplePresenterProvider;

  private MembersInjector<CommunityPeoplePresenter> communityPeoplePresenterMembersInjector;

  /**
   * Only Builder.build() calls this, once both required values are present.
   */
  private DaggerCommunityPeoplePresenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter injector must exist before the presenter factory is created, since the factory
   * is given that field's value, and the provider must exist before the activity injector takes
   * it.
   */
  private void initialize(final Builder builder) {

    this.communityPeoplePresenterMembersInjector =
        CommunityPeoplePresenter_MembersInjector.create(CommunityPeopleModel_Factory.create());

    this.communityPeoplePresenterProvider = CommunityPeoplePresenter_Factory.create(communityPeoplePresenterMembersInjector);

    // The no-op argument leaves the activity's supertypes untouched; the provider supplies the
    // presenter field.
    this.communityPeopleActivityMembersInjector = CommunityPeopleActivity_MembersInjector.create(
        MembersInjectors.noOp(), communityPeoplePresenterProvider);
  }

  @Override
  public void inject(CommunityPeopleActivity communityPeopleActivity) {
    // Every call sets the presenter field from the provider, including repeat calls on the same
    // activity.
    communityPeopleActivityMembersInjector.injectMembers(communityPeopleActivity);
  }

  public static final class Builder {
    private CommunityPeopleModule communityPeopleModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so its message appears when both values are missing.
     */
    public CommunityPeoplePresenterComponent build() {
      if (communityPeopleModule == null) {
        throw new IllegalStateException("communityPeopleModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerCommunityPeoplePresenterComponent(this);
    }

    /**
     * Rejects null immediately; calling twice keeps only the second module.
     */
    public Builder communityPeopleModule(CommunityPeopleModule communityPeopleModule) {
      if (communityPeopleModule == null) {
        throw new NullPointerException("communityPeopleModule");
      }
      this.communityPeopleModule = communityPeopleModule;
      return this;
    }

    /**
     * Null raises NullPointerException here; otherwise the value is stored and the builder
     * returned for chaining.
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
