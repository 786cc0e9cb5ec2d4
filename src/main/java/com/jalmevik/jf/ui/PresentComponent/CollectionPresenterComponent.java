/*
 * Declares a Dagger component over ApplicationComponent and CollectionModule with two inject
 * overloads, one for WebActivity and one for CollectionActivity; Java picks the overload from the
 * argument's static type.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Module.CollectionModule;
import com.jalmevik.jf.ui.activity.WebActivity;
import com.jalmevik.jf.ui.mine.activity.CollectionActivity;

import dagger.Component;

/**
 * path:com.jalmevik.jf.ui.PresentComponent
 * name:CollectionPresenterComponent
 */
@Component(dependencies = ApplicationComponent.class,modules = CollectionModule.class)
public interface CollectionPresenterComponent {

    void inject(WebActivity webActivity);

    void inject(CollectionActivity collectionActivity);
}
