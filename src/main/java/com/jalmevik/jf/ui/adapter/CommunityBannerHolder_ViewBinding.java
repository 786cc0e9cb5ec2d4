/*
 * Binds the banner_image ImageView from a row's root view into CommunityBannerHolder.bannerImage,
 * and clears that field again on unbind.
 */
package com.jalmevik.jf.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;

public class CommunityBannerHolder_ViewBinding implements Unbinder {
  private CommunityBannerHolder target;

  public CommunityBannerHolder_ViewBinding(CommunityBannerHolder target, View source) {
    this.target = target;

    // The lookup is required, so a missing id or a view that is not an ImageView throws with the
    // field named in the message.
    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'bannerImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommunityBannerHolder target = this.target;
    // Unbinding twice throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerImage = null;
  }
}
