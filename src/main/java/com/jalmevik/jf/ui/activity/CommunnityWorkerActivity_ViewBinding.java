/*
 * Connects the community worker activity's nine view fields to views in its layout. The
 * two-argument constructor looks up each id under source and assigns the result to the matching
 * field. A missing view, or one of the wrong type, fails with a message that names the field.
 * unbind sets the same fields to null and drops the activity reference.
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;

public class CommunnityWorkerActivity_ViewBinding implements Unbinder {
  private CommunnityWorkerActivity target;

  public CommunnityWorkerActivity_ViewBinding(CommunnityWorkerActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public CommunnityWorkerActivity_ViewBinding(CommunnityWorkerActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_community_worker, "field 'mTitleBar'", TitleBar.class);
    target.iv_cw_head_photo = Utils.findRequiredViewAsType(source, R.id.iv_cw_head_photo, "field 'iv_cw_head_photo'", ImageView.class);
    target.iv_cw_name = Utils.findRequiredViewAsType(source, R.id.iv_cw_name, "field 'iv_cw_name'", TextView.class);
    target.iv_cw_sex = Utils.findRequiredViewAsType(source, R.id.iv_cw_sex, "field 'iv_cw_sex'", TextView.class);
    target.iv_cw_community = Utils.findRequiredViewAsType(source, R.id.iv_cw_community, "field 'iv_cw_community'", TextView.class);
    target.iv_ac_lv_time = Utils.findRequiredViewAsType(source, R.id.iv_ac_lv_time, "field 'iv_ac_lv_time'", TextView.class);
    target.tv_cw_post = Utils.findRequiredViewAsType(source, R.id.tv_cw_post, "field 'tv_cw_post'", TextView.class);
    target.tv_cw_duty = Utils.findRequiredViewAsType(source, R.id.tv_cw_duty, "field 'tv_cw_duty'", TextView.class);
    target.tv_cw_range = Utils.findRequiredViewAsType(source, R.id.tv_cw_range, "field 'tv_cw_range'", TextView.class);
  }

  @Override
  public void unbind() {
    CommunnityWorkerActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.iv_cw_head_photo = null;
    target.iv_cw_name = null;
    target.iv_cw_sex = null;
    target.iv_cw_community = null;
    target.iv_ac_lv_time = null;
    target.tv_cw_post = null;
    target.tv_cw_duty = null;
    target.tv_cw_range = null;
  }
}
