/*
 * Declares a Dagger component over ApplicationComponent and SearchLineModule that has no inject
 * methods, so it fills no target.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Module.SearchLineModule;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class,modules = SearchLineModule.class)
public interface SearchLinePresenterComponent {
}
