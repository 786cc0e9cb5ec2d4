/*
 * Binds the five text views of a MyReportFailedAdapter.ViewHolder to the views of one
 * my_report_item row and releases them on unbind. ButterKnife.bind in the holder's constructor
 * locates this class by name.
 */
package com.jalmevik.jf.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;

public class MyReportFailedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyReportFailedAdapter.ViewHolder target;

  public MyReportFailedAdapter$ViewHolder_ViewBinding(MyReportFailedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or the view is not a TextView.
    target.mItemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mItemTitle'", TextView.class);
    target.mItemStatus = Utils.findRequiredViewAsType(source, R.id.item_status, "field 'mItemStatus'", TextView.class);
    target.mItemDesc = Utils.findRequiredViewAsType(source, R.id.item_desc, "field 'mItemDesc'", TextView.class);
    target.mItemLocation = Utils.findRequiredViewAsType(source, R.id.item_location, "field 'mItemLocation'", TextView.class);
    target.mItemDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'mItemDate'", TextView.class);
  }

  @Override
  public void unbind() {
    MyReportFailedAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the holder's references to the row's views.
    target.mItemTitle = null;
    target.mItemStatus = null;
    target.mItemDesc = null;
    target.mItemLocation = null;
    target.mItemDate = null;
  }
}
