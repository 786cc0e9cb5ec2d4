/*
 * Connects each widget field of DogLicenseAc to its view in the layout and releases those
 * references again later. The constructor looks up each view id under a root view, casts the view
 * to the field's declared type and stores it on the activity. unbind clears the same fields and
 * the stored activity reference. Binding must happen before any of the fields are used, and unbind
 * can run only once per binding object, because the reference it checks is cleared on the first
 * call.
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.unitWidget.NoSlidingGridView;

public class DogLicenseAc_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind; a null value marks a binding that has already
   * been released.
   */
  private DogLicenseAc target;

  public DogLicenseAc_ViewBinding(DogLicenseAc target) {
    // The window's decor view is the search root, so the activity's layout must already be set on
    // the window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DogLicenseAc_ViewBinding(DogLicenseAc target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted field text appears in that error. Changing a widget's class in the layout means
    // changing the class argument here too, for example the four NoSlidingGridView fields and the
    // Spinner.
    target.title = Utils.findRequiredViewAsType(source, R.id.tb_dog_license, "field 'title'", TitleBar.class);
    target.dogOwnerName = Utils.findRequiredViewAsType(source, R.id.dog_owner_name, "field 'dogOwnerName'", EditText.class);
    target.dgOwnerPhone = Utils.findRequiredViewAsType(source, R.id.dg_owner_phone, "field 'dgOwnerPhone'", EditText.class);
    target.dogOwnerAddress = Utils.findRequiredViewAsType(source, R.id.dog_owner_address, "field 'dogOwnerAddress'", TextView.class);
    target.chooseAddress = Utils.findRequiredViewAsType(source, R.id.choose_owner_address, "field 'chooseAddress'", ImageView.class);
    target.dogOwnerIdCardImg = Utils.findRequiredViewAsType(source, R.id.dog_owner_id_card_img, "field 'dogOwnerIdCardImg'", NoSlidingGridView.class);
    target.dogHeight = Utils.findRequiredViewAsType(source, R.id.dog_height, "field 'dogHeight'", EditText.class);
    target.buildingNo = Utils.findRequiredViewAsType(source, R.id.building_no, "field 'buildingNo'", EditText.class);
    target.unitNo = Utils.findRequiredViewAsType(source, R.id.unit_no, "field 'unitNo'", EditText.class);
    target.houseNo = Utils.findRequiredViewAsType(source, R.id.house_no, "field 'houseNo'", EditText.class);
    target.dogOwnerAddressImg = Utils.findRequiredViewAsType(source, R.id.dog_owner_address_img, "field 'dogOwnerAddressImg'", NoSlidingGridView.class);
    target.dogName = Utils.findRequiredViewAsType(source, R.id.dog_name, "field 'dogName'", EditText.class);
    target.dogKind = Utils.findRequiredViewAsType(source, R.id.dog_kind, "field 'dogKind'", EditText.class);
    target.dogAge = Utils.findRequiredViewAsType(source, R.id.dog_age, "field 'dogAge'", EditText.class);
    target.dogColor = Utils.findRequiredViewAsType(source, R.id.dog_color, "field 'dogColor'", EditText.class);
    target.submitLicenseMsg = Utils.findRequiredViewAsType(source, R.id.submit_license_msg, "field 'submitLicenseMsg'", Button.class);
    // The field is named sexOfDog but the id is choose_sex, so renaming either one must keep this
    // pairing.
    target.sexOfDog = Utils.findRequiredViewAsType(source, R.id.choose_sex, "field 'sexOfDog'", Spinner.class);
    target.dogStandPic = Utils.findRequiredViewAsType(source, R.id.dog_stand_pic, "field 'dogStandPic'", NoSlidingGridView.class);
    target.immuneSyndromeImg = Utils.findRequiredViewAsType(source, R.id.immune_syndrome_img, "field 'immuneSyndromeImg'", NoSlidingGridView.class);
  }

  @Override
  public void unbind() {
    DogLicenseAc target = this.target;
    // A second call to unbind fails here instead of passing without effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each widget field lets the activity drop its view references, and any DogLicenseAc
    // code that reads these fields after unbind gets null.
    target.title = null;
    target.dogOwnerName = null;
    target.dgOwnerPhone = null;
    target.dogOwnerAddress = null;
    target.chooseAddress = null;
    target.dogOwnerIdCardImg = null;
    target.dogHeight = null;
    target.buildingNo = null;
    target.unitNo = null;
    target.houseNo = null;
    target.dogOwnerAddressImg = null;
    target.dogName = null;
    target.dogKind = null;
    target.dogAge = null;
    target.dogColor = null;
    target.submitLicenseMsg = null;
    target.sexOfDog = null;
    target.dogStandPic = null;
    target.immuneSyndromeImg = null;
  }
}
