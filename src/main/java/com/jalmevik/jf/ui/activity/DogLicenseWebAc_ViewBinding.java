/*
 * Binds the five views of the dog licence web screen into DogLicenseWebAc's fields by looking each
 * up by id under a root view and casting it to the field's type, and nulls them again in unbind. A
 * binding holds its target until unbind, which can succeed only once.
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.unitWidget.NoScrollWebView;

public class DogLicenseWebAc_ViewBinding implements Unbinder {
  private DogLicenseWebAc target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every lookup throws.
   */
  public DogLicenseWebAc_ViewBinding(DogLicenseWebAc target) {
    this(target, target.getWindow().getDecorView());
  }

  public DogLicenseWebAc_ViewBinding(DogLicenseWebAc target, View source) {
    this.target = target;

    target.dogWebView = Utils.findRequiredViewAsType(source, R.id.dog_web_view, "field 'dogWebView'", NoScrollWebView.class);
    target.btnCancellation = Utils.findRequiredViewAsType(source, R.id.btn_cancellation, "field 'btnCancellation'", Button.class);
    target.yearlyInspection = Utils.findRequiredViewAsType(source, R.id.yearly_inspection, "field 'yearlyInspection'", Button.class);
    target.webTitleIvBack = Utils.findRequiredViewAsType(source, R.id.web_title_iv_back, "field 'webTitleIvBack'", ImageView.class);
    target.webTitleText = Utils.findRequiredViewAsType(source, R.id.web_title_text, "field 'webTitleText'", TextView.class);
  }

  @Override
  public void unbind() {
    DogLicenseWebAc target = this.target;
    // A second unbind throws instead of doing nothing; target is cleared before the fields so this
    // binding cannot clear them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dogWebView = null;
    target.btnCancellation = null;
    target.yearlyInspection = null;
    target.webTitleIvBack = null;
    target.webTitleText = null;
  }
}
