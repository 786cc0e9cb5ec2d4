/*
 * Created once through create, or the constructor, from the BaseActivity injector and the
 * presenter provider. After that, injectMembers is called for each activity instance. Whether
 * repeated calls share one presenter depends on the provider's scope, which this class does not
 * decide.
 */
package com.jalmevik.jf.ui.activity;

import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.ui.Model.GarbagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a RefuseCollectionActivity: the BaseActivity fields first, then garbagePresenter from its
 * provider.
 */
public final class RefuseCollectionActivity_MembersInjector
    implements MembersInjector<RefuseCollectionActivity> {
  /**
   * Runs first, so fields inherited from BaseActivity are filled before the subclass field.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;

  /**
   * Asked for a value once per injectMembers call.
   */
  private final Provider<GarbagePresenter> garbagePresenterProvider;

  public RefuseCollectionActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<GarbagePresenter> garbagePresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.garbagePresenterProvider = garbagePresenterProvider;
  }

  @Override
  public void injectMembers(RefuseCollectionActivity instance) {
    // A null activity fails here, before any injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A direct field write, which works because garbagePresenter has package access and this class
    // shares its package.
    instance.garbagePresenter = garbagePresenterProvider.get();
  }

  public static MembersInjector<RefuseCollectionActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<GarbagePresenter> garbagePresenterProvider) {
    // Static factory with the same effect as the constructor.
    return new RefuseCollectionActivity_MembersInjector(supertypeInjector, garbagePresenterProvider);
  }
}
