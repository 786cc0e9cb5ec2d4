/*
 * Binds the screenshot ImageView and title TextView of SuspectListAdapter.ViewHolder to views
 * found by id under a row view, and sets both fields to null on unbind; a second unbind throws
 * IllegalStateException.
 */
package com.jalmevik.jf.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;

public class SuspectListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SuspectListAdapter.ViewHolder target;

  @UiThread
  public SuspectListAdapter$ViewHolder_ViewBinding(SuspectListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Either lookup throws if the row lacks the id or the view has the wrong type, and the message
    // names the field.
    target.mMonitorScreenshot = Utils.findRequiredViewAsType(source, R.id.monitor_screenshot, "field 'mMonitorScreenshot'", ImageView.class);
    target.mMonitorTitle = Utils.findRequiredViewAsType(source, R.id.monitor_title, "field 'mMonitorTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuspectListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMonitorScreenshot = null;
    target.mMonitorTitle = null;
  }
}
