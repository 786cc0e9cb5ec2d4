/*
 * Binds the three image views of a MyReportAdapter.ViewHolder to views in one report-picture row,
 * and releases them later. ButterKnife.bind in the holder's constructor finds this class by its
 * name and runs the constructor.
 */
package com.jalmevik.jf.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;

public class MyReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyReportAdapter.ViewHolder target;

  public MyReportAdapter$ViewHolder_ViewBinding(MyReportAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or the view is not an ImageView, so the layout
    // must keep all three ids.
    target.mImgMenuPicture = Utils.findRequiredViewAsType(source, R.id.img_menu_picture, "field 'mImgMenuPicture'", ImageView.class);
    target.mImagePlayIcon = Utils.findRequiredViewAsType(source, R.id.icon_play_video, "field 'mImagePlayIcon'", ImageView.class);
    target.mDeleteImg = Utils.findRequiredViewAsType(source, R.id.delete_image, "field 'mDeleteImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyReportAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.mImgMenuPicture = null;
    target.mImagePlayIcon = null;
    target.mDeleteImg = null;
  }
}
