/*
 * Finds the three views of FunctionSearchAc by id in a given root view and writes them into its
 * searchEdit, resultList and backIv fields; unbind nulls those fields again. The one-argument
 * constructor uses the activity window's decor view as that root. findRequiredViewAsType fails
 * when an id is missing or has another view type, so the layout must supply all three.
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;

public class FunctionSearchAc_ViewBinding implements Unbinder {
  private FunctionSearchAc target;

  public FunctionSearchAc_ViewBinding(FunctionSearchAc target) {
    this(target, target.getWindow().getDecorView());
  }

  public FunctionSearchAc_ViewBinding(FunctionSearchAc target, View source) {
    this.target = target;

    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_str, "field 'searchEdit'", EditText.class);
    target.resultList = Utils.findRequiredViewAsType(source, R.id.search_result_list, "field 'resultList'", RecyclerView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    FunctionSearchAc target = this.target;
    // Target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdit = null;
    target.resultList = null;
    target.backIv = null;
  }
}
