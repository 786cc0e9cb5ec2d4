/*
 * Looks up the five views of GovAndDogAc by id in a root view and assigns them to the activity's
 * fields, including the TitleBar and the function RecyclerView; unbind sets all five back to null.
 * The one-argument constructor uses the window's decor view as the root, so the content view must
 * already be set. Any id that is missing or bound to a different view type makes
 * findRequiredViewAsType fail.
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;

public class GovAndDogAc_ViewBinding implements Unbinder {
  private GovAndDogAc target;

  public GovAndDogAc_ViewBinding(GovAndDogAc target) {
    this(target, target.getWindow().getDecorView());
  }

  public GovAndDogAc_ViewBinding(GovAndDogAc target, View source) {
    this.target = target;

    target.govDo = Utils.findRequiredViewAsType(source, R.id.gov_do, "field 'govDo'", TextView.class);
    target.tbDogLicense = Utils.findRequiredViewAsType(source, R.id.tb_dog_license, "field 'tbDogLicense'", TextView.class);
    target.bianMinServer = Utils.findRequiredViewAsType(source, R.id.bian_min_server, "field 'bianMinServer'", TitleBar.class);
    target.oneButtonOk = Utils.findRequiredViewAsType(source, R.id.one_button_ok, "field 'oneButtonOk'", TextView.class);
    target.functionList = Utils.findRequiredViewAsType(source, R.id.function_list, "field 'functionList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GovAndDogAc target = this.target;
    // Clearing twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.govDo = null;
    target.tbDogLicense = null;
    target.bianMinServer = null;
    target.oneButtonOk = null;
    target.functionList = null;
  }
}
