/*
 * Binds the views of a NewWebAc screen to its fields and releases them again. One constructor
 * searches under the activity's window decor view, and the other accepts any root view. Both fill
 * eleven fields by resource id, with each view cast to its expected widget type. unbind clears
 * every field and can run only once per binding, because it clears the target first.
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.unitWidget.WebViewSwipeRefreshLayout;

public class NewWebAc_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind, which is how a second
   * unbind is detected.
   */
  private NewWebAc target;

  public NewWebAc_ViewBinding(NewWebAc target) {
    // Uses the decor view as the search root, so the activity's content view must already be set
    // when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public NewWebAc_ViewBinding(NewWebAc target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view of another type, makes Utils throw with
    // the quoted field description in the message, so a layout edit that drops one of these ids
    // fails at bind time rather than later.
    target.mPullRefreshView = Utils.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mPullRefreshView'", RelativeLayout.class);
    target.mWebTitleIvBack = Utils.findRequiredViewAsType(source, R.id.web_title_iv_back, "field 'mWebTitleIvBack'", ImageView.class);
    target.mHospitalCenter = Utils.findRequiredViewAsType(source, R.id.hospital_center, "field 'mHospitalCenter'", TextView.class);
    target.promptText = Utils.findRequiredViewAsType(source, R.id.prompt_text, "field 'promptText'", TextView.class);
    target.yearlyInspection = Utils.findRequiredViewAsType(source, R.id.yearly_inspection, "field 'yearlyInspection'", Button.class);
    target.btnCancellation = Utils.findRequiredViewAsType(source, R.id.btn_cancellation, "field 'btnCancellation'", Button.class);
    target.dogLicenseEdit = Utils.findRequiredViewAsType(source, R.id.dog_license_edit, "field 'dogLicenseEdit'", LinearLayout.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", WebViewSwipeRefreshLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.webTitleText = Utils.findRequiredViewAsType(source, R.id.web_title_text, "field 'webTitleText'", TextView.class);
  }

  @Override
  public void unbind() {
    NewWebAc target = this.target;
    // A second call finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding keeps no reference to the activity
    // afterwards.
    this.target = null;

    target.mPullRefreshView = null;
    target.mWebTitleIvBack = null;
    target.mHospitalCenter = null;
    target.promptText = null;
    target.yearlyInspection = null;
    target.btnCancellation = null;
    target.dogLicenseEdit = null;
    target.swipeContainer = null;
    target.webView = null;
    target.progress = null;
    target.webTitleText = null;
  }
}
