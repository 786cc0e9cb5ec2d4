/*
 * Declares a Dagger component over ApplicationComponent and UpdatePhotoModule for
 * PersonalInformationActivity and ModifyActivity. In DaggerUpdatePhotoPresenterComponent, only the
 * PersonalInformationActivity method sets anything; the ModifyActivity method is a no-op.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Module.UpdatePhotoModule;
import com.jalmevik.jf.ui.activity.ModifyActivity;
import com.jalmevik.jf.ui.mine.activity.PersonalInformationActivity;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class,modules = UpdatePhotoModule.class)
public interface UpdatePhotoPresenterComponent {
    void inject(PersonalInformationActivity activity);
    void inject(ModifyActivity activity);
}
