/*
 * Dagger module keeping the FuzzyRetrievalContract view in a final field, set once, with no
 * provider methods.
 */
package com.jalmevik.jf.ui.Module;

import com.jalmevik.jf.ui.Contract.FuzzyRetrievalContract;

import dagger.Module;

@Module
public class FuzzyRetrievalModule {
    private final FuzzyRetrievalContract.View mView;

    public FuzzyRetrievalModule (FuzzyRetrievalContract.View view) {
        mView = view;
    }
}
