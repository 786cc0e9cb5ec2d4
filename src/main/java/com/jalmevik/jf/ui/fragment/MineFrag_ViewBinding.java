/*
 * Links MineFrag's annotated view fields to views in the inflated layout and sends clicks on the
 * photo, name, signature and badge views to MineFrag.onClick. The four clickable views are kept in
 * fields so that unbind can take their listeners off again. unbind clears the fragment's fields
 * and those listeners, and can run only once.
 */
package com.jalmevik.jf.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;

public class MineFrag_ViewBinding implements Unbinder {
  private MineFrag target;

  private View view2131297725;

  private View view2131297724;

  private View view2131297153;

  private View view2131297714;

  @UiThread
  public MineFrag_ViewBinding(final MineFrag target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or the view has another type; the message names the
    // given field description.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.tv_my_location, "field 'location'", TextView.class);
    // One lookup serves both the textName field and the click binding.
    view = Utils.findRequiredView(source, R.id.tv_mine_shod, "field 'textName' and method 'onClick'");
    target.textName = Utils.castView(view, R.id.tv_mine_shod, "field 'textName'", TextView.class);
    view2131297725 = view;
    // DebouncingOnClickListener drops repeated clicks that come in quick succession before passing
    // one on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_short, "field 'textShort' and method 'onClick'");
    target.textShort = Utils.castView(view, R.id.tv_mine_short, "field 'textShort'", TextView.class);
    view2131297724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_photo, "field 'ivPhoto' and method 'onClick'");
    target.ivPhoto = Utils.castView(view, R.id.my_photo, "field 'ivPhoto'", ImageView.class);
    view2131297153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_notify, "field 'textNotifyNum' and method 'onClick'");
    target.textNotifyNum = Utils.castView(view, R.id.tv_home_notify, "field 'textNotifyNum'", TextView.class);
    view2131297714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target null and throws, so bindings can be cleared only once.
    MineFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.location = null;
    target.textName = null;
    target.textShort = null;
    target.ivPhoto = null;
    target.textNotifyNum = null;

    // Removing the listeners drops the views' references to the fragment held in the click
    // callbacks.
    view2131297725.setOnClickListener(null);
    view2131297725 = null;
    view2131297724.setOnClickListener(null);
    view2131297724 = null;
    view2131297153.setOnClickListener(null);
    view2131297153 = null;
    view2131297714.setOnClickListener(null);
    view2131297714 = null;
  }
}
