/*
 * Builds the component that injects MyReportActivity. builder() returns a Builder, and both
 * myReportModule and applicationComponent must be set on it before build(). inject then runs a
 * no-op members injector, so the activity is passed through unchanged.
 */
package com.jalmevik.jf.ui.reportList;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.activity.MyReportActivity;

import dagger.internal.MembersInjectors;

public final class DaggerMyReportPresenterComponent implements MyReportPresenterComponent {
  private DaggerMyReportPresenterComponent(Builder builder) {  initialize(builder);}
  public static Builder builder() {  return new Builder();}
  private void initialize(final Builder builder) {}


  @Override
  public void inject(MyReportActivity activity) {
    MembersInjectors.<MyReportActivity>noOp().injectMembers(activity);
  }

  public static final class Builder {
    private MyReportModule myReportModule;
    private ApplicationComponent applicationComponent;
    private Builder() {}
    /**
     * build checks each required dependency and throws IllegalStateException naming the missing
     * one, so an incomplete builder fails here rather than later.
     */
    public MyReportPresenterComponent build() {
      if (myReportModule == null) {
  throw new IllegalStateException("myReportModule must be set");
}
if (applicationComponent == null) {
  throw new IllegalStateException("applicationComponent must be set");
}
return new DaggerMyReportPresenterComponent(this);    }
    public Builder myReportModule(MyReportModule myReportModule) {
      // Setters reject null at once with NullPointerException and return the builder so calls can
      // be chained.
      if (myReportModule == null) {
  throw new NullPointerException("myReportModule");
}
this.myReportModule = myReportModule;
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
