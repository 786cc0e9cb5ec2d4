/*
 * Wires the two report activities to a shared presenter provider. At construction, initialize
 * builds a members injector for ReportPresenter from the ReportModel factory and wraps it in a
 * ReportPresenter provider. It then gives that one provider to the injectors for ReportActivity2
 * and MyReportDetailActivity. Each inject call delegates to the matching stored injector. The
 * builder must receive a ReportModule and an ApplicationComponent before build(), which throws
 * otherwise.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Model.ReportModel_Factory;
import com.jalmevik.jf.ui.Model.ReportPresenter;
import com.jalmevik.jf.ui.Model.ReportPresenter_Factory;
import com.jalmevik.jf.ui.Model.ReportPresenter_MembersInjector;
import com.jalmevik.jf.ui.Module.ReportModule;
import com.jalmevik.jf.ui.activity.MyReportDetailActivity;
import com.jalmevik.jf.ui.activity.MyReportDetailActivity_MembersInjector;
import com.jalmevik.jf.ui.activity.ReportActivity2;
import com.jalmevik.jf.ui.activity.ReportActivity2_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerReportPresenterComponent implements ReportPresenterComponent {
    /**
     * The same instance is handed to both activity injectors. It is passed on as built, with no
     * caching wrapper applied here.
     */
    private Provider<ReportPresenter> reportPresenterProvider;

    private MembersInjector<ReportPresenter> reportPresenterMembersInjector;

    private MembersInjector<ReportActivity2> reportActivity2MembersInjector;

    private MembersInjector<MyReportDetailActivity> myReportDetailActivityMembersInjector;

    private DaggerReportPresenterComponent(Builder builder) {  initialize(builder);  }
    public static Builder builder() {    return new Builder();  }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The steps depend on their order, because each assignment reads the field set just before
        // it. If the provider were created above the presenter injector,
        // ReportPresenter_Factory.create would receive null. Each activity injector also gets a
        // no-op injector from MembersInjectors as its first argument.
        this.reportPresenterMembersInjector =
                ReportPresenter_MembersInjector.create(ReportModel_Factory.create());  this.reportPresenterProvider =
                ReportPresenter_Factory.create(reportPresenterMembersInjector);  this.reportActivity2MembersInjector =
                ReportActivity2_MembersInjector.create(
                        MembersInjectors.noOp(), reportPresenterProvider);  this.myReportDetailActivityMembersInjector =
                MyReportDetailActivity_MembersInjector.create(
                        MembersInjectors.noOp(), reportPresenterProvider);
    }

    @Override
    public void inject(ReportActivity2 reportActivity2) {
        // The constructor always calls initialize, so this field is set for any component obtained
        // from build().
        reportActivity2MembersInjector.injectMembers(reportActivity2);
    }

    @Override
    public void inject(MyReportDetailActivity myReportDetailActivity) {
        myReportDetailActivityMembersInjector.injectMembers(myReportDetailActivity);
    }

    public static final class Builder {
        private ReportModule reportModule;
        private ApplicationComponent applicationComponent;

        private Builder() {      }

        /**
         * A missing value fails here with IllegalStateException. If both are absent, the message
         * names reportModule, since it is checked first.
         */
        public ReportPresenterComponent build() {
            if (reportModule == null) {
                throw new IllegalStateException("reportModule must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            return new DaggerReportPresenterComponent(this);
        }

        /**
         * Null is rejected immediately with NullPointerException. Repeated calls overwrite the
         * stored module, and the setter returns the same builder for chaining.
         */
        public Builder reportModule(ReportModule reportModule) {
            if (reportModule == null) {
                throw new NullPointerException("reportModule");
            }
            this.reportModule = reportModule;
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
