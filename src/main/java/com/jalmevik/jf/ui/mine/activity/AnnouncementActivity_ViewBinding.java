/*
 * ButterKnife binding that fills AnnouncementActivity's title bar and recycler view fields from a
 * view tree, by default the window's decor view, and clears them again on unbind.
 */
package com.jalmevik.jf.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;

public class AnnouncementActivity_ViewBinding implements Unbinder {
  private AnnouncementActivity target;

  @UiThread
  public AnnouncementActivity_ViewBinding(AnnouncementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnouncementActivity_ViewBinding(AnnouncementActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type.
    target.tbAnnouncement = Utils.findRequiredViewAsType(source, R.id.tb_announcement, "field 'tbAnnouncement'", TitleBar.class);
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recyclerview_announcement, "field 'mXRecyclerView'", XRecyclerView.class);
  }

  @Override @CallSuper
  public void unbind() {
    AnnouncementActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbAnnouncement = null;
    target.mXRecyclerView = null;
  }
}
