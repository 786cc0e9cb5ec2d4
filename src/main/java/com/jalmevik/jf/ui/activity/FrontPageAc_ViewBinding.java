/*
 * Binds the back text, title, name, icon and action button of the front page into FrontPageAc's
 * fields, looking each up by id under a root view and casting it to the field's type, and nulls
 * them again in unbind. The lookup throws if a view is missing or of the wrong type.
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;

public class FrontPageAc_ViewBinding implements Unbinder {
  private FrontPageAc target;

  /**
   * Searches from the window's decor view, so setContentView must already have run for the
   * activity.
   */
  public FrontPageAc_ViewBinding(FrontPageAc target) {
    this(target, target.getWindow().getDecorView());
  }

  public FrontPageAc_ViewBinding(FrontPageAc target, View source) {
    this.target = target;

    target.frontBack = Utils.findRequiredViewAsType(source, R.id.front_back, "field 'frontBack'", TextView.class);
    target.frontTitle = Utils.findRequiredViewAsType(source, R.id.front_title, "field 'frontTitle'", TextView.class);
    target.frontName = Utils.findRequiredViewAsType(source, R.id.front_name, "field 'frontName'", TextView.class);
    target.frontIcon = Utils.findRequiredViewAsType(source, R.id.front_icon, "field 'frontIcon'", ImageView.class);
    target.sureButton = Utils.findRequiredViewAsType(source, R.id.sure_button, "field 'sureButton'", Button.class);
  }

  @Override
  public void unbind() {
    FrontPageAc target = this.target;
    // A second unbind throws; target is cleared first so the fields cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frontBack = null;
    target.frontTitle = null;
    target.frontName = null;
    target.frontIcon = null;
    target.sureButton = null;
  }
}
