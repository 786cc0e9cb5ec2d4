/*
 * Connects SmartPropertyActivity's annotated view fields to the views with matching ids inside a
 * source view, and clears those fields again on unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails when the id is missing or the view has another type.
 * mGroup is not among these fields, which is why the activity looks it up itself.
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;

public class SmartPropertyActivity_ViewBinding implements Unbinder {
  private SmartPropertyActivity target;

  public SmartPropertyActivity_ViewBinding(SmartPropertyActivity target) {
    // The window's decor view serves as the source, so every view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public SmartPropertyActivity_ViewBinding(SmartPropertyActivity target, View source) {
    this.target = target;

    target.tbNationalHealth = Utils.findRequiredViewAsType(source, R.id.tb_national_health, "field 'tbNationalHealth'", TitleBar.class);
    target.noMessageShow = Utils.findRequiredViewAsType(source, R.id.no_message_show, "field 'noMessageShow'", ImageView.class);
    target.topImg = Utils.findRequiredViewAsType(source, R.id.top_img, "field 'topImg'", ImageView.class);
    target.communityIntroduction = Utils.findRequiredViewAsType(source, R.id.community_introduction, "field 'communityIntroduction'", TextView.class);
    target.readMore = Utils.findRequiredViewAsType(source, R.id.read_more, "field 'readMore'", TextView.class);
    target.functionGroup1 = Utils.findRequiredViewAsType(source, R.id.function_group1, "field 'functionGroup1'", GridView.class);
    target.textCommunityName = Utils.findRequiredViewAsType(source, R.id.text_community_name, "field 'textCommunityName'", TextView.class);
    target.textCommunityBelong = Utils.findRequiredViewAsType(source, R.id.text_community_belong, "field 'textCommunityBelong'", TextView.class);
    target.textPropertyPhone = Utils.findRequiredViewAsType(source, R.id.text_property_phone, "field 'textPropertyPhone'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.propertyIntroduction = Utils.findRequiredViewAsType(source, R.id.property_introduction, "field 'propertyIntroduction'", LinearLayout.class);
    target.mPropertyService = Utils.findRequiredViewAsType(source, R.id.property_service, "field 'mPropertyService'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SmartPropertyActivity target = this.target;
    // unbind works once: the first call clears target, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbinding.
    target.tbNationalHealth = null;
    target.noMessageShow = null;
    target.topImg = null;
    target.communityIntroduction = null;
    target.readMore = null;
    target.functionGroup1 = null;
    target.textCommunityName = null;
    target.textCommunityBelong = null;
    target.textPropertyPhone = null;
    target.companyName = null;
    target.propertyIntroduction = null;
    target.mPropertyService = null;
  }
}
