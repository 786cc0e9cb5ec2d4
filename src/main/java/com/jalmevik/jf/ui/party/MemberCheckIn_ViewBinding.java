/*
 * Connects MemberCheckIn's view fields to the views in its layout and sends clicks on ten of them
 * to its onClick, then undoes all of this in unbind. The constructor looks each view up by id and
 * casts it to the field's type. For each clickable view it keeps a reference so unbind can remove
 * the listener, and attaches a DebouncingOnClickListener that forwards to target.onClick. unbind
 * clears every field and listener and may run only once.
 */
package com.jalmevik.jf.ui.party;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;

public class MemberCheckIn_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks bindings that are already cleared.
   */
  private MemberCheckIn target;

  /**
   * Clickable views are kept only so unbind can detach their listeners.
   */
  private View memberPhotoView;

  private View selectEducationView;

  private View selectJoinTimeView;

  private View selectPositiveTimeView;

  private View selectBranchView;

  private View partyPositionView;

  private View selectNationView;

  private View memberTypeView;

  private View saveBtnView;

  private View callBranchView;

  /**
   * Uses the window's decor view as the lookup root, so it must run after the layout has been set
   * on the activity.
   */
  public MemberCheckIn_ViewBinding(MemberCheckIn target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberCheckIn_ViewBinding(final MemberCheckIn target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if the id is absent or the view has another type; the description
    // string names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.check_in_title, "field 'titleBar'", TitleBar.class);
    // A view that is both a field and clickable is looked up once, then cast and given its
    // listener.
    view = Utils.findRequiredView(source, R.id.member_photo, "field 'imageView' and method 'onClick'");
    target.imageView = Utils.castView(view, R.id.member_photo, "field 'imageView'", ImageView.class);
    memberPhotoView = view;
    // The debouncing listener drops a quick repeat tap, so for example a double tap on save does
    // not start two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_education, "field 'selectEducation' and method 'onClick'");
    target.selectEducation = Utils.castView(view, R.id.select_education, "field 'selectEducation'", TextView.class);
    selectEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_join_time, "field 'joinTime' and method 'onClick'");
    target.joinTime = Utils.castView(view, R.id.select_join_time, "field 'joinTime'", TextView.class);
    selectJoinTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_positive_time, "field 'positiveTime' and method 'onClick'");
    target.positiveTime = Utils.castView(view, R.id.select_positive_time, "field 'positiveTime'", TextView.class);
    selectPositiveTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_branch, "field 'branchText' and method 'onClick'");
    target.branchText = Utils.castView(view, R.id.select_branch, "field 'branchText'", TextView.class);
    selectBranchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These edit texts are only read in saveResult, so they get fields but no listener.
    target.buildingText = Utils.findRequiredViewAsType(source, R.id.building, "field 'buildingText'", EditText.class);
    target.certificateEdit = Utils.findRequiredViewAsType(source, R.id.certificate, "field 'certificateEdit'", EditText.class);
    target.hobby = Utils.findRequiredViewAsType(source, R.id.hobby, "field 'hobby'", EditText.class);
    target.memberPhone = Utils.findRequiredViewAsType(source, R.id.member_phone_num, "field 'memberPhone'", EditText.class);
    target.liveAddress = Utils.findRequiredViewAsType(source, R.id.live_address, "field 'liveAddress'", EditText.class);
    target.remarkText = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remarkText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.party_position, "field 'partyPosition' and method 'onClick'");
    target.partyPosition = Utils.castView(view, R.id.party_position, "field 'partyPosition'", TextView.class);
    partyPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_nation, "field 'selectNation' and method 'onClick'");
    target.selectNation = Utils.castView(view, R.id.select_nation, "field 'selectNation'", TextView.class);
    selectNationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_type, "field 'memberType' and method 'onClick'");
    target.memberType = Utils.castView(view, R.id.member_type, "field 'memberType'", TextView.class);
    memberTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.memberNameText = Utils.findRequiredViewAsType(source, R.id.member_name_text, "field 'memberNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pleaseCheckIn = Utils.findRequiredViewAsType(source, R.id.please_check_in, "field 'pleaseCheckIn'", TextView.class);
    target.noticeText = Utils.findRequiredViewAsType(source, R.id.notice_text, "field 'noticeText'", TextView.class);
    // call_branch has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.call_branch, "method 'onClick'");
    callBranchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MemberCheckIn target = this.target;
    // A second unbind call throws here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means any later use of them in the activity fails on null instead of
    // reaching views that are no longer bound.
    target.titleBar = null;
    target.imageView = null;
    target.selectEducation = null;
    target.joinTime = null;
    target.positiveTime = null;
    target.branchText = null;
    target.buildingText = null;
    target.certificateEdit = null;
    target.hobby = null;
    target.memberPhone = null;
    target.liveAddress = null;
    target.remarkText = null;
    target.partyPosition = null;
    target.selectNation = null;
    target.memberType = null;
    target.memberNameText = null;
    target.saveBtn = null;
    target.pleaseCheckIn = null;
    target.noticeText = null;

    // Removing each listener drops the views' reference to the activity held by the anonymous
    // listener.
    memberPhotoView.setOnClickListener(null);
    memberPhotoView = null;
    selectEducationView.setOnClickListener(null);
    selectEducationView = null;
    selectJoinTimeView.setOnClickListener(null);
    selectJoinTimeView = null;
    selectPositiveTimeView.setOnClickListener(null);
    selectPositiveTimeView = null;
    selectBranchView.setOnClickListener(null);
    selectBranchView = null;
    partyPositionView.setOnClickListener(null);
    partyPositionView = null;
    selectNationView.setOnClickListener(null);
    selectNationView = null;
    memberTypeView.setOnClickListener(null);
    memberTypeView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    callBranchView.setOnClickListener(null);
    callBranchView = null;
  }
}
