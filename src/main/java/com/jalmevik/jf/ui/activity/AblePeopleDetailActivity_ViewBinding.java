/*
 * Generated ButterKnife binder that wires AblePeopleDetailActivity's view fields to views in its
 * layout and clears them again. The constructor assigns each field by id, and unbind reverses that
 * and may be called only once.
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;

public class AblePeopleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which marks the binding as cleared.
   */
  private AblePeopleDetailActivity target;

  public AblePeopleDetailActivity_ViewBinding(AblePeopleDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public AblePeopleDetailActivity_ViewBinding(AblePeopleDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field, for example field
    // 'mTitleBar', if the id is absent from source. It also fails if the view it finds is not of
    // the given class. The lookups are independent of each other, so their order does not matter.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_able_people, "field 'mTitleBar'", TitleBar.class);
    target.iv_apd_head_photo = Utils.findRequiredViewAsType(source, R.id.iv_apd_head_photo, "field 'iv_apd_head_photo'", ImageView.class);
    target.iv_adp_name = Utils.findRequiredViewAsType(source, R.id.iv_adp_name, "field 'iv_adp_name'", TextView.class);
    target.tv_apd_sex = Utils.findRequiredViewAsType(source, R.id.tv_apd_sex, "field 'tv_apd_sex'", TextView.class);
    target.tv_apd_location = Utils.findRequiredViewAsType(source, R.id.tv_apd_location, "field 'tv_apd_location'", TextView.class);
    target.tv_apd_phone = Utils.findRequiredViewAsType(source, R.id.tv_apd_phone, "field 'tv_apd_phone'", TextView.class);
    target.tv_acp_week1 = Utils.findRequiredViewAsType(source, R.id.tv_acp_week1, "field 'tv_acp_week1'", TextView.class);
    target.tv_acp_week2 = Utils.findRequiredViewAsType(source, R.id.tv_acp_week2, "field 'tv_acp_week2'", TextView.class);
    target.tv_acp_week3 = Utils.findRequiredViewAsType(source, R.id.tv_acp_week3, "field 'tv_acp_week3'", TextView.class);
    target.tv_acp_week4 = Utils.findRequiredViewAsType(source, R.id.tv_acp_week4, "field 'tv_acp_week4'", TextView.class);
    target.tv_acp_week5 = Utils.findRequiredViewAsType(source, R.id.tv_acp_week5, "field 'tv_acp_week5'", TextView.class);
    target.tv_acp_week6 = Utils.findRequiredViewAsType(source, R.id.tv_acp_week6, "field 'tv_acp_week6'", TextView.class);
    target.tv_acp_week7 = Utils.findRequiredViewAsType(source, R.id.tv_acp_week7, "field 'tv_acp_week7'", TextView.class);
    target.tv_apd_duty = Utils.findRequiredViewAsType(source, R.id.tv_apd_duty, "field 'tv_apd_duty'", TextView.class);
    target.tv_apd_skill = Utils.findRequiredViewAsType(source, R.id.tv_apd_skill, "field 'tv_apd_skill'", TextView.class);
    target.tv_apd_detail = Utils.findRequiredViewAsType(source, R.id.tv_apd_detail, "field 'tv_apd_detail'", TextView.class);
  }

  @Override
  public void unbind() {
    AblePeopleDetailActivity target = this.target;
    // A second call throws because the first has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to its views; code that reads
    // them afterwards gets null.
    target.mTitleBar = null;
    target.iv_apd_head_photo = null;
    target.iv_adp_name = null;
    target.tv_apd_sex = null;
    target.tv_apd_location = null;
    target.tv_apd_phone = null;
    target.tv_acp_week1 = null;
    target.tv_acp_week2 = null;
    target.tv_acp_week3 = null;
    target.tv_acp_week4 = null;
    target.tv_acp_week5 = null;
    target.tv_acp_week6 = null;
    target.tv_acp_week7 = null;
    target.tv_apd_duty = null;
    target.tv_apd_skill = null;
    target.tv_apd_detail = null;
  }
}
