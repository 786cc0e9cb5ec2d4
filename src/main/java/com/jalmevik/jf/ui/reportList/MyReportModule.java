/*
 * Dagger module that holds the report-list view given to its constructor; it declares no provider
 * methods.
 */
package com.jalmevik.jf.ui.reportList;

import dagger.Module;

@Module
public class MyReportModule {

    final MyReportListContract.View mView;

    public MyReportModule(MyReportListContract.View view) {
        mView = view;
    }
}
