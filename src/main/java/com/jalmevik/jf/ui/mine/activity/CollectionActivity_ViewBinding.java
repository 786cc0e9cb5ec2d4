/*
 * Binds CollectionActivity's three @BindView fields to their views and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view. findRequiredViewAsType
 * throws if an id is missing or the view has the wrong type.
 */
package com.jalmevik.jf.ui.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;

import widget.EmptyHintView;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  public CollectionActivity_ViewBinding(CollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectionActivity_ViewBinding(CollectionActivity target, View source) {
    this.target = target;

    target.tbCollection = Utils.findRequiredViewAsType(source, R.id.tb_collection, "field 'tbCollection'", TitleBar.class);
    target.swipeMenuListView = Utils.findRequiredViewAsType(source, R.id.swipe_listView, "field 'swipeMenuListView'", SwipeMenuListView.class);
    target.emptyHintView = Utils.findRequiredViewAsType(source, R.id.my_collect_empty, "field 'emptyHintView'", EmptyHintView.class);
  }

  @Override
  public void unbind() {
    CollectionActivity target = this.target;
    // The first unbind nulls target, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbCollection = null;
    target.swipeMenuListView = null;
    target.emptyHintView = null;
  }
}
