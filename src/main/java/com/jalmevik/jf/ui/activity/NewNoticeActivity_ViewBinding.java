/*
 * Binds NewNoticeActivity's two annotated views by id from a root view and clears them again on
 * unbind.
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;

public class NewNoticeActivity_ViewBinding implements Unbinder {
  private NewNoticeActivity target;

  public NewNoticeActivity_ViewBinding(NewNoticeActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public NewNoticeActivity_ViewBinding(NewNoticeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type, naming the
    // field in the message.
    target.mTbAnnouncement = Utils.findRequiredViewAsType(source, R.id.tb_announcement, "field 'mTbAnnouncement'", TitleBar.class);
    target.mNoticeListView = Utils.findRequiredViewAsType(source, R.id.notice_list_view, "field 'mNoticeListView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    NewNoticeActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbAnnouncement = null;
    target.mNoticeListView = null;
  }
}
