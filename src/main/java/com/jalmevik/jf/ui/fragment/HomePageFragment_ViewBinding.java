/*
 * Binds a fragment's seven view fields from an inflated layout and routes clicks on three more
 * views to its single onClick method. Each clickable view is kept in its own field so that unbind
 * can remove its listener. unbind also nulls the view fields and the target, and throws
 * IllegalStateException if it is called a second time.
 */
package com.jalmevik.jf.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.jalmevik.jf.banner.MZBannerView;
import com.sunfusheng.marqueeview.MarqueeView;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  private View view7f090310;

  private View view7f090476;

  private View view7f09045c;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    // Reused as a temporary for each clickable lookup before being copied into its own field.
    View view;
    target.tvHomeNotify = Utils.findRequiredViewAsType(source, R.id.tv_home_notify, "field 'tvHomeNotify'", TextView.class);
    target.partyList = Utils.findRequiredViewAsType(source, R.id.party_list, "field 'partyList'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
    target.commonList = Utils.findRequiredViewAsType(source, R.id.common_list, "field 'commonList'", RecyclerView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'marqueeView'", MarqueeView.class);
    target.menuGroup = Utils.findRequiredViewAsType(source, R.id.menu_group, "field 'menuGroup'", RecyclerView.class);
    target.locationName = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'locationName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.location_select, "method 'onClick'");
    view7f090310 = view;
    // DebouncingOnClickListener drops clicks that come too soon after one it has passed on, so
    // rapid taps on these views reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three views share the target's onClick, which gets the clicked view so it can tell
        // them apart.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_icon, "method 'onClick'");
    view7f090476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notify, "method 'onClick'");
    view7f09045c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHomeNotify = null;
    target.partyList = null;
    target.banner = null;
    target.commonList = null;
    target.marqueeView = null;
    target.menuGroup = null;
    target.locationName = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which refer
    // to the fragment.
    view7f090310.setOnClickListener(null);
    view7f090310 = null;
    view7f090476.setOnClickListener(null);
    view7f090476 = null;
    view7f09045c.setOnClickListener(null);
    view7f09045c = null;
  }
}
