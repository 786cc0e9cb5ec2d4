/*
 * Dagger module holding the SearchStationContract view in a final field set once, with no provider
 * methods.
 */
package com.jalmevik.jf.ui.Module;

import com.jalmevik.jf.ui.Contract.SearchStationContract;

import dagger.Module;

@Module
public class SearchStationModule {
    private final SearchStationContract.View mView;

    public SearchStationModule (SearchStationContract.View view) {
        mView = view;
    }
}
