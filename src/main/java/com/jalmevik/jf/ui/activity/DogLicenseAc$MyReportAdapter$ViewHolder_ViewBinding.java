/*
 * ButterKnife binding for the photo-cell ViewHolder: the constructor looks up three image views in
 * the cell layout, and unbind clears them again.
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;

public class DogLicenseAc$MyReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DogLicenseAc.MyReportAdapter.ViewHolder target;

  public DogLicenseAc$MyReportAdapter$ViewHolder_ViewBinding(DogLicenseAc.MyReportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not an ImageView, and the quoted
    // field name appears in that message.
    target.mImgMenuPicture = Utils.findRequiredViewAsType(source, R.id.img_menu_picture, "field 'mImgMenuPicture'", ImageView.class);
    target.mImagePlayIcon = Utils.findRequiredViewAsType(source, R.id.icon_play_video, "field 'mImagePlayIcon'", ImageView.class);
    target.mDeleteImg = Utils.findRequiredViewAsType(source, R.id.delete_image, "field 'mDeleteImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    DogLicenseAc.MyReportAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgMenuPicture = null;
    target.mImagePlayIcon = null;
    target.mDeleteImg = null;
  }
}
