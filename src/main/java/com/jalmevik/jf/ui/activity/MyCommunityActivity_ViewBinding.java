/*
 * Looks up the title bar, list view and add icon of the community screen and stores them in the
 * activity's fields, then clears them again on unbind. The one-argument constructor searches from
 * the window's decor view. unbind drops its own reference before nulling the fields, so a second
 * call finds null and throws.
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.unitWidget.NoSlidingListView;

public class MyCommunityActivity_ViewBinding implements Unbinder {
  private MyCommunityActivity target;

  public MyCommunityActivity_ViewBinding(MyCommunityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCommunityActivity_ViewBinding(MyCommunityActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source, so each of these views must
    // exist in the inflated layout.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_my_community, "field 'mTitleBar'", TitleBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_my_community, "field 'listView'", NoSlidingListView.class);
    target.iv_mc_add = Utils.findRequiredViewAsType(source, R.id.iv_mc_add, "field 'iv_mc_add'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyCommunityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.listView = null;
    target.iv_mc_add = null;
  }
}
