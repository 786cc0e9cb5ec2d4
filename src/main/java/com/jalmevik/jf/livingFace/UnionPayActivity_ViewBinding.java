/*
 * Connects UnionPayActivity's six @BindView fields to their views by id and sets each one back to
 * null on unbind. Between those two calls the activity can use the fields, and after unbind any
 * use of them meets null. One instance serves one bind and one unbind.
 */
package com.jalmevik.jf.livingFace;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;

public class UnionPayActivity_ViewBinding implements Unbinder {
  private UnionPayActivity target;

  public UnionPayActivity_ViewBinding(UnionPayActivity target) {
    // With no root view given, the window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public UnionPayActivity_ViewBinding(UnionPayActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time when the id is missing from the layout or the view is not of
    // the expected class.
    target.titleUnion = Utils.findRequiredViewAsType(source, R.id.title_union, "field 'titleUnion'", TitleBar.class);
    target.editCardNum = Utils.findRequiredViewAsType(source, R.id.edit_card_num, "field 'editCardNum'", EditText.class);
    target.editHolderName = Utils.findRequiredViewAsType(source, R.id.edit_holder_name, "field 'editHolderName'", EditText.class);
    target.editHolderId = Utils.findRequiredViewAsType(source, R.id.edit_holder_id, "field 'editHolderId'", EditText.class);
    target.editCardBindPhone = Utils.findRequiredViewAsType(source, R.id.edit_card_bind_phone, "field 'editCardBindPhone'", EditText.class);
    target.submitToCert = Utils.findRequiredViewAsType(source, R.id.submit_to_cert, "field 'submitToCert'", Button.class);
  }

  @Override
  public void unbind() {
    UnionPayActivity target = this.target;
    // target is cleared before the fields, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleUnion = null;
    target.editCardNum = null;
    target.editHolderName = null;
    target.editHolderId = null;
    target.editCardBindPhone = null;
    target.submitToCert = null;
  }
}
