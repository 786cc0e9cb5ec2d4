/*
 * Declares a Dagger component over ApplicationComponent and HomeModule, with seven inject methods
 * for the same activities that HomeHotPresenterComponent lists. An activity receives HomeModule's
 * bindings only when it is injected through this component rather than through that one.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Module.HomeModule;
import com.jalmevik.jf.ui.activity.ConvenienceQueryActivity;
import com.jalmevik.jf.ui.activity.ConvenientGovernmentActivity;
import com.jalmevik.jf.ui.activity.HomeCareActivity;
import com.jalmevik.jf.ui.activity.JFMassesActivity;
import com.jalmevik.jf.ui.activity.LifePaymentActivity;
import com.jalmevik.jf.ui.activity.NationalHealthActivity;
import com.jalmevik.jf.ui.activity.WisdomPropertyActivity;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class,modules = HomeModule.class)
public interface HomePresenterComponent {
    /**
     * The overloads differ only by parameter type, so the call resolves by the argument's static
     * class.
     */
    void inject(ConvenienceQueryActivity activity);
    void inject(ConvenientGovernmentActivity convenientGovernmentActivity);
    void inject(HomeCareActivity homeCareActivity);
    void inject(NationalHealthActivity nationalHealthActivity);
    void inject(JFMassesActivity jfMassesActivity);
    void inject(WisdomPropertyActivity wisdomPropertyActivity);
    void inject(LifePaymentActivity lifePaymentActivity);
}
