/*
 * Dagger factory for FuzzyRetrievalModelPresenter. Each get() constructs a new presenter and runs
 * the members injector on it, so mFuzzyRetrievalModel is already set when the caller receives it.
 */
package com.jalmevik.jf.ui.Model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class FuzzyRetrievalModelPresenter_Factory implements Factory<FuzzyRetrievalModelPresenter> {
  private final MembersInjector<FuzzyRetrievalModelPresenter> membersInjector;

  public FuzzyRetrievalModelPresenter_Factory(MembersInjector<FuzzyRetrievalModelPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public FuzzyRetrievalModelPresenter get() {
    FuzzyRetrievalModelPresenter presenter = new FuzzyRetrievalModelPresenter();
    // If this step were skipped, mFuzzyRetrievalModel would stay null and fuzzyRetrieval would
    // throw NullPointerException.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<FuzzyRetrievalModelPresenter> create(MembersInjector<FuzzyRetrievalModelPresenter> membersInjector) {
    return new FuzzyRetrievalModelPresenter_Factory(membersInjector);
  }
}
