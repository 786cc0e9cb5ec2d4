/*
 * Binds the activity's views by id into its fields and wires click handling for three of them. It
 * finds the back icon, title and request button in the given source view, stores each one, and
 * attaches a debouncing listener that forwards to the activity's onClick. It finds the list and
 * prompt only as typed fields. unbind nulls the fields, detaches those three listeners and can be
 * called once.
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;

public class ServicingActivity_ViewBinding implements Unbinder {
  private ServicingActivity target;

  /**
   * Each of these view fields keeps a clicked view so unbind can remove its listener.
   */
  private View view2131296914;

  private View view2131297751;

  private View view2131297157;

  public ServicingActivity_ViewBinding(ServicingActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ServicingActivity_ViewBinding(final ServicingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296914 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_report, "field 'mTvTitleReport' and method 'onClick'");
    target.mTvTitleReport = Utils.castView(view, R.id.tv_title_report, "field 'mTvTitleReport'", TextView.class);
    view2131297751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_servicing, "field 'mMyReport' and method 'onClick'");
    target.mMyReport = Utils.castView(view, R.id.my_servicing, "field 'mMyReport'", Button.class);
    view2131297157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two views get no click listener, so no view field is kept for them.
    target.mListMyOrder = Utils.findRequiredViewAsType(source, R.id.list_my_order, "field 'mListMyOrder'", ListView.class);
    target.mSimplePrompt = Utils.findRequiredViewAsType(source, R.id.simple_prompt, "field 'mSimplePrompt'", TextView.class);
  }

  @Override
  public void unbind() {
    ServicingActivity target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitleReport = null;
    target.mMyReport = null;
    target.mListMyOrder = null;
    target.mSimplePrompt = null;

    // Listeners are removed so the views stop calling into the activity.
    view2131296914.setOnClickListener(null);
    view2131296914 = null;
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
  }
}
