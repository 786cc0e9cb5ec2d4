/*
 * Enum singleton Dagger factory: create() returns the one INSTANCE, and each get() builds a new
 * ReportModel.
 */
package com.jalmevik.jf.ui.Model;

import dagger.internal.Factory;

public enum ReportModel_Factory implements Factory<ReportModel> {
  INSTANCE;

  @Override
  public ReportModel get() {
    return new ReportModel();
  }

  public static Factory<ReportModel> create() {
    return INSTANCE;
  }
}
