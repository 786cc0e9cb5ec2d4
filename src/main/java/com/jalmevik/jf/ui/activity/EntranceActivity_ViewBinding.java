/*
 * Binds the title bar and the four text links of the report menu into EntranceActivity's fields,
 * looking each up by id under a root view and casting it to the field's type, and nulls them again
 * in unbind. The lookup throws if a view is missing or of the wrong type.
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;

public class EntranceActivity_ViewBinding implements Unbinder {
  private EntranceActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * runs.
   */
  public EntranceActivity_ViewBinding(EntranceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EntranceActivity_ViewBinding(EntranceActivity target, View source) {
    this.target = target;

    target.entranceTitle = Utils.findRequiredViewAsType(source, R.id.entrance_title, "field 'entranceTitle'", TitleBar.class);
    target.history = Utils.findRequiredViewAsType(source, R.id.history, "field 'history'", TextView.class);
    target.drafts = Utils.findRequiredViewAsType(source, R.id.drafts, "field 'drafts'", TextView.class);
    target.textReward = Utils.findRequiredViewAsType(source, R.id.reward, "field 'textReward'", TextView.class);
    target.textRewarRecharge = Utils.findRequiredViewAsType(source, R.id.reward_cecharge, "field 'textRewarRecharge'", TextView.class);
  }

  @Override
  public void unbind() {
    EntranceActivity target = this.target;
    // Unbinding twice throws; the target reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.entranceTitle = null;
    target.history = null;
    target.drafts = null;
    target.textReward = null;
    target.textRewarRecharge = null;
  }
}
