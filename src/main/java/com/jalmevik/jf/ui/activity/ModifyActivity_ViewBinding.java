/*
 * Assigns each view of the edit screen, found by id and checked for type, to its ModifyActivity
 * field. The one-argument constructor searches the window decor view. unbind clears the same six
 * fields and throws if bindings were already cleared.
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;

public class ModifyActivity_ViewBinding implements Unbinder {
  private ModifyActivity target;

  public ModifyActivity_ViewBinding(ModifyActivity target) {
    // Searches the whole window, so every bound id must be present once the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyActivity_ViewBinding(ModifyActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or of another type, naming the field in the error.
    target.mModifyIvBack = Utils.findRequiredViewAsType(source, R.id.modify_iv_back, "field 'mModifyIvBack'", ImageView.class);
    target.mModifyTitleText = Utils.findRequiredViewAsType(source, R.id.modify_title_text, "field 'mModifyTitleText'", TextView.class);
    target.mModifySaveBtn = Utils.findRequiredViewAsType(source, R.id.modify_save_btn, "field 'mModifySaveBtn'", Button.class);
    target.mModifyEdit = Utils.findRequiredViewAsType(source, R.id.modify_edit, "field 'mModifyEdit'", EditText.class);
    target.mModifyCount = Utils.findRequiredViewAsType(source, R.id.modify_count, "field 'mModifyCount'", TextView.class);
    target.mModifyHint = Utils.findRequiredViewAsType(source, R.id.modify_hint, "field 'mModifyHint'", TextView.class);
  }

  @Override
  public void unbind() {
    ModifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so a repeated unbind fails at the check
    // above.
    this.target = null;

    target.mModifyIvBack = null;
    target.mModifyTitleText = null;
    target.mModifySaveBtn = null;
    target.mModifyEdit = null;
    target.mModifyCount = null;
    target.mModifyHint = null;
  }
}
