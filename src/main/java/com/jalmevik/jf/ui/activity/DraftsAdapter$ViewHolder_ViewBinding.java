/*
 * Stores the five text views of a draft row in a DraftsAdapter.ViewHolder, looked up by id inside
 * that row view, and nulls them in unbind. The lookup throws if any id is missing from the row
 * layout or has the wrong view type.
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;

public class DraftsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DraftsAdapter.ViewHolder target;

  /**
   * No decor-view constructor exists here because a holder is not an activity; the row view passed
   * in is the only search root.
   */
  public DraftsAdapter$ViewHolder_ViewBinding(DraftsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemStatus = Utils.findRequiredViewAsType(source, R.id.item_status, "field 'itemStatus'", TextView.class);
    target.itemDesc = Utils.findRequiredViewAsType(source, R.id.item_desc, "field 'itemDesc'", TextView.class);
    target.itemLocation = Utils.findRequiredViewAsType(source, R.id.item_location, "field 'itemLocation'", TextView.class);
    target.itemDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'itemDate'", TextView.class);
  }

  @Override
  public void unbind() {
    DraftsAdapter.ViewHolder target = this.target;
    // Unbinding twice throws; target is cleared first so the fields cannot be cleared again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitle = null;
    target.itemStatus = null;
    target.itemDesc = null;
    target.itemLocation = null;
    target.itemDate = null;
  }
}
