/*
 * Looks up each bound view of CommunityFragment by id in the given root and assigns it to the
 * matching field; unbind clears those fields again. Every lookup is required, so a missing id or a
 * wrong view type throws with the field named in the message.
 */
package com.jalmevik.jf.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.jalmevik.jf.banner.MZBannerView;
import com.sunfusheng.marqueeview.MarqueeView;

public class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  /**
   * All lookups happen here at once, so the fragment's view fields are usable as soon as this
   * constructor returns.
   */
  public CommunityFragment_ViewBinding(CommunityFragment target, View source) {
    this.target = target;

    target.indexList = Utils.findRequiredViewAsType(source, R.id.index_list, "field 'indexList'", RecyclerView.class);
    target.centerList = Utils.findRequiredViewAsType(source, R.id.center_list, "field 'centerList'", RecyclerView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerView'", MZBannerView.class);
    target.locationName = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'locationName'", TextView.class);
    target.locationSelect = Utils.findRequiredViewAsType(source, R.id.location_select, "field 'locationSelect'", LinearLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'marqueeView'", MarqueeView.class);
    target.pushMsg = Utils.findRequiredViewAsType(source, R.id.push_msg, "field 'pushMsg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommunityFragment target = this.target;
    // target is cleared on the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views, so it no longer holds them
    // after unbind.
    target.indexList = null;
    target.centerList = null;
    target.bannerView = null;
    target.locationName = null;
    target.locationSelect = null;
    target.marqueeView = null;
    target.pushMsg = null;
  }
}
