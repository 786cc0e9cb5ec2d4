/*
 * Fills the two TextView fields of a CommunityListAdapter holder by looking them up by id in the
 * item view. On unbind it nulls them so the holder drops its view references.
 */
package com.jalmevik.jf.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;

public class CommunityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommunityListAdapter.ViewHolder target;

  public CommunityListAdapter$ViewHolder_ViewBinding(CommunityListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTextCommunityName = Utils.findRequiredViewAsType(source, R.id.text_community_name, "field 'mTextCommunityName'", TextView.class);
    target.mDuration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'mDuration'", TextView.class);
  }

  @Override
  public void unbind() {
    CommunityListAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice. The target is cleared before its fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextCommunityName = null;
    target.mDuration = null;
  }
}
