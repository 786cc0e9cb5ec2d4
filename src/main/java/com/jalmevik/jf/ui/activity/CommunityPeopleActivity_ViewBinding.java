/*
 * Connects `CommunityPeopleActivity`'s nine view fields to the views under a root, looking each up
 * by id with `findRequiredViewAsType`. That call fails instead of returning null when a view is
 * absent or has another type. The single-argument constructor uses the window's decor view as the
 * root. `unbind` clears every field and drops the target.
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.unitWidget.NoSlidingListView;

public class CommunityPeopleActivity_ViewBinding implements Unbinder {
  private CommunityPeopleActivity target;

  public CommunityPeopleActivity_ViewBinding(CommunityPeopleActivity target) {
    // The decor view is the window's top-level view, so every id in the content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  public CommunityPeopleActivity_ViewBinding(CommunityPeopleActivity target, View source) {
    this.target = target;

    // The quoted field names appear only in the error raised when a lookup fails, which helps
    // locate a layout that lacks the id.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_add_contacts, "field 'mTitleBar'", TitleBar.class);
    target.text_community_name = Utils.findRequiredViewAsType(source, R.id.text_community_name, "field 'text_community_name'", TextView.class);
    target.iv_ac_add_in = Utils.findRequiredViewAsType(source, R.id.iv_ac_add_in, "field 'iv_ac_add_in'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_add_contact, "field 'mRecyclerView'", RecyclerView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_add_contact, "field 'listView'", NoSlidingListView.class);
    target.ll_ac_no_worker = Utils.findRequiredViewAsType(source, R.id.ll_ac_no_worker, "field 'll_ac_no_worker'", LinearLayout.class);
    target.tv_ac_no_abler = Utils.findRequiredViewAsType(source, R.id.tv_ac_no_abler, "field 'tv_ac_no_abler'", TextView.class);
    target.partOne = Utils.findRequiredViewAsType(source, R.id.part_one, "field 'partOne'", LinearLayout.class);
    target.partTwo = Utils.findRequiredViewAsType(source, R.id.part_two, "field 'partTwo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommunityPeopleActivity target = this.target;
    // Because `target` is set to null right after this check, a second call to `unbind` throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null stops the activity from holding views after unbinding; any later
    // use of them fails with `NullPointerException`.
    target.mTitleBar = null;
    target.text_community_name = null;
    target.iv_ac_add_in = null;
    target.mRecyclerView = null;
    target.listView = null;
    target.ll_ac_no_worker = null;
    target.tv_ac_no_abler = null;
    target.partOne = null;
    target.partTwo = null;
  }
}
