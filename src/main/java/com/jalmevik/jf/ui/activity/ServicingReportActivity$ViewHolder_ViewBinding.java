/*
 * Binds the three image views of the report activity's grid-cell holder and later clears them. The
 * constructor finds each view in the given cell view by resource id, checks its type and stores it
 * in the holder. unbind then nulls those holder fields and the stored target.
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;

public class ServicingReportActivity$ViewHolder_ViewBinding implements Unbinder {
  private ServicingReportActivity.ViewHolder target;

  public ServicingReportActivity$ViewHolder_ViewBinding(
      ServicingReportActivity.ViewHolder target, View source) {
    this.target = target;

    target.mImgMenuPicture = Utils.findRequiredViewAsType(source, R.id.img_menu_picture, "field 'mImgMenuPicture'", ImageView.class);
    target.mImagePlayIcon = Utils.findRequiredViewAsType(source, R.id.icon_play_video, "field 'mImagePlayIcon'", ImageView.class);
    target.mDeleteImg = Utils.findRequiredViewAsType(source, R.id.delete_image, "field 'mDeleteImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ServicingReportActivity.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgMenuPicture = null;
    target.mImagePlayIcon = null;
    target.mDeleteImg = null;
  }
}
