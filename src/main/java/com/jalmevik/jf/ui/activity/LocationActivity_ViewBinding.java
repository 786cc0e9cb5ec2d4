/*
 * Binds LocationActivity's title bar, selected-name text, location icon and cell list fields to
 * their views, checking each view's id and type. unbind() nulls the same four fields.
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.unitWidget.NoSlidingListView;

public class LocationActivity_ViewBinding implements Unbinder {
  private LocationActivity target;

  public LocationActivity_ViewBinding(LocationActivity target) {
    // Lookups start from the activity window's decor view when no other root is given.
    this(target, target.getWindow().getDecorView());
  }

  public LocationActivity_ViewBinding(LocationActivity target, View source) {
    // target is kept so that unbind() can reach the fields later.
    this.target = target;

    target.mTbLocation = Utils.findRequiredViewAsType(source, R.id.tb_location, "field 'mTbLocation'", TitleBar.class);
    target.mEtSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'mEtSearchContent'", TextView.class);
    target.mLvReportLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'mLvReportLocation'", ImageView.class);
    target.mLvLocation = Utils.findRequiredViewAsType(source, R.id.lv_location, "field 'mLvLocation'", NoSlidingListView.class);
  }

  @Override
  public void unbind() {
    LocationActivity target = this.target;
    // Calling unbind() twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbLocation = null;
    target.mEtSearchContent = null;
    target.mLvReportLocation = null;
    target.mLvLocation = null;
  }
}
