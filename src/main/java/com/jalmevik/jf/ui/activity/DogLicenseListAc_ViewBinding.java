/*
 * Binds the title bar and the RecyclerView of DogLicenseListAc to their views under a root view,
 * and clears both fields again in unbind. A missing id or a wrong view class throws during
 * construction, and unbind throws if it is called a second time.
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;

public class DogLicenseListAc_ViewBinding implements Unbinder {
  private DogLicenseListAc target;

  public DogLicenseListAc_ViewBinding(DogLicenseListAc target) {
    this(target, target.getWindow().getDecorView());
  }

  public DogLicenseListAc_ViewBinding(DogLicenseListAc target, View source) {
    this.target = target;

    target.dogLicenseResult = Utils.findRequiredViewAsType(source, R.id.dog_license_result, "field 'dogLicenseResult'", TitleBar.class);
    target.dogLicenseList = Utils.findRequiredViewAsType(source, R.id.dog_license_list, "field 'dogLicenseList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DogLicenseListAc target = this.target;
    // A null target means unbind has already run on this object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dogLicenseResult = null;
    target.dogLicenseList = null;
  }
}
