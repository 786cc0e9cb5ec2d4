/*
 * Binds the date, icon, content and state views of a MyServicingAdapter.ViewHolder to one
 * servicing_item row, and nulls them on unbind. ButterKnife.bind in the holder's constructor finds
 * this class by name.
 */
package com.jalmevik.jf.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;

public class MyServicingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyServicingAdapter.ViewHolder target;

  public MyServicingAdapter$ViewHolder_ViewBinding(MyServicingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or the view has a different type.
    target.mDateItem = Utils.findRequiredViewAsType(source, R.id.date_item, "field 'mDateItem'", TextView.class);
    target.mIconItem = Utils.findRequiredViewAsType(source, R.id.icon_item, "field 'mIconItem'", ImageView.class);
    target.mContentItem = Utils.findRequiredViewAsType(source, R.id.content_item, "field 'mContentItem'", TextView.class);
    target.mStateItem = Utils.findRequiredViewAsType(source, R.id.state_item, "field 'mStateItem'", TextView.class);
  }

  @Override
  public void unbind() {
    MyServicingAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the holder's references to the row's views.
    target.mDateItem = null;
    target.mIconItem = null;
    target.mContentItem = null;
    target.mStateItem = null;
  }
}
