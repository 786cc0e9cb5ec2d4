/*
 * Connects SuspectActivity's five view fields to the views with the matching ids under a root
 * view, and unbind() sets them back to null. A second unbind throws, because the target reference
 * is cleared on the first call.
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;

public class SuspectActivity_ViewBinding implements Unbinder {
  private SuspectActivity target;

  public SuspectActivity_ViewBinding(SuspectActivity target) {
    // With no root given, the search covers the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SuspectActivity_ViewBinding(SuspectActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has a different
    // type, naming the field in the message.
    target.mHtmlText = Utils.findRequiredViewAsType(source, R.id.html_text, "field 'mHtmlText'", TextView.class);
    target.mShowHtml = Utils.findRequiredViewAsType(source, R.id.show_html, "field 'mShowHtml'", WebView.class);
    target.mSuspectTitle = Utils.findRequiredViewAsType(source, R.id.suspect_title, "field 'mSuspectTitle'", TitleBar.class);
    target.mHtmlAddTime = Utils.findRequiredViewAsType(source, R.id.html_add_time, "field 'mHtmlAddTime'", TextView.class);
    target.mHtmlUpTime = Utils.findRequiredViewAsType(source, R.id.html_up_time, "field 'mHtmlUpTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SuspectActivity target = this.target;
    // Guards against a second unbind, since the target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHtmlText = null;
    target.mShowHtml = null;
    target.mSuspectTitle = null;
    target.mHtmlAddTime = null;
    target.mHtmlUpTime = null;
  }
}
