/*
 * Dagger component for the news-list screen. It depends on ApplicationComponent and injects into
 * ShowNewsListActivity.
 */
package com.jalmevik.jf.mvp.showNewsList;

import com.jalmevik.jf.mvp.ApplicationComponent;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class, modules = ShowNewsListModule.class)
public interface ShowNewsListPresenterComponent {
    void inject(ShowNewsListActivity activity);
}
