/*
 * Assigns the activity's nine @BindView fields from views found by id, and unbind clears them. The
 * one-argument constructor searches the window's decor view. findRequiredViewAsType fails when an
 * id is missing or has another type, and its error names the field through the description string.
 * unbind clears target before nulling the fields, so a second call throws IllegalStateException.
 */
package com.jalmevik.jf.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.unitWidget.MessageEditText;

public class ThirdPartLoginActivity_ViewBinding implements Unbinder {
  private ThirdPartLoginActivity target;

  public ThirdPartLoginActivity_ViewBinding(ThirdPartLoginActivity target) {
    // Uses the decor view, so setContentView has to have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ThirdPartLoginActivity_ViewBinding(ThirdPartLoginActivity target, View source) {
    this.target = target;

    // The third string names the field in the error raised when the view is missing or of the
    // wrong type.
    target.mThirdRegisterOne = Utils.findRequiredViewAsType(source, R.id.third_register_one, "field 'mThirdRegisterOne'", MessageEditText.class);
    target.mThirdRegisterCode = Utils.findRequiredViewAsType(source, R.id.third_register_code, "field 'mThirdRegisterCode'", MessageEditText.class);
    target.mThirdRegisterTwo = Utils.findRequiredViewAsType(source, R.id.third_register_two, "field 'mThirdRegisterTwo'", Button.class);
    target.mLine1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'mLine1'", LinearLayout.class);
    target.mTbThirdRegister = Utils.findRequiredViewAsType(source, R.id.tb_third_register, "field 'mTbThirdRegister'", TitleBar.class);
    target.mMsgPwd = Utils.findRequiredViewAsType(source, R.id.msg_pwd, "field 'mMsgPwd'", MessageEditText.class);
    target.mMsgCommunity = Utils.findRequiredViewAsType(source, R.id.bind_community, "field 'mMsgCommunity'", TextView.class);
    target.mCheckboxAgree = Utils.findRequiredViewAsType(source, R.id.checkbox_agree, "field 'mCheckboxAgree'", CheckBox.class);
    target.mTextAgreement = Utils.findRequiredViewAsType(source, R.id.text_agreement, "field 'mTextAgreement'", TextView.class);
  }

  @Override
  public void unbind() {
    ThirdPartLoginActivity target = this.target;
    // target is null only after an earlier unbind, so binding is undone at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mThirdRegisterOne = null;
    target.mThirdRegisterCode = null;
    target.mThirdRegisterTwo = null;
    target.mLine1 = null;
    target.mTbThirdRegister = null;
    target.mMsgPwd = null;
    target.mMsgCommunity = null;
    target.mCheckboxAgree = null;
    target.mTextAgreement = null;
  }
}
