/*
 * Declares a Dagger component that depends on ApplicationComponent, uses CollectionDeleteModule,
 * and fills the injectable fields of a CollectionActivity passed to its inject method.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Module.CollectionDeleteModule;
import com.jalmevik.jf.ui.mine.activity.CollectionActivity;

import dagger.Component;

/**
 * path:com.jalmevik.jf.ui.PresentComponent
 * name:CollectionDeletePresenterComponent
 */
@Component(dependencies = ApplicationComponent.class,modules= CollectionDeleteModule.class)
public interface CollectionDeletePresenterComponent {
    void inject(CollectionActivity collectionActivity);
}
