/*
 * Declares a Dagger component over ApplicationComponent and LoginModule that injects LoginFragment
 * and LoginActivity through two overloaded inject methods, chosen by argument type.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Module.LoginModule;
import com.jalmevik.jf.ui.activity.LoginActivity;
import com.jalmevik.jf.ui.fragment.LoginFragment;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class,modules = LoginModule.class)
public interface LoginPresenterComponent {
    void inject(LoginFragment activity);
    void inject(LoginActivity activity);
}
