/*
 * Declares a Dagger component built from ApplicationComponent and FuzzyRetrievalModule. Its three
 * inject methods let SearchCommunityActivity, RegisterFragment and ThirdPartLoginActivity receive
 * dependencies from those two sources.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Module.FuzzyRetrievalModule;
import com.jalmevik.jf.ui.activity.SearchCommunityActivity;
import com.jalmevik.jf.ui.fragment.RegisterFragment;
import com.jalmevik.jf.ui.mine.activity.ThirdPartLoginActivity;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class,modules = {FuzzyRetrievalModule.class})
public interface FuzzyRetrievalComponent {
    void inject(SearchCommunityActivity activity);
    void inject(RegisterFragment activity);
    void inject(ThirdPartLoginActivity activity);
}
