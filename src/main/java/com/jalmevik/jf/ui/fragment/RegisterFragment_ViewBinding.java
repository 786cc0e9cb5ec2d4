/*
 * Connects the register fragment's annotated fields to views in a layout and clears them again.
 * The constructor looks up each view by id and type, and the quoted field name in each call
 * identifies which field failed when a view is missing or has the wrong type. unbind sets every
 * one of those fields to null and can succeed only once per binding.
 */
package com.jalmevik.jf.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.unitWidget.MessageEditText;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run; this is how a second unbind call is detected.
   */
  private RegisterFragment target;

  public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
    this.target = target;

    target.mMsgEdt1 = Utils.findRequiredViewAsType(source, R.id.msg_get_code, "field 'mMsgEdt1'", MessageEditText.class);
    target.mMsgEdt2 = Utils.findRequiredViewAsType(source, R.id.msg_edt2, "field 'mMsgEdt2'", MessageEditText.class);
    target.mMsgEdt3 = Utils.findRequiredViewAsType(source, R.id.msg_edt3, "field 'mMsgEdt3'", MessageEditText.class);
    target.mStepOne = Utils.findRequiredViewAsType(source, R.id.step_one, "field 'mStepOne'", LinearLayout.class);
    target.mMsgEdt4 = Utils.findRequiredViewAsType(source, R.id.msg_edt4, "field 'mMsgEdt4'", MessageEditText.class);
    target.mMsgEdt5 = Utils.findRequiredViewAsType(source, R.id.msg_edt5, "field 'mMsgEdt5'", MessageEditText.class);
    target.mStepTwo = Utils.findRequiredViewAsType(source, R.id.step_two, "field 'mStepTwo'", LinearLayout.class);
    target.mBtnToNextPage = Utils.findRequiredViewAsType(source, R.id.btn_to_next_page, "field 'mBtnToNextPage'", Button.class);
    target.mTextAgreement = Utils.findRequiredViewAsType(source, R.id.text_agreement, "field 'mTextAgreement'", TextView.class);
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // A second call throws because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMsgEdt1 = null;
    target.mMsgEdt2 = null;
    target.mMsgEdt3 = null;
    target.mStepOne = null;
    target.mMsgEdt4 = null;
    target.mMsgEdt5 = null;
    target.mStepTwo = null;
    target.mBtnToNextPage = null;
    target.mTextAgreement = null;
    target.mCheckbox = null;
  }
}
