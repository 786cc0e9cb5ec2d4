/*
 * Singleton factory whose get() builds a new ShowNewsListModel on every call, with no caching.
 */
package com.jalmevik.jf.mvp.showNewsList;

import dagger.internal.Factory;

public enum ShowNewsListModel_Factory implements Factory<ShowNewsListModel> {
  INSTANCE;

  @Override
  public ShowNewsListModel get() {
    return new ShowNewsListModel();
  }

  public static Factory<ShowNewsListModel> create() {
    return INSTANCE;
  }
}
