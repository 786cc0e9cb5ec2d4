/*
 * Binds the activity's view fields to views found by id and clears them again. Each field is
 * looked up once in the constructor as a required view of the stated type. unbind nulls every
 * field and the stored target, so a binding can be undone only once.
 */
package com.jalmevik.jf.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.unitWidget.CircleImageView;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  private PersonalInformationActivity target;

  /**
   * Uses the window's decor view as the search root, so the content view has to be set before this
   * runs.
   */
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception naming the field when the id is absent or the view has
   * another type, so the layout must contain all seventeen ids.
   */
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target, View source) {
    this.target = target;

    target.mTbPersonalInformation = Utils.findRequiredViewAsType(source, R.id.tb_personal_information, "field 'mTbPersonalInformation'", TitleBar.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    target.mIvNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'mIvNext'", ImageView.class);
    target.mRelativeHead = Utils.findRequiredViewAsType(source, R.id.relative_head, "field 'mRelativeHead'", RelativeLayout.class);
    target.mRelativeSex = Utils.findRequiredViewAsType(source, R.id.relative_sex, "field 'mRelativeSex'", RelativeLayout.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
    target.mRelativeName = Utils.findRequiredViewAsType(source, R.id.relative_name, "field 'mRelativeName'", RelativeLayout.class);
    target.mTextNickname = Utils.findRequiredViewAsType(source, R.id.text_nickname, "field 'mTextNickname'", TextView.class);
    target.mRelativeNickname = Utils.findRequiredViewAsType(source, R.id.relative_nickname, "field 'mRelativeNickname'", RelativeLayout.class);
    target.mTextBirthday = Utils.findRequiredViewAsType(source, R.id.text_birthday, "field 'mTextBirthday'", TextView.class);
    target.mRelativeBirthday = Utils.findRequiredViewAsType(source, R.id.relative_birthday, "field 'mRelativeBirthday'", RelativeLayout.class);
    target.mTextAutograph = Utils.findRequiredViewAsType(source, R.id.text_autograph, "field 'mTextAutograph'", TextView.class);
    target.mRelativeAutograph = Utils.findRequiredViewAsType(source, R.id.relative_autograph, "field 'mRelativeAutograph'", RelativeLayout.class);
    target.mTextLocation = Utils.findRequiredViewAsType(source, R.id.text_location, "field 'mTextLocation'", TextView.class);
    target.mRelativeLocation = Utils.findRequiredViewAsType(source, R.id.relative_location, "field 'mRelativeLocation'", RelativeLayout.class);
    target.mBtnSexMan = Utils.findRequiredViewAsType(source, R.id.btn_sex_man, "field 'mBtnSexMan'", Button.class);
    target.mBtnSexWoman = Utils.findRequiredViewAsType(source, R.id.btn_sex_woman, "field 'mBtnSexWoman'", Button.class);
  }

  @Override
  public void unbind() {
    PersonalInformationActivity target = this.target;
    // A second unbind throws instead of nulling again, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so any later access to them throws a
    // NullPointerException.
    target.mTbPersonalInformation = null;
    target.mIvHead = null;
    target.mIvNext = null;
    target.mRelativeHead = null;
    target.mRelativeSex = null;
    target.mTextName = null;
    target.mRelativeName = null;
    target.mTextNickname = null;
    target.mRelativeNickname = null;
    target.mTextBirthday = null;
    target.mRelativeBirthday = null;
    target.mTextAutograph = null;
    target.mRelativeAutograph = null;
    target.mTextLocation = null;
    target.mRelativeLocation = null;
    target.mBtnSexMan = null;
    target.mBtnSexWoman = null;
  }
}
