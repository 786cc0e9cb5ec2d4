/*
 * Generated ButterKnife binder for AddCommunityPeopleActivity's form. It looks up the title bar,
 * the photo and ID-card image views, the text inputs, the sex radio group and its two buttons, the
 * seven weekday cells and the commit button, then clears them all in unbind. Binding must happen
 * before the activity reads any of these fields, and unbind may run only once.
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;

public class AddCommunityPeopleActivity_ViewBinding implements Unbinder {
  /**
   * Target activity; non-null from construction until the first unbind.
   */
  private AddCommunityPeopleActivity target;

  public AddCommunityPeopleActivity_ViewBinding(AddCommunityPeopleActivity target) {
    // Convenience constructor that searches from the activity's decor view, the root of its whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public AddCommunityPeopleActivity_ViewBinding(AddCommunityPeopleActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id makes construction throw IllegalStateException naming
    // the field, so the layout must contain all of these views.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_add_community_people, "field 'mTitleBar'", TitleBar.class);
    target.iv_acp_head_photo = Utils.findRequiredViewAsType(source, R.id.iv_acp_head_photo, "field 'iv_acp_head_photo'", ImageView.class);
    target.tv_acp_edit = Utils.findRequiredViewAsType(source, R.id.tv_acp_edit, "field 'tv_acp_edit'", TextView.class);
    target.et_acp_name = Utils.findRequiredViewAsType(source, R.id.et_acp_name, "field 'et_acp_name'", EditText.class);
    target.rg_sex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rg_sex'", RadioGroup.class);
    target.rb_acp_male = Utils.findRequiredViewAsType(source, R.id.rb_acp_male, "field 'rb_acp_male'", RadioButton.class);
    target.rb_acp_female = Utils.findRequiredViewAsType(source, R.id.rb_acp_female, "field 'rb_acp_female'", RadioButton.class);
    // et_acp_location is typed TextView here, so the layout view may be a TextView or any subclass
    // such as EditText.
    target.et_acp_location = Utils.findRequiredViewAsType(source, R.id.et_acp_location, "field 'et_acp_location'", TextView.class);
    target.et_acp_phone = Utils.findRequiredViewAsType(source, R.id.et_acp_phone, "field 'et_acp_phone'", EditText.class);
    target.et_acp_duty = Utils.findRequiredViewAsType(source, R.id.et_acp_duty, "field 'et_acp_duty'", EditText.class);
    target.et_acp_skill = Utils.findRequiredViewAsType(source, R.id.et_acp_skill, "field 'et_acp_skill'", EditText.class);
    // These weekday ids are the same ones AblePeopleDetailActivity binds. Each binder searches
    // only its own activity's view tree, so the shared ids do not clash.
    target.tv_acp_week1 = Utils.findRequiredViewAsType(source, R.id.tv_acp_week1, "field 'tv_acp_week1'", TextView.class);
    target.tv_acp_week2 = Utils.findRequiredViewAsType(source, R.id.tv_acp_week2, "field 'tv_acp_week2'", TextView.class);
    target.tv_acp_week3 = Utils.findRequiredViewAsType(source, R.id.tv_acp_week3, "field 'tv_acp_week3'", TextView.class);
    target.tv_acp_week4 = Utils.findRequiredViewAsType(source, R.id.tv_acp_week4, "field 'tv_acp_week4'", TextView.class);
    target.tv_acp_week5 = Utils.findRequiredViewAsType(source, R.id.tv_acp_week5, "field 'tv_acp_week5'", TextView.class);
    target.tv_acp_week6 = Utils.findRequiredViewAsType(source, R.id.tv_acp_week6, "field 'tv_acp_week6'", TextView.class);
    target.tv_acp_week7 = Utils.findRequiredViewAsType(source, R.id.tv_acp_week7, "field 'tv_acp_week7'", TextView.class);
    target.et_acp_detail = Utils.findRequiredViewAsType(source, R.id.et_acp_detail, "field 'et_acp_detail'", EditText.class);
    // The ID-card row container is bound separately from its two image views.
    target.ll_acp_idcard = Utils.findRequiredViewAsType(source, R.id.ll_acp_idcard, "field 'll_acp_idcard'", LinearLayout.class);
    target.iv_acp_idcard = Utils.findRequiredViewAsType(source, R.id.iv_acp_idcard, "field 'iv_acp_idcard'", ImageView.class);
    target.iv_acp_idcard2 = Utils.findRequiredViewAsType(source, R.id.iv_acp_idcard2, "field 'iv_acp_idcard2'", ImageView.class);
    target.btn_acp_commit = Utils.findRequiredViewAsType(source, R.id.btn_acp_commit, "field 'btn_acp_commit'", Button.class);
  }

  @Override
  public void unbind() {
    AddCommunityPeopleActivity target = this.target;
    // Guards against a second unbind, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are set to null in the same order they were bound; afterwards the activity holds no
    // view references from this binding.
    target.mTitleBar = null;
    target.iv_acp_head_photo = null;
    target.tv_acp_edit = null;
    target.et_acp_name = null;
    target.rg_sex = null;
    target.rb_acp_male = null;
    target.rb_acp_female = null;
    target.et_acp_location = null;
    target.et_acp_phone = null;
    target.et_acp_duty = null;
    target.et_acp_skill = null;
    target.tv_acp_week1 = null;
    target.tv_acp_week2 = null;
    target.tv_acp_week3 = null;
    target.tv_acp_week4 = null;
    target.tv_acp_week5 = null;
    target.tv_acp_week6 = null;
    target.tv_acp_week7 = null;
    target.et_acp_detail = null;
    target.ll_acp_idcard = null;
    target.iv_acp_idcard = null;
    target.iv_acp_idcard2 = null;
    target.btn_acp_commit = null;
  }
}
