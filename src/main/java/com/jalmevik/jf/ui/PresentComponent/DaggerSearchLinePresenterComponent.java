/*
 * Holds only the builder checks for the search-line component. build() requires a SearchLineModule
 * and an ApplicationComponent, both rejected when null. The component it returns keeps no state,
 * and it declares no inject methods of its own.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Module.SearchLineModule;

public final class DaggerSearchLinePresenterComponent implements SearchLinePresenterComponent {

    /**
     * The builder is accepted but not read. No initialize step runs, so the instance has no fields
     * to set.
     */
    private DaggerSearchLinePresenterComponent(Builder builder) {  }
    public static Builder builder() {    return new Builder();  }

    public static final class Builder {
        private SearchLineModule searchLineModule;
        private ApplicationComponent applicationComponent;

        private Builder() {      }

        /**
         * Throws IllegalStateException when a setter was skipped. searchLineModule is checked
         * first, so its message wins when both are missing.
         */
        public SearchLinePresenterComponent build() {
            if (searchLineModule == null) {
                throw new IllegalStateException("searchLineModule must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            return new DaggerSearchLinePresenterComponent(this);
        }

        /**
         * Fails fast on null with NullPointerException. The last value set is the one build()
         * checks.
         */
        public Builder searchLineModule(SearchLineModule searchLineModule) {
            if (searchLineModule == null) {
                throw new NullPointerException("searchLineModule");
            }
            this.searchLineModule = searchLineModule;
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
