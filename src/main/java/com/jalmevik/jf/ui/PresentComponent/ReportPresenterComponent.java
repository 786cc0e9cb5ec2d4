/*
 * Declares a Dagger component over ApplicationComponent and ReportModule that injects
 * ReportActivity2 and MyReportDetailActivity through two inject overloads chosen by argument type.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Module.ReportModule;
import com.jalmevik.jf.ui.activity.MyReportDetailActivity;
import com.jalmevik.jf.ui.activity.ReportActivity2;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class,modules = ReportModule.class)
public interface ReportPresenterComponent {
    void inject(ReportActivity2 activity);
    void inject(MyReportDetailActivity reportDetailActivity);
}
