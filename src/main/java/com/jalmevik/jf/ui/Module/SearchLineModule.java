/*
 * Dagger module keeping the SearchLineContract view in a final field, with no provider methods
 * declared.
 */
package com.jalmevik.jf.ui.Module;

import com.jalmevik.jf.ui.Contract.SearchLineContract;

import dagger.Module;

@Module
public class SearchLineModule {
    private final SearchLineContract.View mView;

    public SearchLineModule (SearchLineContract.View view) {
        mView = view;
    }
}
