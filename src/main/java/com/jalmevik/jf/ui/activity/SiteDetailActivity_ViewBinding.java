/*
 * Assigns eight views from the activity's layout to its fields, with no click listeners. unbind
 * nulls them, and it may run only once.
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;

public class SiteDetailActivity_ViewBinding implements Unbinder {
  private SiteDetailActivity target;

  public SiteDetailActivity_ViewBinding(SiteDetailActivity target) {
    // The window's decor view is the default root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SiteDetailActivity_ViewBinding(SiteDetailActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_report, "field 'mTitleBar'", TitleBar.class);
    target.elvSiteDetail = Utils.findRequiredViewAsType(source, R.id.elv_site_detail, "field 'elvSiteDetail'", ExpandableListView.class);
    target.tvStartingStation = Utils.findRequiredViewAsType(source, R.id.tv_starting_station, "field 'tvStartingStation'", TextView.class);
    target.tvStartingTime = Utils.findRequiredViewAsType(source, R.id.tv_starting_time, "field 'tvStartingTime'", TextView.class);
    target.tvEndingStation = Utils.findRequiredViewAsType(source, R.id.tv_ending_station, "field 'tvEndingStation'", TextView.class);
    target.tvEndingTime = Utils.findRequiredViewAsType(source, R.id.tv_ending_time, "field 'tvEndingTime'", TextView.class);
    target.ivChangeStation = Utils.findRequiredViewAsType(source, R.id.iv_exchange_station, "field 'ivChangeStation'", ImageView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
  }

  @Override
  public void unbind() {
    SiteDetailActivity target = this.target;
    // The target is nulled first, so a second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.elvSiteDetail = null;
    target.tvStartingStation = null;
    target.tvStartingTime = null;
    target.tvEndingStation = null;
    target.tvEndingTime = null;
    target.ivChangeStation = null;
    target.tvFee = null;
  }
}
