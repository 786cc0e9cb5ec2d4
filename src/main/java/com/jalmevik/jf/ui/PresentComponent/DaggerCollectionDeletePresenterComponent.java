/*
 * Builds the Dagger wiring that fills a CollectionActivity with two presenters. Construction
 * chains each model factory into a presenter members injector, wraps that injector in a presenter
 * provider, and hands both providers to a single activity members injector. That injector is all
 * inject uses. The nested Builder must receive a CollectionDeleteModule and an
 * ApplicationComponent before build() will return a component. All fields are assigned once during
 * construction and only read afterwards.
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
import com.jalmevik.jf.ui.Module.CollectionDeleteModule;
import com.jalmevik.jf.ui.mine.activity.CollectionActivity;
import com.jalmevik.jf.ui.mine.activity.CollectionActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerCollectionDeletePresenterComponent implements CollectionDeletePresenterComponent {
  /**
   * Created last in initialize, from both presenter providers; inject delegates entirely to it.
   */
  private MembersInjector<CollectionActivity> collectionActivityMembersInjector;
  private Provider<CollectionDeletePresenter> collectionDeletePresenterProvider;
  private Provider<CollectionPresenter> collectionPresenterProvider;
  private MembersInjector<CollectionPresenter> collectionPresenterMembersInjector;
  private MembersInjector<CollectionDeletePresenter> collectionDeletePresenterMembersInjector;
  /**
   * Private, so the only way in is Builder.build(), which has already refused a builder missing
   * either argument.
   */
  private DaggerCollectionDeletePresenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory's create call receives the members injector field's current value,
   * so that injector must be assigned first or the factory would capture null.
   */
  private void initialize(final Builder builder) {

    // The collection presenter's model is supplied by CollectionModel_Factory through this
    // injector.
    this.collectionPresenterMembersInjector =
        CollectionPresenter_MembersInjector.create(CollectionModel_Factory.create());

    this.collectionPresenterProvider = CollectionPresenter_Factory.create(collectionPresenterMembersInjector);

    this.collectionDeletePresenterMembersInjector =
        CollectionDeletePresenter_MembersInjector.create(CollectionDeleteModel_Factory.create());
    this.collectionDeletePresenterProvider = CollectionDeletePresenter_Factory.create(collectionDeletePresenterMembersInjector);
    // The no-op first argument injects nothing for the activity's supertypes; the two providers
    // supply the collection presenter and the delete presenter, in that order.
    this.collectionActivityMembersInjector =
        CollectionActivity_MembersInjector.create(MembersInjectors.noOp(), collectionPresenterProvider,
                collectionDeletePresenterProvider);
  }

  @Override
  public void inject(CollectionActivity collectionActivity) {
    // A repeat call on the same activity sets its presenter fields again from the providers.
    collectionActivityMembersInjector.injectMembers(collectionActivity);
  }

  public static final class Builder {
    private CollectionDeleteModule collectionDeleteModule;
    private ApplicationComponent applicationComponent;
    private Builder() {
    }

    /**
     * The module is checked before the application component, so a builder missing both reports
     * the module.
     */
    public CollectionDeletePresenterComponent build() {
      if (collectionDeleteModule == null) {
        throw new IllegalStateException("collectionDeleteModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerCollectionDeletePresenterComponent(this);
    }

    /**
     * Null fails here with NullPointerException instead of at build(); calling again replaces the
     * earlier module.
     */
    public Builder collectionDeleteModule(CollectionDeleteModule collectionDeleteModule) {
      if (collectionDeleteModule == null) {
        throw new NullPointerException("collectionDeleteModule");
      }
      this.collectionDeleteModule = collectionDeleteModule;
      return this;
    }

    /**
     * Rejects null the same way; the last value set is the one kept.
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
