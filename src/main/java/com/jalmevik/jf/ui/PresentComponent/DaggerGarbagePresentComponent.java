/*
 * Wires RefuseCollectionActivity with a garbage presenter. A GarbageModel_Factory feeds the
 * presenter members injector, which feeds the presenter provider, which feeds the activity members
 * injector that inject runs. The Builder must be given a GarbageModule and an ApplicationComponent
 * before build() returns the component.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Model.GarbageModel_Factory;
import com.jalmevik.jf.ui.Model.GarbagePresenter;
import com.jalmevik.jf.ui.Model.GarbagePresenter_Factory;
import com.jalmevik.jf.ui.Model.GarbagePresenter_MembersInjector;
import com.jalmevik.jf.ui.Module.GarbageModule;
import com.jalmevik.jf.ui.activity.RefuseCollectionActivity;
import com.jalmevik.jf.ui.activity.RefuseCollectionActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerGarbagePresentComponent implements GarbagePresentComponent {
  /**
   * End of the chain; inject calls only this.
   */
  private MembersInjector<RefuseCollectionActivity> refuseCollectionActivityMembersInjector;

  private Provider<GarbagePresenter> garbagePresenterProvider;

  private MembersInjector<GarbagePresenter> garbagePresenterMembersInjector;

  /**
   * Only Builder.build() calls it, after checking both values.
   */
  private DaggerGarbagePresentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order follows the dependencies: the presenter injector before the factory that captures
   * it, and the provider before the activity injector. Reversing either pair would pass null.
   */
  private void initialize(final Builder builder) {

    this.garbagePresenterMembersInjector =
        GarbagePresenter_MembersInjector.create(GarbageModel_Factory.create());

    this.garbagePresenterProvider = GarbagePresenter_Factory.create(garbagePresenterMembersInjector);

    // No-op for the activity's supertypes; the provider supplies the presenter field.
    this.refuseCollectionActivityMembersInjector =
        RefuseCollectionActivity_MembersInjector.create(MembersInjectors.noOp(), garbagePresenterProvider);
  }

  @Override
  public void inject(RefuseCollectionActivity refuseCollectionActivity) {
    // Each call sets the presenter field again from the provider.
    refuseCollectionActivityMembersInjector.injectMembers(refuseCollectionActivity);
  }

  public static final class Builder {
    private GarbageModule garbageModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The module check runs first, then the application component check, each throwing
     * IllegalStateException.
     */
    public GarbagePresentComponent build() {
      if (garbageModule == null) {
        throw new IllegalStateException("garbageModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerGarbagePresentComponent(this);
    }

    /**
     * Null fails with NullPointerException here; a repeat call keeps the latest module.
     */
    public Builder garbageModule(GarbageModule garbageModule) {
      if (garbageModule == null) {
        throw new NullPointerException("garbageModule");
      }
      this.garbageModule = garbageModule;
      return this;
    }

    /**
     * Same null check; returns the builder for chaining.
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
