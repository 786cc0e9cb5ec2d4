/*
 * Dagger module that holds the list screen's view, passed in at construction.
 */
package com.jalmevik.jf.mvp.showNewsList;

@dagger.Module
public class ShowNewsListModule {
    public ShowNewsListModule(ShowNewsListContract.View view) {
        this.mView = view;
    }

    private final ShowNewsListContract.View mView;
}
