/*
 * Binds the five view fields of WebActivity to views found by id inside a source view, and sets
 * them back to null on unbind. The one-argument constructor uses the activity window's decor view
 * as the source, so the content view must already be set. Each lookup is required: ButterKnife
 * throws if the id is missing or the view has a different type.
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.btnCancellation = Utils.findRequiredViewAsType(source, R.id.btn_cancellation, "field 'btnCancellation'", Button.class);
    target.mWebTitleIvBack = Utils.findRequiredViewAsType(source, R.id.web_title_iv_back, "field 'mWebTitleIvBack'", ImageView.class);
    target.mWebTitleText = Utils.findRequiredViewAsType(source, R.id.web_title_text, "field 'mWebTitleText'", TextView.class);
    target.yearlyInspection = Utils.findRequiredViewAsType(source, R.id.yearly_inspection, "field 'yearlyInspection'", Button.class);
    target.mHospitalCenter = Utils.findRequiredViewAsType(source, R.id.hospital_center, "field 'mHospitalCenter'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read and then nulled before the fields are cleared, so a second unbind throws
    // instead of clearing twice.
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancellation = null;
    target.mWebTitleIvBack = null;
    target.mWebTitleText = null;
    target.yearlyInspection = null;
    target.mHospitalCenter = null;
  }
}
