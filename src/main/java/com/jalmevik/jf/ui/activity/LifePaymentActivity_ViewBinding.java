/*
 * Binds LifePaymentActivity's bottom-button image and active-state image fields to their views by
 * id and type, and clears both in unbind().
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;

public class LifePaymentActivity_ViewBinding implements Unbinder {
  private LifePaymentActivity target;

  public LifePaymentActivity_ViewBinding(LifePaymentActivity target) {
    // With only the activity given, lookups start from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LifePaymentActivity_ViewBinding(LifePaymentActivity target, View source) {
    this.target = target;

    target.mLifeBottomButton = Utils.findRequiredViewAsType(source, R.id.life_bottom_button, "field 'mLifeBottomButton'", ImageView.class);
    target.mLifeShow = Utils.findRequiredViewAsType(source, R.id.life_show, "field 'mLifeShow'", ImageView.class);
  }

  @Override
  public void unbind() {
    LifePaymentActivity target = this.target;
    // unbind() may run once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLifeBottomButton = null;
    target.mLifeShow = null;
  }
}
