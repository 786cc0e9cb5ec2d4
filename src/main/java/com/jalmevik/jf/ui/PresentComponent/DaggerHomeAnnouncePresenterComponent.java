/*
 * Produces a component with no injection wiring. The Builder only checks that a HomeAnnounceModule
 * and an ApplicationComponent were supplied, then returns an instance with no fields and no inject
 * methods of its own.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Module.HomeAnnounceModule;

public final class DaggerHomeAnnouncePresenterComponent implements HomeAnnouncePresenterComponent {
  /**
   * Does no setup; construction exists only to finish build().
   */
  private DaggerHomeAnnouncePresenterComponent(Builder builder) {
  }

  public static Builder builder() {
    return new Builder();
  }


  public static final class Builder {
    private HomeAnnounceModule homeAnnounceModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException if either value is missing, checking the module first.
     */
    public HomeAnnouncePresenterComponent build() {
      if (homeAnnounceModule == null) {
        throw new IllegalStateException("homeAnnounceModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerHomeAnnouncePresenterComponent(this);
    }

    /**
     * Null raises NullPointerException at once; a repeat call overwrites the module.
     */
    public Builder homeAnnounceModule(HomeAnnounceModule homeAnnounceModule) {
      if (homeAnnounceModule == null) {
        throw new NullPointerException("homeAnnounceModule");
      }
      this.homeAnnounceModule = homeAnnounceModule;
      return this;
    }

    /**
     * Same null rule; returns this for chaining.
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
