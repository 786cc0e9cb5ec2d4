/*
 * Connects the five YiQingActivity view fields to their views by id, and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view, and the two-argument
 * constructor searches any given view. unbind can succeed only once per binding.
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;

public class YiQingActivity_ViewBinding implements Unbinder {
  private YiQingActivity target;

  public YiQingActivity_ViewBinding(YiQingActivity target) {
    // Uses the window's decor view, so every view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public YiQingActivity_ViewBinding(YiQingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the stated class.
    // The field name string is included in that error.
    target.yqTitle = Utils.findRequiredViewAsType(source, R.id.yq_title, "field 'yqTitle'", TitleBar.class);
    target.yqPhone = Utils.findRequiredViewAsType(source, R.id.yq_phone, "field 'yqPhone'", EditText.class);
    target.yqCarNum = Utils.findRequiredViewAsType(source, R.id.yq_car_num, "field 'yqCarNum'", EditText.class);
    target.yqQyery = Utils.findRequiredViewAsType(source, R.id.yq_qyery, "field 'yqQyery'", Button.class);
    target.showYqResult = Utils.findRequiredViewAsType(source, R.id.show_yq_result, "field 'showYqResult'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    YiQingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a repeated call fails at the check
    // above.
    this.target = null;

    target.yqTitle = null;
    target.yqPhone = null;
    target.yqCarNum = null;
    target.yqQyery = null;
    target.showYqResult = null;
  }
}
