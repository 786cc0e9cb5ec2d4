/*
 * Connects each annotated view field of JFMassesActivity to its view in the layout and later
 * clears them again. The constructors look up every view by id and type when the binding is
 * created, and unbind() sets the same fields back to null. The target's view fields are therefore
 * usable only between those two calls.
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.unitWidget.NoSlidingGridView;

public class JFMassesActivity_ViewBinding implements Unbinder {
  private JFMassesActivity target;

  /**
   * Uses the window's decor view as the root to search, so the activity's content view must
   * already be set.
   */
  public JFMassesActivity_ViewBinding(JFMassesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JFMassesActivity_ViewBinding(JFMassesActivity target, View source) {
    this.target = target;

    target.mTheMassesButton = Utils.findRequiredViewAsType(source, R.id.the_masses_button, "field 'mTheMassesButton'", ImageView.class);
    target.mTheMassesShow = Utils.findRequiredViewAsType(source, R.id.the_masses_show, "field 'mTheMassesShow'", ImageView.class);
    target.mMapIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mMapIvBack'", ImageView.class);
    target.mTvTitleReport = Utils.findRequiredViewAsType(source, R.id.tv_title_report, "field 'mTvTitleReport'", TextView.class);
    target.mMyReport = Utils.findRequiredViewAsType(source, R.id.my_report, "field 'mMyReport'", Button.class);
    target.mGrid = Utils.findRequiredViewAsType(source, R.id.suspect_list, "field 'mGrid'", GridView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_jf_masses, "field 'gridView'", NoSlidingGridView.class);
  }

  @Override
  public void unbind() {
    JFMassesActivity target = this.target;
    // A second unbind() throws instead of doing nothing, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTheMassesButton = null;
    target.mTheMassesShow = null;
    target.mMapIvBack = null;
    target.mTvTitleReport = null;
    target.mMyReport = null;
    target.mGrid = null;
    target.gridView = null;
  }
}
