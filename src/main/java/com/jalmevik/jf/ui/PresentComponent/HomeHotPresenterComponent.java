/*
 * Declares a Dagger component over ApplicationComponent and HomeHotModule with seven inject
 * methods, one for each listed activity. HomePresenterComponent names the same seven activities
 * but pairs them with HomeModule instead, so which module's bindings an activity receives depends
 * on which of the two components it is injected through.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Module.HomeHotModule;
import com.jalmevik.jf.ui.activity.ConvenienceQueryActivity;
import com.jalmevik.jf.ui.activity.ConvenientGovernmentActivity;
import com.jalmevik.jf.ui.activity.HomeCareActivity;
import com.jalmevik.jf.ui.activity.JFMassesActivity;
import com.jalmevik.jf.ui.activity.LifePaymentActivity;
import com.jalmevik.jf.ui.activity.NationalHealthActivity;
import com.jalmevik.jf.ui.activity.WisdomPropertyActivity;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class,modules = HomeHotModule.class)
public interface HomeHotPresenterComponent {
    /**
     * Each overload takes a different activity type, so the compiler picks the matching inject
     * method from the argument's static type.
     */
    void inject(ConvenienceQueryActivity activity);
    void inject(ConvenientGovernmentActivity convenientGovernmentActivity);
    void inject(HomeCareActivity homeCareActivity);
    void inject(NationalHealthActivity nationalHealthActivity);
    void inject(JFMassesActivity jfMassesActivity);
    void inject(WisdomPropertyActivity wisdomPropertyActivity);
    void inject(LifePaymentActivity lifePaymentActivity);
}
