/*
 * Wires the five TextView fields of PartyMemberListAdapter.ViewHolder to views found by id under a
 * row view, and sets them back to null on unbind; the constructor must run before the holder's
 * fields are read, and unbind can be called only once.
 */
package com.jalmevik.jf.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;

public class PartyMemberListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PartyMemberListAdapter.ViewHolder target;

  @UiThread
  public PartyMemberListAdapter$ViewHolder_ViewBinding(PartyMemberListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the given field if the id is missing from the row or
    // is not a TextView, so member_list_item must keep all five ids.
    target.mPrtyItemName = Utils.findRequiredViewAsType(source, R.id.prty_item_name, "field 'mPrtyItemName'", TextView.class);
    target.mPartyItemType = Utils.findRequiredViewAsType(source, R.id.party_item_type, "field 'mPartyItemType'", TextView.class);
    target.mPartyItemBelong = Utils.findRequiredViewAsType(source, R.id.party_item_belong, "field 'mPartyItemBelong'", TextView.class);
    target.mPartyItemDate = Utils.findRequiredViewAsType(source, R.id.party_item_date, "field 'mPartyItemDate'", TextView.class);
    target.mPartItemStatus = Utils.findRequiredViewAsType(source, R.id.part_item_status, "field 'mPartItemStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyMemberListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrtyItemName = null;
    target.mPartyItemType = null;
    target.mPartyItemBelong = null;
    target.mPartyItemDate = null;
    target.mPartItemStatus = null;
  }
}
