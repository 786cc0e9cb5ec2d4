/*
 * Connects FaceFindMsgAddAc's four @BindView fields to their views by id and sets them back to
 * null on unbind, so the activity's fields are usable only between these two calls.
 */
package com.jalmevik.jf.livingFace;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;

public class FaceFindMsgAddAc_ViewBinding implements Unbinder {
  private FaceFindMsgAddAc target;

  public FaceFindMsgAddAc_ViewBinding(FaceFindMsgAddAc target) {
    // With no root view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public FaceFindMsgAddAc_ViewBinding(FaceFindMsgAddAc target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has the wrong type; the
    // quoted field name goes into that error message.
    target.titleCertificate = Utils.findRequiredViewAsType(source, R.id.title_certificate, "field 'titleCertificate'", TitleBar.class);
    target.etCertName = Utils.findRequiredViewAsType(source, R.id.et_cert_name, "field 'etCertName'", EditText.class);
    target.etCertIdNumber = Utils.findRequiredViewAsType(source, R.id.et_cert_id_number, "field 'etCertIdNumber'", EditText.class);
    target.btnCertSubmitFace = Utils.findRequiredViewAsType(source, R.id.btn_cert_submit_face, "field 'btnCertSubmitFace'", Button.class);
  }

  @Override
  public void unbind() {
    FaceFindMsgAddAc target = this.target;
    // unbind may succeed only once; because target is cleared first, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleCertificate = null;
    target.etCertName = null;
    target.etCertIdNumber = null;
    target.btnCertSubmitFace = null;
  }
}
