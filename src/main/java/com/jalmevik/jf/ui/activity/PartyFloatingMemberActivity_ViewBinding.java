/*
 * Connects PartyFloatingMemberActivity to its inflated layout. The constructor looks up twenty
 * views by id in a source tree and stores them in the activity's fields. For the clickable ones it
 * also keeps the view here and installs a listener that forwards to the activity's onClick. Those
 * private view references exist only so unbind can detach the listeners later. A binding is
 * constructed once the layout is in place, and unbind then nulls the activity fields, removes
 * every listener and leaves this object unusable.
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.unitWidget.DoubleTextView;
import com.jalmevik.jf.ui.unitWidget.DoubleTextView2;

/**
 * Binds the views of PartyFloatingMemberActivity and wires eleven of them to its onClick. unbind()
 * undoes this once.
 */
public class PartyFloatingMemberActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private PartyFloatingMemberActivity target;

  /**
   * Only views that carry a click listener are kept, so unbind can call setOnClickListener(null)
   * on each; the nine views without a listener are not stored here.
   */
  private View textSexView;
  private View textNationView;
  private View bornDateView;
  private View mandarinDegreeView;
  private View joinPartyDateView;
  private View isFormalView;
  private View belongCommunityView;
  private View choosePersonImgView;
  private View choosePartyImgView;
  private View certificateImgView;
  private View submitBtnView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public PartyFloatingMemberActivity_ViewBinding(PartyFloatingMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException with its description string if the id is
   * missing, and castView fails if the view is of another class. A layout that drops or changes
   * any of these twenty views therefore fails here, not later with a null field.
   */
  public PartyFloatingMemberActivity_ViewBinding(final PartyFloatingMemberActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped first so the same View object can be
    // cast into the activity field, kept for unbind and given the listener.
    View view;
    target.mFloatingMemberTitle = Utils.findRequiredViewAsType(source, R.id.floating_member_title, "field 'mFloatingMemberTitle'", TitleBar.class);
    target.mNameD = Utils.findRequiredViewAsType(source, R.id.name_d, "field 'mNameD'", DoubleTextView.class);
    // The description names both the field and onClick, so an error message tells which binding
    // needed this id.
    view = Utils.findRequiredView(source, R.id.text_sex, "field 'mTextSex' and method 'onClick'");
    target.mTextSex = Utils.castView(view, R.id.text_sex, "field 'mTextSex'", DoubleTextView2.class);
    textSexView = view;
    // DebouncingOnClickListener drops further clicks until the main thread next runs. This applies
    // across all eleven listeners, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through so that one onClick serves all eleven views.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_nation, "field 'mTextNation' and method 'onClick'");
    target.mTextNation = Utils.castView(view, R.id.text_nation, "field 'mTextNation'", DoubleTextView2.class);
    textNationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.certificate_img, "field 'mCertificateImg' and method 'onClick'");
    target.mCertificateImg = Utils.castView(view, R.id.certificate_img, "field 'mCertificateImg'", ImageView.class);
    certificateImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn' and method 'onClick'");
    target.mSubmitBtn = Utils.castView(view, R.id.submit_btn, "field 'mSubmitBtn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.born_date, "field 'mBornDate' and method 'onClick'");
    target.mBornDate = Utils.castView(view, R.id.born_date, "field 'mBornDate'", DoubleTextView2.class);
    bornDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mandarin_degree, "field 'mMandarinDegree' and method 'onClick'");
    target.mMandarinDegree = Utils.castView(view, R.id.mandarin_degree, "field 'mMandarinDegree'", DoubleTextView2.class);
    mandarinDegreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.join_party_date, "field 'mJoinPartyDate' and method 'onClick'");
    target.mJoinPartyDate = Utils.castView(view, R.id.join_party_date, "field 'mJoinPartyDate'", DoubleTextView2.class);
    joinPartyDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three text rows get no listener, so they are not kept in this class and unbind only
    // nulls their activity fields.
    target.mBelongAddress = Utils.findRequiredViewAsType(source, R.id.belong_address, "field 'mBelongAddress'", DoubleTextView.class);
    target.mMemberPhone = Utils.findRequiredViewAsType(source, R.id.member_phone, "field 'mMemberPhone'", DoubleTextView.class);
    target.mIdCartText = Utils.findRequiredViewAsType(source, R.id.id_cart_text, "field 'mIdCartText'", DoubleTextView.class);
    view = Utils.findRequiredView(source, R.id.is_formal, "field 'mIsFormal' and method 'onClick'");
    target.mIsFormal = Utils.castView(view, R.id.is_formal, "field 'mIsFormal'", DoubleTextView2.class);
    isFormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.belong_community, "field 'mBelongCommunity' and method 'onClick'");
    target.mBelongCommunity = Utils.castView(view, R.id.belong_community, "field 'mBelongCommunity'", DoubleTextView2.class);
    belongCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mConnectPeople = Utils.findRequiredViewAsType(source, R.id.connect_people, "field 'mConnectPeople'", DoubleTextView.class);
    target.mConnectNumber = Utils.findRequiredViewAsType(source, R.id.connect_number, "field 'mConnectNumber'", DoubleTextView.class);
    target.mMemberExperience = Utils.findRequiredViewAsType(source, R.id.member_experience, "field 'mMemberExperience'", DoubleTextView.class);
    view = Utils.findRequiredView(source, R.id.choose_person_img, "field 'mChoosePersonImg' and method 'onClick'");
    target.mChoosePersonImg = Utils.castView(view, R.id.choose_person_img, "field 'mChoosePersonImg'", TextView.class);
    choosePersonImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_party_img, "field 'mChoosePartyImg' and method 'onClick'");
    target.mChoosePartyImg = Utils.castView(view, R.id.choose_party_img, "field 'mChoosePartyImg'", TextView.class);
    choosePartyImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last lookup. mPartyImg gets no listener, so taps on this image do not reach onClick,
    // unlike certificate_img.
    target.mPartyImg = Utils.findRequiredViewAsType(source, R.id.party_img, "field 'mPartyImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is read and cleared before any other work, so a second call throws at once
    // instead of reaching already-null view fields.
    PartyFloatingMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared in the order the constructor assigned them; afterwards the
    // activity holds no bound views.
    target.mFloatingMemberTitle = null;
    target.mNameD = null;
    target.mTextSex = null;
    target.mTextNation = null;
    target.mCertificateImg = null;
    target.mSubmitBtn = null;
    target.mBornDate = null;
    target.mMandarinDegree = null;
    target.mJoinPartyDate = null;
    target.mBelongAddress = null;
    target.mMemberPhone = null;
    target.mIdCartText = null;
    target.mIsFormal = null;
    target.mBelongCommunity = null;
    target.mConnectPeople = null;
    target.mConnectNumber = null;
    target.mMemberExperience = null;
    target.mChoosePersonImg = null;
    target.mChoosePartyImg = null;
    target.mPartyImg = null;

    // Removing each listener drops the anonymous listener that captured the activity, so the view
    // tree no longer keeps the activity reachable; the private field is then nulled too.
    textSexView.setOnClickListener(null);
    textSexView = null;
    textNationView.setOnClickListener(null);
    textNationView = null;
    bornDateView.setOnClickListener(null);
    bornDateView = null;
    mandarinDegreeView.setOnClickListener(null);
    mandarinDegreeView = null;
    joinPartyDateView.setOnClickListener(null);
    joinPartyDateView = null;
    isFormalView.setOnClickListener(null);
    isFormalView = null;
    belongCommunityView.setOnClickListener(null);
    belongCommunityView = null;
    choosePersonImgView.setOnClickListener(null);
    choosePersonImgView = null;
    choosePartyImgView.setOnClickListener(null);
    choosePartyImgView = null;
    certificateImgView.setOnClickListener(null);
    certificateImgView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
