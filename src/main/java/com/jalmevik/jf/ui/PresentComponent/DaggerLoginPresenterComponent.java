/*
 * Supplies LoginFragment with a LoginPresenter through Dagger injectors, while LoginActivity is
 * accepted but gets nothing injected. build() checks that a LoginModule and an
 * ApplicationComponent were set. initialize then builds, in order, the presenter's members
 * injector fed by LoginModel_Factory, the presenter provider that takes it, and the fragment
 * injector that uses that provider. inject(LoginFragment) reuses the stored fragment injector on
 * each call.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Model.LoginModel_Factory;
import com.jalmevik.jf.ui.Model.LoginPresenter;
import com.jalmevik.jf.ui.Model.LoginPresenter_Factory;
import com.jalmevik.jf.ui.Model.LoginPresenter_MembersInjector;
import com.jalmevik.jf.ui.Module.LoginModule;
import com.jalmevik.jf.ui.activity.LoginActivity;
import com.jalmevik.jf.ui.fragment.LoginFragment;
import com.jalmevik.jf.ui.fragment.LoginFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerLoginPresenterComponent implements LoginPresenterComponent {
    private Provider<LoginPresenter> loginPresenterProvider;

    private MembersInjector<LoginPresenter> loginPresenterMembersInjector;

    private MembersInjector<LoginFragment> loginFragmentMembersInjector;

    private DaggerLoginPresenterComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The three assignments must stay in this order, since each create reads the field set just
     * before it, and a later field would still be null.
     */
    private void initialize(final Builder builder) {

        this.loginPresenterMembersInjector = LoginPresenter_MembersInjector.create(LoginModel_Factory.create());

        this.loginPresenterProvider = LoginPresenter_Factory.create(loginPresenterMembersInjector);

        // The no-op first argument adds nothing; the other input is loginPresenterProvider.
        this.loginFragmentMembersInjector =
                LoginFragment_MembersInjector.create(
                        MembersInjectors.noOp(), loginPresenterProvider);
    }

    @Override
    public void inject(LoginFragment fragment) {
        loginFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(LoginActivity activity) {
        // LoginActivity has no stored injector, so this call leaves the activity unchanged.
        MembersInjectors.<LoginActivity>noOp().injectMembers(activity);
    }

    public static final class Builder {
        private LoginModule loginModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Fails fast with IllegalStateException, reporting loginModule before
         * applicationComponent; repeated calls each return a separate component.
         */
        public LoginPresenterComponent build() {
            if (loginModule == null) {
                throw new IllegalStateException("loginModule must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            return new DaggerLoginPresenterComponent(this);
        }

        public Builder loginModule(LoginModule loginModule) {
            if (loginModule == null) {
                throw new NullPointerException("loginModule");
            }
            this.loginModule = loginModule;
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            if (applicationComponent == null) {
                throw new NullPointerException("applicationComponent");
            }
            this.applicationComponent = applicationComponent;
            return this;
        }
    }
}
