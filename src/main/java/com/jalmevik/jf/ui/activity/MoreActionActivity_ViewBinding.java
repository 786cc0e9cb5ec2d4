/*
 * Looks up the three views of MoreActionActivity by id, assigns them to its fields, and clears
 * them again in unbind. findRequiredViewAsType throws an exception naming the field if a view is
 * absent or has another type.
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;

public class MoreActionActivity_ViewBinding implements Unbinder {
  private MoreActionActivity target;

  public MoreActionActivity_ViewBinding(MoreActionActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public MoreActionActivity_ViewBinding(MoreActionActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_str, "field 'searchEdit'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    MoreActionActivity target = this.target;
    // A second unbind throws instead of clearing again. The target is nulled first, so any later
    // call reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.searchEdit = null;
    target.backIv = null;
  }
}
