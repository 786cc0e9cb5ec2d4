/*
 * Connects the query activity's three image views to views found under the decor view or a given
 * root, failing with the field name if one is missing. unbind sets them to null, clears the
 * target, and throws IllegalStateException if it is called a second time.
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;

public class ConvenienceQueryActivity_ViewBinding implements Unbinder {
  private ConvenienceQueryActivity target;

  public ConvenienceQueryActivity_ViewBinding(ConvenienceQueryActivity target) {
    // Searches the whole window, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ConvenienceQueryActivity_ViewBinding(ConvenienceQueryActivity target,
      View source) {
    this.target = target;

    target.mBusBottomButton = Utils.findRequiredViewAsType(source, R.id.bus_bottom_button, "field 'mBusBottomButton'", ImageView.class);
    target.mBusShow = Utils.findRequiredViewAsType(source, R.id.bus_show, "field 'mBusShow'", ImageView.class);
    target.yqheImg = Utils.findRequiredViewAsType(source, R.id.yqHy, "field 'yqheImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConvenienceQueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBusBottomButton = null;
    target.mBusShow = null;
    target.yqheImg = null;
  }
}
