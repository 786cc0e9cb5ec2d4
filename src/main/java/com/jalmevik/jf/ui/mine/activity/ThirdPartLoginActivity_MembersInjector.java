/*
 * Fills the activity's three @Inject presenter fields. injectMembers rejects null, runs the
 * BaseActivity injector first so superclass members are set, then takes one object from each
 * provider and assigns it straight to the package-visible field. create is a static factory that
 * passes its four arguments to the constructor unchanged.
 */
package com.jalmevik.jf.ui.mine.activity;

import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.ui.Model.FuzzyRetrievalModelPresenter;
import com.jalmevik.jf.ui.Model.ThirdWayLoginPresenter;
import com.jalmevik.jf.ui.Model.ThirdWayRegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThirdPartLoginActivity_MembersInjector
    implements MembersInjector<ThirdPartLoginActivity> {
  /**
   * Handles the members declared on BaseActivity, which run before this class's own fields.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThirdWayLoginPresenter> mThirdWayLoginPresenterProvider;
  private final Provider<ThirdWayRegisterPresenter> mWayRegisterPresenterProvider;
  private final Provider<FuzzyRetrievalModelPresenter> mFuzzyRetrievalModelPresenterProvider;

  public ThirdPartLoginActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThirdWayLoginPresenter> mThirdWayLoginPresenterProvider,
      Provider<ThirdWayRegisterPresenter> mWayRegisterPresenterProvider,
      Provider<FuzzyRetrievalModelPresenter> mFuzzyRetrievalModelPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mThirdWayLoginPresenterProvider = mThirdWayLoginPresenterProvider;
    this.mWayRegisterPresenterProvider = mWayRegisterPresenterProvider;
    this.mFuzzyRetrievalModelPresenterProvider = mFuzzyRetrievalModelPresenterProvider;
  }

  @Override
  public void injectMembers(ThirdPartLoginActivity instance) {
    // Fails fast with a clear message instead of a later error on field access.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection calls get once per provider; whether that yields a new or shared presenter
    // depends on how the provider was bound.
    instance.mThirdWayLoginPresenter = mThirdWayLoginPresenterProvider.get();
    instance.mWayRegisterPresenter = mWayRegisterPresenterProvider.get();
    instance.mFuzzyRetrievalModelPresenter = mFuzzyRetrievalModelPresenterProvider.get();
  }

  /**
   * Same result as calling the constructor; the arguments keep the constructor's order.
   */
  public static MembersInjector<ThirdPartLoginActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThirdWayLoginPresenter> mThirdWayLoginPresenterProvider,
      Provider<ThirdWayRegisterPresenter> mWayRegisterPresenterProvider,
      Provider<FuzzyRetrievalModelPresenter> mFuzzyRetrievalModelPresenterProvider) {
    return new ThirdPartLoginActivity_MembersInjector(
        supertypeInjector,
        mThirdWayLoginPresenterProvider,
        mWayRegisterPresenterProvider,
        mFuzzyRetrievalModelPresenterProvider);
  }
}
