/*
 * Dagger module keeping the ReportContentContract view in a final field, with no provider methods
 * declared.
 */
package com.jalmevik.jf.ui.Module;

import com.jalmevik.jf.ui.Contract.ReportContentContract;

import dagger.Module;

@Module
public class ReportModule {
    private final ReportContentContract.View mView;

    public ReportModule (ReportContentContract.View view) {
        mView = view;
    }
}
