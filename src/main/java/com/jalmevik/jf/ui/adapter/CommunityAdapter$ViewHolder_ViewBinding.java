/*
 * Fills and later empties the three view fields of a CommunityAdapter row holder. The constructor
 * looks up each view by id in the row's root view and stores it in the holder, and unbind nulls
 * those fields so the holder no longer keeps the views.
 */
package com.jalmevik.jf.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;

public class CommunityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommunityAdapter.ViewHolder target;

  public CommunityAdapter$ViewHolder_ViewBinding(CommunityAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTextCommunityName = Utils.findRequiredViewAsType(source, R.id.text_community_name, "field 'mTextCommunityName'", TextView.class);
    target.mDuration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'mDuration'", TextView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_item, "field 'mRelativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommunityAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, since the first one set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextCommunityName = null;
    target.mDuration = null;
    target.mRelativeLayout = null;
  }
}
