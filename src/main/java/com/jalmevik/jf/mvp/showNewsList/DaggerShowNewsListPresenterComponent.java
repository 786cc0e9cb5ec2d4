/*
 * Wires the news-list screen. initialize links three objects: the model factory builds a new
 * ShowNewsListModel on each call, the presenter factory constructs a presenter and injects that
 * model into it, and the activity injector asks the presenter provider for a presenter on each
 * inject call. The Builder must receive both a module and an application component before build
 * succeeds.
 */
package com.jalmevik.jf.mvp.showNewsList;

import com.jalmevik.jf.mvp.ApplicationComponent;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerShowNewsListPresenterComponent implements ShowNewsListPresenterComponent {
  private MembersInjector<ShowNewsListPresenter> showNewsListPresenterMembersInjector;

  private Provider<ShowNewsListPresenter> showNewsListPresenterProvider;

  private MembersInjector<ShowNewsListActivity> showNewsListActivityMembersInjector;

  private DaggerShowNewsListPresenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The model factory is the enum singleton, so every presenter built through this injector gets
    // its own newly created model.
    this.showNewsListPresenterMembersInjector =
        ShowNewsListPresenter_MembersInjector.create(ShowNewsListModel_Factory.create());

    // The provider is not wrapped in any caching, so each get() constructs a new presenter.
    this.showNewsListPresenterProvider =
        ShowNewsListPresenter_Factory.create(showNewsListPresenterMembersInjector);

    // The BaseActivity supertype gets a no-op injector, so no superclass fields are set here.
    this.showNewsListActivityMembersInjector =
        ShowNewsListActivity_MembersInjector.create(
            MembersInjectors.noOp(), showNewsListPresenterProvider);
  }

  @Override
  public void inject(ShowNewsListActivity activity) {
    // Each call stores a newly built presenter, so injecting the same activity twice replaces its
    // earlier presenter.
    showNewsListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ShowNewsListModule showNewsListModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both setters must have been called, or this throws an IllegalStateException that names the
     * first missing one.
     */
    public ShowNewsListPresenterComponent build() {
      if (showNewsListModule == null) {
        throw new IllegalStateException("showNewsListModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerShowNewsListPresenterComponent(this);
    }

    /**
     * A null argument is rejected here with a NullPointerException instead of being left for build
     * to catch.
     */
    public Builder showNewsListModule(ShowNewsListModule showNewsListModule) {
      if (showNewsListModule == null) {
        throw new NullPointerException("showNewsListModule");
      }
      this.showNewsListModule = showNewsListModule;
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
