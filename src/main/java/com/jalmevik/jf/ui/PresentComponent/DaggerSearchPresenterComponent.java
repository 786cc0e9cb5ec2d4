/*
 * Wires SearchActivity to a SearchPresenter provider. On construction, initialize makes a
 * SearchPresenter members injector from the SearchModel factory and wraps it in
 * SearchPresenter_Factory. It then builds the activity injector from a no-op injector plus that
 * provider. inject simply delegates to the stored activity injector. The builder must receive a
 * SearchModule and an ApplicationComponent, and build() throws if either was never set.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Model.SearchModel_Factory;
import com.jalmevik.jf.ui.Model.SearchPresenter;
import com.jalmevik.jf.ui.Model.SearchPresenter_Factory;
import com.jalmevik.jf.ui.Model.SearchPresenter_MembersInjector;
import com.jalmevik.jf.ui.Module.SearchModule;
import com.jalmevik.jf.ui.activity.SearchActivity;
import com.jalmevik.jf.ui.activity.SearchActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerSearchPresenterComponent implements SearchPresenterComponent {
    /**
     * Built in initialize from the presenter members injector below. It is the only presenter
     * source given to the activity injector.
     */
    private Provider<SearchPresenter> searchPresenterProvider;

    private MembersInjector<SearchPresenter> searchPresenterMembersInjector;

    private MembersInjector<SearchActivity> searchActivityMembersInjector;

    private DaggerSearchPresenterComponent(Builder builder) {  initialize(builder);  }
    public static Builder builder() {    return new Builder();  }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The order is required: each assignment reads the field assigned just before it. Creating
        // the provider before searchPresenterMembersInjector would hand null to
        // SearchPresenter_Factory.create. The first argument of the activity injector is a no-op
        // injector from MembersInjectors.
        this.searchPresenterMembersInjector =
                SearchPresenter_MembersInjector.create(SearchModel_Factory.create());  this.searchPresenterProvider =
                SearchPresenter_Factory.create(searchPresenterMembersInjector);  this.searchActivityMembersInjector =
                SearchActivity_MembersInjector.create(
                        MembersInjectors.noOp(), searchPresenterProvider);
    }

    @Override
    public void inject(SearchActivity searchActivity) {
        // The field is always set, since the constructor runs initialize before the component is
        // returned from build().
        searchActivityMembersInjector.injectMembers(searchActivity);
    }

    public static final class Builder {
    private SearchModule searchModule;
    private ApplicationComponent applicationComponent;

    private Builder() {      }

    /**
     * Reports the first missing value with IllegalStateException, checking searchModule before
     * applicationComponent.
     */
    public SearchPresenterComponent build() {
     if (searchModule == null) {
       throw new IllegalStateException("searchModule must be set");
     }
     if (applicationComponent == null) {
       throw new IllegalStateException("applicationComponent must be set");
     }
      return new DaggerSearchPresenterComponent(this);
    }

    /**
     * Null is refused at once with NullPointerException. A repeated call overwrites the stored
     * module.
     */
    public Builder searchModule(SearchModule searchModule) {
      if (searchModule == null) {
        throw new NullPointerException("searchModule");
      }
      this.searchModule = searchModule;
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
