/*
 * Looks up the seven widgets of DogLicenseResultAc under a root view, stores them in the
 * activity's fields, and clears them along with its own activity reference in unbind.
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;

public class DogLicenseResultAc_ViewBinding implements Unbinder {
  private DogLicenseResultAc target;

  public DogLicenseResultAc_ViewBinding(DogLicenseResultAc target) {
    // The decor view is the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DogLicenseResultAc_ViewBinding(DogLicenseResultAc target, View source) {
    this.target = target;

    target.dogLicenseResult = Utils.findRequiredViewAsType(source, R.id.dog_license_result, "field 'dogLicenseResult'", TitleBar.class);
    target.resultName = Utils.findRequiredViewAsType(source, R.id.result_name, "field 'resultName'", TextView.class);
    target.resultData = Utils.findRequiredViewAsType(source, R.id.result_data, "field 'resultData'", TextView.class);
    target.resultNum = Utils.findRequiredViewAsType(source, R.id.result_num, "field 'resultNum'", TextView.class);
    // line_group is bound as a LinearLayout because the activity attaches a click listener to it
    // alongside the two buttons.
    target.lineGroup = Utils.findRequiredViewAsType(source, R.id.line_group, "field 'lineGroup'", LinearLayout.class);
    target.btnCancellation = Utils.findRequiredViewAsType(source, R.id.btn_cancellation, "field 'btnCancellation'", Button.class);
    target.yearlyInspection = Utils.findRequiredViewAsType(source, R.id.yearly_inspection, "field 'yearlyInspection'", Button.class);
  }

  @Override
  public void unbind() {
    DogLicenseResultAc target = this.target;
    // Guards against a second unbind; the check works because target is nulled on the line below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dogLicenseResult = null;
    target.resultName = null;
    target.resultData = null;
    target.resultNum = null;
    target.lineGroup = null;
    target.btnCancellation = null;
    target.yearlyInspection = null;
  }
}
