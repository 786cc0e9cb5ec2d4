/*
 * Assigns PrivacyAgreementAc's message text and its agree and decline buttons from a source view
 * tree, and nulls them again in unbind, which throws if called twice.
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;

public class PrivacyAgreementAc_ViewBinding implements Unbinder {
  private PrivacyAgreementAc target;

  /**
   * Looks the views up under the window's decor view, so the layout must be set first.
   */
  public PrivacyAgreementAc_ViewBinding(PrivacyAgreementAc target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyAgreementAc_ViewBinding(PrivacyAgreementAc target, View source) {
    this.target = target;

    // A missing id or a view of another class fails here with an exception naming the field.
    target.messageClick = Utils.findRequiredViewAsType(source, R.id.message_click, "field 'messageClick'", TextView.class);
    target.agreeToMain = Utils.findRequiredViewAsType(source, R.id.agree_to_main, "field 'agreeToMain'", Button.class);
    target.noAgree = Utils.findRequiredViewAsType(source, R.id.no_agree, "field 'noAgree'", Button.class);
  }

  @Override
  public void unbind() {
    PrivacyAgreementAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageClick = null;
    target.agreeToMain = null;
    target.noAgree = null;
  }
}
