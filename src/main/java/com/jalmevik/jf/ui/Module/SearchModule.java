/*
 * Dagger module keeping the SearchContract view in a final field, with no provider methods.
 */
package com.jalmevik.jf.ui.Module;

import com.jalmevik.jf.ui.Contract.SearchContract;

import dagger.Module;

@Module
public class SearchModule {
    private final SearchContract.View mView;

    public SearchModule (SearchContract.View view) {
        mView = view;
    }
}
