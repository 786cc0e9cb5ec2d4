/*
 * Binds the icon, title, date and total views of a MyReportListAdapter2.ViewHolder to one
 * reward_item row, and clears them on unbind. ButterKnife.bind in the holder's constructor finds
 * this class by its name.
 */
package com.jalmevik.jf.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;

public class MyReportListAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private MyReportListAdapter2.ViewHolder target;

  public MyReportListAdapter2$ViewHolder_ViewBinding(MyReportListAdapter2.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or the view has a different type.
    target.rewardIcon = Utils.findRequiredViewAsType(source, R.id.reward_icon, "field 'rewardIcon'", ImageView.class);
    target.rewardItemTitle = Utils.findRequiredViewAsType(source, R.id.reward_item_title, "field 'rewardItemTitle'", TextView.class);
    target.timeDate = Utils.findRequiredViewAsType(source, R.id.time_date, "field 'timeDate'", TextView.class);
    target.timeTotal = Utils.findRequiredViewAsType(source, R.id.time_total, "field 'timeTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    MyReportListAdapter2.ViewHolder target = this.target;
    // Clearing target first makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the holder's references to the row's views.
    target.rewardIcon = null;
    target.rewardItemTitle = null;
    target.timeDate = null;
    target.timeTotal = null;
  }
}
