/*
 * Looks up the title bar, the history and draft lists and the empty-state hint of the report
 * screen and assigns them to the activity's fields. The one-argument constructor searches the
 * window's decor view. unbind clears the stored target first and then nulls all four fields, so
 * any later call throws an IllegalStateException.
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;

import widget.EmptyHintView;

public class MyReportActivity_ViewBinding implements Unbinder {
  private MyReportActivity target;

  public MyReportActivity_ViewBinding(MyReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyReportActivity_ViewBinding(MyReportActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source, so the layout must contain all four
    // views.
    target.mMyReportTitle = Utils.findRequiredViewAsType(source, R.id.my_report_title, "field 'mMyReportTitle'", TitleBar.class);
    target.mReportHistory = Utils.findRequiredViewAsType(source, R.id.report_history, "field 'mReportHistory'", ListView.class);
    target.mReportDraft = Utils.findRequiredViewAsType(source, R.id.report_draft, "field 'mReportDraft'", ListView.class);
    target.emptyHintView = Utils.findRequiredViewAsType(source, R.id.empty_hint_view, "field 'emptyHintView'", EmptyHintView.class);
  }

  @Override
  public void unbind() {
    MyReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyReportTitle = null;
    target.mReportHistory = null;
    target.mReportDraft = null;
    target.emptyHintView = null;
  }
}
