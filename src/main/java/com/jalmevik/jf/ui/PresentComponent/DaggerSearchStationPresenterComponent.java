/*
 * Checks the inputs for the search-station component and nothing more. build() requires a
 * SearchStationModule and an ApplicationComponent, and each setter rejects null. The component
 * that results keeps no state and adds no inject methods here.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Module.SearchStationModule;

public final class DaggerSearchStationPresenterComponent implements SearchStationPresenterComponent {
    /**
     * The builder is taken but ignored, and no initialization step is run.
     */
    private DaggerSearchStationPresenterComponent(Builder builder) {  }
    public static Builder builder() {    return new Builder();  }

    public static final class Builder {
    private SearchStationModule searchStationModule;
    private ApplicationComponent applicationComponent;

    private Builder() {      }

    /**
     * Throws IllegalStateException for the first unset value. searchStationModule is checked ahead
     * of applicationComponent.
     */
    public SearchStationPresenterComponent build() {
      if (searchStationModule == null) {
        throw new IllegalStateException("searchStationModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerSearchStationPresenterComponent(this);
    }

    /**
     * A null module fails here with NullPointerException, not later at build(). The last call's
     * value is kept.
     */
    public Builder searchStationModule(SearchStationModule searchStationModule) {
      if (searchStationModule == null) {
        throw new NullPointerException("searchStationModule");
      }
      this.searchStationModule = searchStationModule;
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
