/*
 * Enum singleton factory: create() returns the one INSTANCE, whose get() builds a new
 * MyReportModel on each call.
 */
package com.jalmevik.jf.ui.reportList;

import dagger.internal.Factory;

public enum MyReportModel_Factory implements Factory<MyReportModel> {
  INSTANCE;

  @Override
  public MyReportModel get() {  
    return new MyReportModel();
  }

  public static Factory<MyReportModel> create() {
    return INSTANCE;  }
}
