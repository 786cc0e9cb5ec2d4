/*
 * Component that wires CollectionActivity with a collection presenter and a collection delete
 * presenter, and accepts WebActivity without touching it. initialize builds a
 * model-to-injector-to-provider chain for each presenter, then combines the two providers into the
 * activity's members injector. Each inject call applies one injector. The Builder needs a
 * CollectionModule and an ApplicationComponent set before build() succeeds.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Model.CollectionDeleteModel_Factory;
import com.jalmevik.jf.ui.Model.CollectionDeletePresenter;
import com.jalmevik.jf.ui.Model.CollectionDeletePresenter_Factory;
import com.jalmevik.jf.ui.Model.CollectionDeletePresenter_MembersInjector;
import com.jalmevik.jf.ui.Model.CollectionModel_Factory;
import com.jalmevik.jf.ui.Model.CollectionPresenter;
import com.jalmevik.jf.ui.Model.CollectionPresenter_Factory;
import com.jalmevik.jf.ui.Model.CollectionPresenter_MembersInjector;
import com.jalmevik.jf.ui.Module.CollectionModule;
import com.jalmevik.jf.ui.activity.WebActivity;
import com.jalmevik.jf.ui.mine.activity.CollectionActivity;
import com.jalmevik.jf.ui.mine.activity.CollectionActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerCollectionPresenterComponent implements CollectionPresenterComponent {
  /**
   * The only members injector that sets fields in this component; it is used by
   * inject(CollectionActivity).
   */
  private MembersInjector<CollectionActivity> collectionActivityMembersInjector;

  private Provider<CollectionPresenter> collectionPresenterProvider;

  private MembersInjector<CollectionPresenter> collectionPresenterMembersInjector;

  private Provider<CollectionDeletePresenter> collectionDeletePresenterProvider;

  private MembersInjector<CollectionDeletePresenter> collectionDeletePresenterMembersInjector;

  /**
   * Reached only through Builder.build(), after both required builder values are checked.
   */
  private DaggerCollectionPresenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each presenter injector is assigned before the factory that is handed it, because create takes
   * the field's value at that moment; a null there would reach the factory.
   */
  private void initialize(final Builder builder) {
     this.collectionPresenterMembersInjector =
        CollectionPresenter_MembersInjector.create(CollectionModel_Factory.create());

    this.collectionPresenterProvider = CollectionPresenter_Factory.create(collectionPresenterMembersInjector);

    // This chain matches the collection one, with CollectionDeleteModel_Factory as the model
    // source.
    this.collectionDeletePresenterMembersInjector =
        CollectionDeletePresenter_MembersInjector.create(CollectionDeleteModel_Factory.create());
    this.collectionDeletePresenterProvider = CollectionDeletePresenter_Factory.create(collectionDeletePresenterMembersInjector);
    // Built last because it needs both providers. The no-op injector covers the activity's
    // supertypes and sets nothing there.
    this.collectionActivityMembersInjector =
        CollectionActivity_MembersInjector.create(MembersInjectors.noOp(), collectionPresenterProvider,
                collectionDeletePresenterProvider);
  }

  @Override
  public void inject(WebActivity webActivity) {
    // A fresh no-op injector is used, so a WebActivity passed here keeps all its fields unchanged.
    MembersInjectors.<WebActivity>noOp().injectMembers(webActivity);
  }

  @Override
  public void inject(CollectionActivity collectionActivity) {
    // Fills the collection and delete presenter fields from their providers on every call.
    collectionActivityMembersInjector.injectMembers(collectionActivity);
  }

  public static final class Builder {
    private CollectionModule collectionModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException if the module or the application component was never set,
     * checking the module first.
     */
    public CollectionPresenterComponent build() {
      if (collectionModule == null) {
        throw new IllegalStateException("collectionModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerCollectionPresenterComponent(this);
    }

    /**
     * Null is rejected at once with NullPointerException; a later call overwrites the stored
     * module.
     */
    public Builder collectionModule(CollectionModule collectionModule) {
      if (collectionModule == null) {
        throw new NullPointerException("collectionModule");
      }
      this.collectionModule = collectionModule;
      return this;
    }

    /**
     * Same null check, and the last value passed wins.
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
