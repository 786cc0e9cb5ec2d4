/*
 * Connects the home fragment's annotated fields to the views of an inflated layout, and clears
 * them again. The constructor looks up each view by its ID in the source view and stores it,
 * typed, in the fragment. unbind sets each of those fields back to null and drops the fragment
 * reference, so a second unbind call throws IllegalStateException.
 */
package com.jalmevik.jf.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jalmevik.jf.R;
import com.sunfusheng.marqueeview.MarqueeView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing view, or one of another class, makes it fail, and the
    // quoted field name is what that failure reports.
    target.tabList = Utils.findRequiredViewAsType(source, R.id.tab_list, "field 'tabList'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.bottomList = Utils.findRequiredViewAsType(source, R.id.bottom_list, "field 'bottomList'", RecyclerView.class);
    target.centerList = Utils.findRequiredViewAsType(source, R.id.center_list, "field 'centerList'", RecyclerView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameText'", TextView.class);
    target.descText = Utils.findRequiredViewAsType(source, R.id.desc, "field 'descText'", TextView.class);
    target.loginShow = Utils.findRequiredViewAsType(source, R.id.login_show, "field 'loginShow'", LinearLayout.class);
    target.noLoginShow = Utils.findRequiredViewAsType(source, R.id.no_login_show, "field 'noLoginShow'", TextView.class);
    target.certified = Utils.findRequiredViewAsType(source, R.id.certified, "field 'certified'", TextView.class);
    target.certifiedIcon = Utils.findRequiredViewAsType(source, R.id.certified_icon, "field 'certifiedIcon'", ImageView.class);
    target.cardPlace = Utils.findRequiredViewAsType(source, R.id.card_place, "field 'cardPlace'", LinearLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'marqueeView'", MarqueeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // The target reference serves as the bound flag. Clearing it before the fields makes a repeat
    // call fail at once instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabList = null;
    target.banner = null;
    target.bottomList = null;
    target.centerList = null;
    target.nameText = null;
    target.descText = null;
    target.loginShow = null;
    target.noLoginShow = null;
    target.certified = null;
    target.certifiedIcon = null;
    target.cardPlace = null;
    target.marqueeView = null;
  }
}
