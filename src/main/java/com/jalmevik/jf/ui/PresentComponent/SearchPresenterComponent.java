/*
 * Declares a Dagger component over ApplicationComponent and SearchModule with one inject method,
 * whose only target is SearchActivity.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Module.SearchModule;
import com.jalmevik.jf.ui.activity.SearchActivity;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class,modules = SearchModule.class)
public interface SearchPresenterComponent {
    void inject(SearchActivity activity);
}
