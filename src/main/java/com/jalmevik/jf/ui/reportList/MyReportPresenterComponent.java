/*
 * Dagger component built from MyReportModule with an ApplicationComponent dependency; its one
 * method injects a MyReportActivity.
 */
package com.jalmevik.jf.ui.reportList;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.activity.MyReportActivity;

import dagger.Component;

@Component(modules = MyReportModule.class,dependencies = ApplicationComponent.class)
public interface MyReportPresenterComponent {
    void  inject(MyReportActivity activity);
}
